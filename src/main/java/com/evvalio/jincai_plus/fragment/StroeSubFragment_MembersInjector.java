/*
 * Fills StroeSubFragment's stroeListPresenter field from a Provider. injectMembers takes one
 * presenter per call and assigns it through the static helper, which writes the package-visible
 * field directly.
 */
package com.evvalio.jincai_plus.fragment;

import com.evvalio.jincai_plus.presenter.StroeListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StroeSubFragment_MembersInjector implements MembersInjector<StroeSubFragment> {
  private final Provider<StroeListPresenter> stroeListPresenterProvider;

  public StroeSubFragment_MembersInjector(
      Provider<StroeListPresenter> stroeListPresenterProvider) {
    this.stroeListPresenterProvider = stroeListPresenterProvider;
  }

  public static MembersInjector<StroeSubFragment> create(
      Provider<StroeListPresenter> stroeListPresenterProvider) {
    return new StroeSubFragment_MembersInjector(stroeListPresenterProvider);
  }

  @Override
  public void injectMembers(StroeSubFragment instance) {
    // A new provider.get() happens on each injection, so sharing depends on the provider's scope.
    injectStroeListPresenter(instance, stroeListPresenterProvider.get());
  }

  public static void injectStroeListPresenter(StroeSubFragment instance,
      StroeListPresenter stroeListPresenter) {
    instance.stroeListPresenter = stroeListPresenter;
  }
}
