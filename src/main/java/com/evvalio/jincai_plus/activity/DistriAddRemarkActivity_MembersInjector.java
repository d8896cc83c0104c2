/*
 * Supplies DistriAddRemarkActivity's intoPresenter from a Provider. injectMembers takes a value
 * from the provider on each call and passes it to the static injectIntoPresenter, which assigns
 * the package-visible field directly.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.DistriAddRemarkPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DistriAddRemarkActivity_MembersInjector implements MembersInjector<DistriAddRemarkActivity> {
  private final Provider<DistriAddRemarkPresenter> intoPresenterProvider;

  public DistriAddRemarkActivity_MembersInjector(
      Provider<DistriAddRemarkPresenter> intoPresenterProvider) {
    this.intoPresenterProvider = intoPresenterProvider;
  }

  /**
   * Factory matching the constructor; each call returns a new injector around the same provider.
   */
  public static MembersInjector<DistriAddRemarkActivity> create(
      Provider<DistriAddRemarkPresenter> intoPresenterProvider) {
    return new DistriAddRemarkActivity_MembersInjector(intoPresenterProvider);
  }

  @Override
  public void injectMembers(DistriAddRemarkActivity instance) {
    injectIntoPresenter(instance, intoPresenterProvider.get());
  }

  public static void injectIntoPresenter(DistriAddRemarkActivity instance,
      DistriAddRemarkPresenter intoPresenter) {
    instance.intoPresenter = intoPresenter;
  }
}
