/*
 * Puts an AddCatePresenter into AddGoodsActivity's injected field, taking it from a Provider that
 * is held until injection time.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.AddCatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddGoodsActivity_MembersInjector implements MembersInjector<AddGoodsActivity>{
  private final Provider<AddCatePresenter> addCatePresenterProvider;

  /**
   * Only stores the provider; no presenter is requested until injectMembers runs.
   */
  public AddGoodsActivity_MembersInjector(Provider<AddCatePresenter> addCatePresenterProvider) {
    this.addCatePresenterProvider = addCatePresenterProvider;
  }

  public static MembersInjector<AddGoodsActivity> create(
      Provider<AddCatePresenter> addCatePresenterProvider) {
    return new AddGoodsActivity_MembersInjector(addCatePresenterProvider);
  }

  @Override
  public void injectMembers(AddGoodsActivity instance) {
    // Asks the provider for a presenter on each call, so each injected activity gets whatever the
    // provider's binding returns at that moment.
    injectAddCatePresenter(instance, addCatePresenterProvider.get());
  }

  /**
   * Writes the field directly, so it must be visible from this package.
   */
  public static void injectAddCatePresenter(AddGoodsActivity instance,
      AddCatePresenter addCatePresenter) {
    instance.addCatePresenter = addCatePresenter;
  }
}
