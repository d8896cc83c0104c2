/*
 * Fills the mPresenter field of a DirectDetailActivity from a Provider of DirectPresenter:
 * injectMembers takes one instance from the provider on each call and passes it to
 * injectMPresenter, which assigns the field.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.DirectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DirectDetailActivity_MembersInjector implements MembersInjector<DirectDetailActivity> {
  private final Provider<DirectPresenter> mPresenterProvider;

  public DirectDetailActivity_MembersInjector(Provider<DirectPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DirectDetailActivity> create(
      Provider<DirectPresenter> mPresenterProvider) {
    return new DirectDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DirectDetailActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DirectDetailActivity instance,
      DirectPresenter mPresenter) {
    // The assignment is direct, so mPresenter must be reachable from this package.
    instance.mPresenter = mPresenter;
  }
}
