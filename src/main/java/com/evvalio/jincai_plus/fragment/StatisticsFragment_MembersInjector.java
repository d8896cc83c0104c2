/*
 * Puts a StatissticsPresenter from the provider into StatisticsFragment's mPresenter field under
 * Dagger's MembersInjector contract. injectMembers asks the provider for a value each time and
 * passes it to the static injectMPresenter.
 */
package com.evvalio.jincai_plus.fragment;

import com.evvalio.jincai_plus.presenter.StatissticsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatisticsFragment_MembersInjector implements MembersInjector<StatisticsFragment> {
  private final Provider<StatissticsPresenter> mPresenterProvider;

  public StatisticsFragment_MembersInjector(Provider<StatissticsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StatisticsFragment> create(
      Provider<StatissticsPresenter> mPresenterProvider) {
    return new StatisticsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StatisticsFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(StatisticsFragment instance,
      StatissticsPresenter mPresenter) {
    // Direct field write, so mPresenter must be reachable from this package.
    instance.mPresenter = mPresenter;
  }
}
