/*
 * Sets the activity's listPresenter field from a Provider. create wraps the provider, and
 * injectMembers fetches one AddGoodPresenter per call and passes it to injectListPresenter, which
 * assigns the package-visible field directly.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.AddGoodPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelStoreGoodsActivity_MembersInjector implements MembersInjector<SelStoreGoodsActivity> {
  private final Provider<AddGoodPresenter> listPresenterProvider;

  public SelStoreGoodsActivity_MembersInjector(Provider<AddGoodPresenter> listPresenterProvider) {
    this.listPresenterProvider = listPresenterProvider;
  }

  public static MembersInjector<SelStoreGoodsActivity> create(
      Provider<AddGoodPresenter> listPresenterProvider) {
    return new SelStoreGoodsActivity_MembersInjector(listPresenterProvider);
  }

  @Override
  public void injectMembers(SelStoreGoodsActivity instance) {
    // get is called on every injection, so whether instances are shared depends on the provider.
    injectListPresenter(instance, listPresenterProvider.get());
  }

  public static void injectListPresenter(SelStoreGoodsActivity instance,
      AddGoodPresenter listPresenter) {
    instance.listPresenter = listPresenter;
  }
}
