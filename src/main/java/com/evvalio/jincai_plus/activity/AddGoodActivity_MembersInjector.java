/*
 * Fills AddGoodActivity's listPresenter field with a StoreAddGoodPresenter obtained from a
 * Provider. A new get call is made for each injectMembers call. The static method sets the field
 * directly and can be used without an injector instance.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.StoreAddGoodPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddGoodActivity_MembersInjector implements MembersInjector<AddGoodActivity> {
  private final Provider<StoreAddGoodPresenter> listPresenterProvider;

  public AddGoodActivity_MembersInjector(Provider<StoreAddGoodPresenter> listPresenterProvider) {
    this.listPresenterProvider = listPresenterProvider;
  }

  public static MembersInjector<AddGoodActivity> create(
      Provider<StoreAddGoodPresenter> listPresenterProvider) {
    return new AddGoodActivity_MembersInjector(listPresenterProvider);
  }

  @Override
  public void injectMembers(AddGoodActivity instance) {
    // Whether each activity receives a fresh presenter or a shared one depends on how the provider
    // is scoped.
    injectListPresenter(instance, listPresenterProvider.get());
  }

  public static void injectListPresenter(AddGoodActivity instance,
      StoreAddGoodPresenter listPresenter) {
    instance.listPresenter = listPresenter;
  }
}
