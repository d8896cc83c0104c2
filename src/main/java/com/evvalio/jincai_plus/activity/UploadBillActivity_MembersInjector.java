/*
 * Dagger member injector for UploadBillActivity: injectMembers asks the provider for a
 * UploadBillPresenter on each call and stores it in homeListPresenter.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.UploadBillPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadBillActivity_MembersInjector implements MembersInjector<UploadBillActivity> {
  private final Provider<UploadBillPresenter> homeListPresenterProvider;

  public UploadBillActivity_MembersInjector(
      Provider<UploadBillPresenter> homeListPresenterProvider) {
    this.homeListPresenterProvider = homeListPresenterProvider;
  }

  public static MembersInjector<UploadBillActivity> create(
      Provider<UploadBillPresenter> homeListPresenterProvider) {
    return new UploadBillActivity_MembersInjector(homeListPresenterProvider);
  }

  @Override
  public void injectMembers(UploadBillActivity instance) {
    injectHomeListPresenter(instance, homeListPresenterProvider.get());
  }

  /**
   * The field is assigned directly, so homeListPresenter must stay non-private and the activity
   * must stay in this package.
   */
  public static void injectHomeListPresenter(
      UploadBillActivity instance, UploadBillPresenter homeListPresenter) {
    instance.homeListPresenter = homeListPresenter;
  }
}
