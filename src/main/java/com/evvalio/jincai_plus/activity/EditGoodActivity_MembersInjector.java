/*
 * Fills EditGoodActivity's listPresenter field, of type StoreAddGoodPresenter, from a Provider.
 * injectMembers takes a presenter from the provider on each call and assigns it through the static
 * injectListPresenter.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.StoreAddGoodPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditGoodActivity_MembersInjector implements MembersInjector<EditGoodActivity> {
  private final Provider<StoreAddGoodPresenter> listPresenterProvider;

  public EditGoodActivity_MembersInjector(Provider<StoreAddGoodPresenter> listPresenterProvider) {
    this.listPresenterProvider = listPresenterProvider;
  }

  public static MembersInjector<EditGoodActivity> create(
      Provider<StoreAddGoodPresenter> listPresenterProvider) {
    return new EditGoodActivity_MembersInjector(listPresenterProvider);
  }

  @Override
  public void injectMembers(EditGoodActivity instance) {
    // Calls get() on every injection; whether the instance is shared depends on the provider's
    // scope.
    injectListPresenter(instance, listPresenterProvider.get());
  }

  public static void injectListPresenter(
      EditGoodActivity instance, StoreAddGoodPresenter listPresenter) {
    // Writes the field directly, so listPresenter must not be private.
    instance.listPresenter = listPresenter;
  }
}
