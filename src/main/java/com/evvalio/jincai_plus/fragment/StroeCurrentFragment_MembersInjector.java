/*
 * Fills StroeCurrentFragment's stroeListPresenter field from a Provider. injectMembers takes one
 * presenter from the provider on each call and assigns it through the static helper, which can
 * write the field directly because it is package-visible in the same package.
 */
package com.evvalio.jincai_plus.fragment;

import com.evvalio.jincai_plus.presenter.StroeCurrentListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StroeCurrentFragment_MembersInjector implements MembersInjector<StroeCurrentFragment> {
  private final Provider<StroeCurrentListPresenter> stroeListPresenterProvider;

  public StroeCurrentFragment_MembersInjector(
      Provider<StroeCurrentListPresenter> stroeListPresenterProvider) {
    this.stroeListPresenterProvider = stroeListPresenterProvider;
  }

  public static MembersInjector<StroeCurrentFragment> create(
      Provider<StroeCurrentListPresenter> stroeListPresenterProvider) {
    return new StroeCurrentFragment_MembersInjector(stroeListPresenterProvider);
  }

  @Override
  public void injectMembers(StroeCurrentFragment instance) {
    // provider.get() runs on every injection, so whether fragments share a presenter depends on
    // the provider's scope.
    injectStroeListPresenter(instance, stroeListPresenterProvider.get());
  }

  public static void injectStroeListPresenter(StroeCurrentFragment instance,
      StroeCurrentListPresenter stroeListPresenter) {
    instance.stroeListPresenter = stroeListPresenter;
  }
}
