/*
 * Puts an AddGoodPresenter into SelStoreGoodsFragment's listPresenter field through dagger's
 * MembersInjector. injectMembers fetches the presenter from the Provider on each call and passes
 * it to the static injectListPresenter, which only assigns the field and can also be called with a
 * presenter that is already built.
 */
package com.evvalio.jincai_plus.fragment;

import com.evvalio.jincai_plus.presenter.AddGoodPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelStoreGoodsFragment_MembersInjector implements MembersInjector<SelStoreGoodsFragment> {
  private final Provider<AddGoodPresenter> listPresenterProvider;

  public SelStoreGoodsFragment_MembersInjector(Provider<AddGoodPresenter> listPresenterProvider) {
    this.listPresenterProvider = listPresenterProvider;
  }

  public static MembersInjector<SelStoreGoodsFragment> create(
      Provider<AddGoodPresenter> listPresenterProvider) {
    return new SelStoreGoodsFragment_MembersInjector(listPresenterProvider);
  }

  @Override
  public void injectMembers(SelStoreGoodsFragment instance) {
    injectListPresenter(instance, listPresenterProvider.get());
  }

  public static void injectListPresenter(SelStoreGoodsFragment instance,
      AddGoodPresenter listPresenter) {
    instance.listPresenter = listPresenter;
  }
}
