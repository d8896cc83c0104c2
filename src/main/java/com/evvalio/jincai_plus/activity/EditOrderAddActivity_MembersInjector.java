/*
 * Dagger member injector that sets the activity's presenter field from a stored Provider, calling
 * get() once per injectMembers call. The static injectComAddrListPresenter writes the field
 * directly from the same package, which is why that field cannot be private.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.ComAddrListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditOrderAddActivity_MembersInjector implements MembersInjector<EditOrderAddActivity> {
  private final Provider<ComAddrListPresenter> comAddrListPresenterProvider;

  public EditOrderAddActivity_MembersInjector(
      Provider<ComAddrListPresenter> comAddrListPresenterProvider) {
    this.comAddrListPresenterProvider = comAddrListPresenterProvider;
  }

  public static MembersInjector<EditOrderAddActivity> create(
      Provider<ComAddrListPresenter> comAddrListPresenterProvider) {
    return new EditOrderAddActivity_MembersInjector(comAddrListPresenterProvider);
  }

  @Override
  public void injectMembers(EditOrderAddActivity instance) {
    // Whatever the provider returns is assigned as is; whether it is a new or shared presenter
    // depends on the binding behind the provider.
    injectComAddrListPresenter(instance, comAddrListPresenterProvider.get());
  }

  public static void injectComAddrListPresenter(EditOrderAddActivity instance,
      ComAddrListPresenter comAddrListPresenter) {
    instance.comAddrListPresenter = comAddrListPresenter;
  }
}
