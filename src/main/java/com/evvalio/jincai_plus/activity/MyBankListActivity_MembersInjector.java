/*
 * Supplies MyBankListActivity with its UserInfoPresenter. Each time injectMembers runs, it asks
 * the held Provider for an instance and writes it straight into the activity's package-private
 * field.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBankListActivity_MembersInjector implements MembersInjector<MyBankListActivity> {
  private final Provider<UserInfoPresenter> userInfoPresenterProvider;

  public MyBankListActivity_MembersInjector(Provider<UserInfoPresenter> userInfoPresenterProvider) {
    this.userInfoPresenterProvider = userInfoPresenterProvider;
  }

  public static MembersInjector<MyBankListActivity> create(
      Provider<UserInfoPresenter> userInfoPresenterProvider) {
    return new MyBankListActivity_MembersInjector(userInfoPresenterProvider);
  }

  @Override
  public void injectMembers(MyBankListActivity instance) {
    injectUserInfoPresenter(instance, userInfoPresenterProvider.get());
  }

  public static void injectUserInfoPresenter(
      MyBankListActivity instance, UserInfoPresenter userInfoPresenter) {
    // Direct field assignment works because the field is package-private and this class sits in
    // the same package.
    instance.userInfoPresenter = userInfoPresenter;
  }
}
