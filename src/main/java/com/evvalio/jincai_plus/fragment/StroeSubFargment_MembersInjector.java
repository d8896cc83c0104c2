/*
 * Puts the presenter into StroeSubFargment. injectMembers takes one StroeListPresenter from the
 * provider and writes it into the fragment's package-visible field. The fragment's onCreate relies
 * on this through its activity component before any list or action request.
 */
package com.evvalio.jincai_plus.fragment;

import com.evvalio.jincai_plus.presenter.StroeListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StroeSubFargment_MembersInjector implements MembersInjector<StroeSubFargment> {
  private final Provider<StroeListPresenter> stroeListPresenterProvider;

  public StroeSubFargment_MembersInjector(Provider<StroeListPresenter> stroeListPresenterProvider) {
    this.stroeListPresenterProvider = stroeListPresenterProvider;
  }

  public static MembersInjector<StroeSubFargment> create(
      Provider<StroeListPresenter> stroeListPresenterProvider) {
    return new StroeSubFargment_MembersInjector(stroeListPresenterProvider);
  }

  @Override
  public void injectMembers(StroeSubFargment instance) {
    // The provider is asked again on every injection. Whether each call returns the same presenter
    // depends on that provider.
    injectStroeListPresenter(instance, stroeListPresenterProvider.get());
  }

  public static void injectStroeListPresenter(StroeSubFargment instance,
      StroeListPresenter stroeListPresenter) {
    instance.stroeListPresenter = stroeListPresenter;
  }
}
