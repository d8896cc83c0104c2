/*
 * Fills ProfitDataActivity.mPresenter: injectMembers takes a presenter from the provider on each
 * call and stores it through injectMPresenter, which writes the package-visible field directly.
 * The activity therefore has to be injected before it touches mPresenter.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.ProfitDataPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfitDataActivity_MembersInjector implements MembersInjector<ProfitDataActivity> {
  private final Provider<ProfitDataPresenter> mPresenterProvider;

  public ProfitDataActivity_MembersInjector(Provider<ProfitDataPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProfitDataActivity> create(
      Provider<ProfitDataPresenter> mPresenterProvider) {
    return new ProfitDataActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProfitDataActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ProfitDataActivity instance, ProfitDataPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
