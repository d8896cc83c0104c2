/*
 * Dagger members injector that fills the activity's listPresenter field: injectMembers takes one
 * presenter from the provider per call and passes it to the static injectListPresenter.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.AddGoodPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelStoreGoods2Activity_MembersInjector
    implements MembersInjector<SelStoreGoods2Activity> {
  private final Provider<AddGoodPresenter> listPresenterProvider;

  public SelStoreGoods2Activity_MembersInjector(Provider<AddGoodPresenter> listPresenterProvider) {
    this.listPresenterProvider = listPresenterProvider;
  }

  public static MembersInjector<SelStoreGoods2Activity> create(
      Provider<AddGoodPresenter> listPresenterProvider) {
    return new SelStoreGoods2Activity_MembersInjector(listPresenterProvider);
  }

  @Override
  public void injectMembers(SelStoreGoods2Activity instance) {
    injectListPresenter(instance, listPresenterProvider.get());
  }

  public static void injectListPresenter(
      SelStoreGoods2Activity instance, AddGoodPresenter listPresenter) {
    // Direct assignment, which requires the field to be non-private and in the same package.
    instance.listPresenter = listPresenter;
  }
}
