/*
 * Supplies the presenter field of CateRankActivity: injectMembers asks the provider for a
 * CateRankPresenter and assigns it to the activity's package-visible mPresenter field.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.CateRankPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CateRankActivity_MembersInjector implements MembersInjector<CateRankActivity> {
  private final Provider<CateRankPresenter> mPresenterProvider;

  public CateRankActivity_MembersInjector(Provider<CateRankPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CateRankActivity> create(
      Provider<CateRankPresenter> mPresenterProvider) {
    return new CateRankActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CateRankActivity instance) {
    // get() is called on each injection; whether it returns a shared instance depends on the
    // provider's binding.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CateRankActivity instance, CateRankPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
