/*
 * Fills BatchBuyActivity's mPresenter field from a Provider. injectMembers asks the provider for a
 * presenter on every call, while the static injectMPresenter assigns a given presenter directly,
 * so the field must be reachable from this package.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.BatchBuyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BatchBuyActivity_MembersInjector implements MembersInjector<BatchBuyActivity> {
  private final Provider<BatchBuyPresenter> mPresenterProvider;

  public BatchBuyActivity_MembersInjector(Provider<BatchBuyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BatchBuyActivity> create(
      Provider<BatchBuyPresenter> mPresenterProvider) {
    return new BatchBuyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BatchBuyActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BatchBuyActivity instance, BatchBuyPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
