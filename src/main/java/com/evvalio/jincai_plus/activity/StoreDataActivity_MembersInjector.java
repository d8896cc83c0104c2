/*
 * Sets StoreDataActivity's mPresenter field from a Provider of StoreDataPresenter: create or the
 * constructor keeps the provider, and injectMembers pulls one presenter per call and hands it to
 * injectMPresenter, which assigns it directly, so the field cannot be private.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.StoreDataPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreDataActivity_MembersInjector implements MembersInjector<StoreDataActivity> {
  private final Provider<StoreDataPresenter> mPresenterProvider;

  public StoreDataActivity_MembersInjector(Provider<StoreDataPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StoreDataActivity> create(
      Provider<StoreDataPresenter> mPresenterProvider) {
    return new StoreDataActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StoreDataActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(StoreDataActivity instance, StoreDataPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
