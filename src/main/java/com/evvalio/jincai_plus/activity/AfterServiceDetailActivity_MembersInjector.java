package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.AfterServicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on an activity that already exists; each injectMembers call takes a
 * value from the provider, whose scope decides if it is shared.
 */
public final class AfterServiceDetailActivity_MembersInjector
    implements MembersInjector<AfterServiceDetailActivity> {
  private final Provider<AfterServicePresenter> afterServicePresenterProvider;

  public AfterServiceDetailActivity_MembersInjector(
      Provider<AfterServicePresenter> afterServicePresenterProvider) {
    this.afterServicePresenterProvider = afterServicePresenterProvider;
  }

  public static MembersInjector<AfterServiceDetailActivity> create(
      Provider<AfterServicePresenter> afterServicePresenterProvider) {
    return new AfterServiceDetailActivity_MembersInjector(afterServicePresenterProvider);
  }

  @Override
  public void injectMembers(AfterServiceDetailActivity instance) {
    injectAfterServicePresenter(instance, afterServicePresenterProvider.get());
  }

  public static void injectAfterServicePresenter(
      AfterServiceDetailActivity instance, AfterServicePresenter afterServicePresenter) {
    // Direct assignment needs the field to stay non-private.
    instance.afterServicePresenter = afterServicePresenter;
  }
}
