/*
 * Fills the presenter field of a PriceCompareActivity. create wraps a presenter provider; each
 * injectMembers call takes one presenter from it and passes it to the static injectMPresenter,
 * which assigns the field.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.PriceComparePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets PriceCompareActivity.mPresenter. onCreate injects before attachView, so the presenter is
 * in place by then.
 */
public final class PriceCompareActivity_MembersInjector implements MembersInjector<PriceCompareActivity> {
  private final Provider<PriceComparePresenter> mPresenterProvider;

  public PriceCompareActivity_MembersInjector(Provider<PriceComparePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PriceCompareActivity> create(
      Provider<PriceComparePresenter> mPresenterProvider) {
    return new PriceCompareActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PriceCompareActivity instance) {
    // Provider.get runs on every injection, so whether two activities share a presenter depends on
    // how the provider was bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PriceCompareActivity instance,
      PriceComparePresenter mPresenter) {
    // Direct assignment, so mPresenter must stay visible within this package.
    instance.mPresenter = mPresenter;
  }
}
