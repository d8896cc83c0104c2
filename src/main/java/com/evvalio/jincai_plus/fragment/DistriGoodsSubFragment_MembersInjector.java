/*
 * Fills DistriGoodsSubFragment's presenter field from a Dagger Provider. The fragment's onCreate
 * triggers this through the activity component's inject, and injectMembers asks the provider for a
 * presenter on each call.
 */
package com.evvalio.jincai_plus.fragment;

import com.evvalio.jincai_plus.presenter.DistriGoodsSubPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DistriGoodsSubFragment_MembersInjector implements MembersInjector<DistriGoodsSubFragment> {
  private final Provider<DistriGoodsSubPresenter> listPresenterProvider;

  public DistriGoodsSubFragment_MembersInjector(
      Provider<DistriGoodsSubPresenter> listPresenterProvider) {
    this.listPresenterProvider = listPresenterProvider;
  }

  public static MembersInjector<DistriGoodsSubFragment> create(
      Provider<DistriGoodsSubPresenter> listPresenterProvider) {
    return new DistriGoodsSubFragment_MembersInjector(listPresenterProvider);
  }

  @Override
  public void injectMembers(DistriGoodsSubFragment instance) {
    // A fresh get() on every injection; whether it returns a shared instance depends on the
    // binding's scope.
    injectListPresenter(instance, listPresenterProvider.get());
  }

  public static void injectListPresenter(DistriGoodsSubFragment instance,
      DistriGoodsSubPresenter listPresenter) {
    // Plain field assignment, so listPresenter must not be private.
    instance.listPresenter = listPresenter;
  }
}
