/*
 * Member injector for StoreModifyOrderActivity: it keeps a provider of StoreModifyOrderPresenter
 * and assigns one presenter from it to the activity's listPresenter on each injectMembers call.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.StoreModifyOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the package-private listPresenter field of StoreModifyOrderActivity.
 */
public final class StoreModifyOrderActivity_MembersInjector implements MembersInjector<StoreModifyOrderActivity> {
  /**
   * get is called once per injection; whether instances are shared depends on the provider's
   * binding.
   */
  private final Provider<StoreModifyOrderPresenter> listPresenterProvider;

  public StoreModifyOrderActivity_MembersInjector(
      Provider<StoreModifyOrderPresenter> listPresenterProvider) {
    this.listPresenterProvider = listPresenterProvider;
  }

  /**
   * This static factory does the same as the constructor.
   */
  public static MembersInjector<StoreModifyOrderActivity> create(
      Provider<StoreModifyOrderPresenter> listPresenterProvider) {
    return new StoreModifyOrderActivity_MembersInjector(listPresenterProvider);
  }

  @Override
  public void injectMembers(StoreModifyOrderActivity instance) {
    // Takes one presenter from the provider for each injection.
    injectListPresenter(instance, listPresenterProvider.get());
  }

  /**
   * Being static, it is used by injectMembers and can also set the field without an injector
   * instance.
   */
  public static void injectListPresenter(StoreModifyOrderActivity instance,
      StoreModifyOrderPresenter listPresenter) {
    instance.listPresenter = listPresenter;
  }
}
