/*
 * Sets the fragment's stroeListPresenter from a Provider. injectMembers takes one instance per
 * call via get() and assigns it through the static helper, which writes the package-private field
 * directly. That is why the helper shares the fragment's package and why the field cannot be
 * private. create only wraps the provider.
 */
package com.evvalio.jincai_plus.fragment;

import com.evvalio.jincai_plus.presenter.StroeCurrentListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StroeCurrentFargment_MembersInjector implements MembersInjector<StroeCurrentFargment> {
  private final Provider<StroeCurrentListPresenter> stroeListPresenterProvider;

  public StroeCurrentFargment_MembersInjector(
      Provider<StroeCurrentListPresenter> stroeListPresenterProvider) {
    this.stroeListPresenterProvider = stroeListPresenterProvider;
  }

  public static MembersInjector<StroeCurrentFargment> create(
      Provider<StroeCurrentListPresenter> stroeListPresenterProvider) {
    return new StroeCurrentFargment_MembersInjector(stroeListPresenterProvider);
  }

  @Override
  public void injectMembers(StroeCurrentFargment instance) {
    injectStroeListPresenter(instance, stroeListPresenterProvider.get());
  }

  public static void injectStroeListPresenter(StroeCurrentFargment instance,
      StroeCurrentListPresenter stroeListPresenter) {
    instance.stroeListPresenter = stroeListPresenter;
  }
}
