/*
 * Fills MainStoreActivity's mainPresenter field from a Provider. Each injectMembers call takes a
 * fresh get() from that provider and hands it to injectMainPresenter.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainStoreActivity_MembersInjector implements MembersInjector<MainStoreActivity> {
  private final Provider<MainPresenter> mainPresenterProvider;

  public MainStoreActivity_MembersInjector(Provider<MainPresenter> mainPresenterProvider) {
    this.mainPresenterProvider = mainPresenterProvider;
  }

  public static MembersInjector<MainStoreActivity> create(
      Provider<MainPresenter> mainPresenterProvider) {
    return new MainStoreActivity_MembersInjector(mainPresenterProvider);
  }

  @Override
  public void injectMembers(MainStoreActivity instance) {
    injectMainPresenter(instance, mainPresenterProvider.get());
  }

  /**
   * Assigns the field directly; injection must run before the activity uses mainPresenter.
   */
  public static void injectMainPresenter(MainStoreActivity instance, MainPresenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }
}
