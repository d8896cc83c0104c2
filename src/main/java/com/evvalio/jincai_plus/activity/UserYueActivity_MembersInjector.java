/*
 * Dagger member injector for UserYueActivity: injectMembers asks the provider for a
 * LgYueListPresenter on each call and stores it in yueListPresenter.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.LgYueListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserYueActivity_MembersInjector implements MembersInjector<UserYueActivity> {
  private final Provider<LgYueListPresenter> yueListPresenterProvider;

  public UserYueActivity_MembersInjector(Provider<LgYueListPresenter> yueListPresenterProvider) {
    this.yueListPresenterProvider = yueListPresenterProvider;
  }

  public static MembersInjector<UserYueActivity> create(
      Provider<LgYueListPresenter> yueListPresenterProvider) {
    return new UserYueActivity_MembersInjector(yueListPresenterProvider);
  }

  @Override
  public void injectMembers(UserYueActivity instance) {
    injectYueListPresenter(instance, yueListPresenterProvider.get());
  }

  /**
   * The field is assigned directly, so yueListPresenter must stay non-private and the activity
   * must stay in this package.
   */
  public static void injectYueListPresenter(
      UserYueActivity instance, LgYueListPresenter yueListPresenter) {
    instance.yueListPresenter = yueListPresenter;
  }
}
