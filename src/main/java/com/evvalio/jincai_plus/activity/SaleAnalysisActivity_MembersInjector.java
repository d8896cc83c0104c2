/*
 * Dagger member injector for SaleAnalysisActivity: it holds a provider of StatissticsPresenter
 * and, when injectMembers runs, writes a fresh instance from that provider into the activity's
 * mPresenter field.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.StatissticsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaleAnalysisActivity_MembersInjector implements MembersInjector<SaleAnalysisActivity> {
  private final Provider<StatissticsPresenter> mPresenterProvider;

  public SaleAnalysisActivity_MembersInjector(Provider<StatissticsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SaleAnalysisActivity> create(
      Provider<StatissticsPresenter> mPresenterProvider) {
    return new SaleAnalysisActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SaleAnalysisActivity instance) {
    // The provider is asked for an instance on each call, so whether the presenter is shared
    // depends on how its binding is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SaleAnalysisActivity instance,
      StatissticsPresenter mPresenter) {
    // Direct field write, so mPresenter must not be private in the activity.
    instance.mPresenter = mPresenter;
  }
}
