/*
 * Fills DistriModifyRemarkActivity's intoPresenter field from a Provider. injectMembers asks the
 * provider for a presenter and hands it to the static injectIntoPresenter, which writes the
 * package-visible field directly.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.DistriModifyRemarkPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DistriModifyRemarkActivity_MembersInjector
    implements MembersInjector<DistriModifyRemarkActivity> {
  private final Provider<DistriModifyRemarkPresenter> intoPresenterProvider;

  public DistriModifyRemarkActivity_MembersInjector(
      Provider<DistriModifyRemarkPresenter> intoPresenterProvider) {
    this.intoPresenterProvider = intoPresenterProvider;
  }

  public static MembersInjector<DistriModifyRemarkActivity> create(
      Provider<DistriModifyRemarkPresenter> intoPresenterProvider) {
    return new DistriModifyRemarkActivity_MembersInjector(intoPresenterProvider);
  }

  @Override
  public void injectMembers(DistriModifyRemarkActivity instance) {
    // Calls get() on every injection; whether each call returns the same presenter depends on the
    // provider's scope.
    injectIntoPresenter(instance, intoPresenterProvider.get());
  }

  public static void injectIntoPresenter(
      DistriModifyRemarkActivity instance, DistriModifyRemarkPresenter intoPresenter) {
    // Assigns the field directly, which works only because intoPresenter is not private.
    instance.intoPresenter = intoPresenter;
  }
}
