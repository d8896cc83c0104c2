/*
 * Gives SetMoneyActivity2 its StoreGruopPresenter: injectMembers asks the stored Provider for an
 * instance and writes it straight into the activity's package-visible gruopPresenter field.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.StoreGruopPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetMoneyActivity2_MembersInjector implements MembersInjector<SetMoneyActivity2> {
  private final Provider<StoreGruopPresenter> gruopPresenterProvider;

  public SetMoneyActivity2_MembersInjector(
      Provider<StoreGruopPresenter> gruopPresenterProvider) {
    this.gruopPresenterProvider = gruopPresenterProvider;
  }

  public static MembersInjector<SetMoneyActivity2> create(
      Provider<StoreGruopPresenter> gruopPresenterProvider) {
    return new SetMoneyActivity2_MembersInjector(gruopPresenterProvider);
  }

  @Override
  public void injectMembers(SetMoneyActivity2 instance) {
    // get() is called on every injection, so whether the activity gets a shared presenter or a
    // fresh one depends on how the provider is scoped.
    injectGruopPresenter(instance, gruopPresenterProvider.get());
  }

  public static void injectGruopPresenter(SetMoneyActivity2 instance,
      StoreGruopPresenter gruopPresenter) {
    instance.gruopPresenter = gruopPresenter;
  }
}
