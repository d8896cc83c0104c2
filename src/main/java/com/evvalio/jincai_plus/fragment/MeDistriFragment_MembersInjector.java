/*
 * Dagger members injector for MeDistriFragment. It holds a provider of UserDistriInfoPresenter,
 * and injectMembers takes one instance from it and assigns it to the fragment's userInfoPresenter
 * field.
 */
package com.evvalio.jincai_plus.fragment;

import com.evvalio.jincai_plus.presenter.UserDistriInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeDistriFragment_MembersInjector implements MembersInjector<MeDistriFragment> {
  private final Provider<UserDistriInfoPresenter> userInfoPresenterProvider;

  public MeDistriFragment_MembersInjector(
      Provider<UserDistriInfoPresenter> userInfoPresenterProvider) {
    this.userInfoPresenterProvider = userInfoPresenterProvider;
  }

  public static MembersInjector<MeDistriFragment> create(
      Provider<UserDistriInfoPresenter> userInfoPresenterProvider) {
    return new MeDistriFragment_MembersInjector(userInfoPresenterProvider);
  }

  @Override
  public void injectMembers(MeDistriFragment instance) {
    // Each call asks the provider again; whether this yields a shared or a new presenter depends
    // on how the binding is scoped.
    injectUserInfoPresenter(instance, userInfoPresenterProvider.get());
  }

  public static void injectUserInfoPresenter(MeDistriFragment instance,
      UserDistriInfoPresenter userInfoPresenter) {
    // Writes the field directly, so userInfoPresenter must stay non-private.
    instance.userInfoPresenter = userInfoPresenter;
  }
}
