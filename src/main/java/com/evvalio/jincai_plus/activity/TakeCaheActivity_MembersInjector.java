/*
 * Dagger members injector for TakeCaheActivity. It holds a TakeCahePresenter provider, and on
 * injectMembers it takes one presenter from it and assigns it to the activity's package-visible
 * takeCahePresenter field. The activity triggers this through its component's inject call in
 * onCreate, before calling attachView on the presenter.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.TakeCahePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TakeCaheActivity_MembersInjector implements MembersInjector<TakeCaheActivity> {
  private final Provider<TakeCahePresenter> takeCahePresenterProvider;

  public TakeCaheActivity_MembersInjector(Provider<TakeCahePresenter> takeCahePresenterProvider) {
    this.takeCahePresenterProvider = takeCahePresenterProvider;
  }

  public static MembersInjector<TakeCaheActivity> create(
      Provider<TakeCahePresenter> takeCahePresenterProvider) {
    return new TakeCaheActivity_MembersInjector(takeCahePresenterProvider);
  }

  @Override
  public void injectMembers(TakeCaheActivity instance) {
    // The provider is asked on every injection, so whether activities share a presenter depends on
    // that provider's scope.
    injectTakeCahePresenter(instance, takeCahePresenterProvider.get());
  }

  public static void injectTakeCahePresenter(
      TakeCaheActivity instance, TakeCahePresenter takeCahePresenter) {
    instance.takeCahePresenter = takeCahePresenter;
  }
}
