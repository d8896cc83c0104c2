/*
 * Gives SetMoneyActivity a StoreGruopPresenter, taking one from the stored Provider on each
 * injectMembers call and assigning it to the activity's gruopPresenter field.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.StoreGruopPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetMoneyActivity_MembersInjector implements MembersInjector<SetMoneyActivity> {
  private final Provider<StoreGruopPresenter> gruopPresenterProvider;

  public SetMoneyActivity_MembersInjector(Provider<StoreGruopPresenter> gruopPresenterProvider) {
    this.gruopPresenterProvider = gruopPresenterProvider;
  }

  public static MembersInjector<SetMoneyActivity> create(
      Provider<StoreGruopPresenter> gruopPresenterProvider) {
    return new SetMoneyActivity_MembersInjector(gruopPresenterProvider);
  }

  @Override
  public void injectMembers(SetMoneyActivity instance) {
    injectGruopPresenter(instance, gruopPresenterProvider.get());
  }

  /**
   * Being static, this can also assign a presenter that was obtained elsewhere, without going
   * through a Provider.
   */
  public static void injectGruopPresenter(SetMoneyActivity instance,
      StoreGruopPresenter gruopPresenter) {
    instance.gruopPresenter = gruopPresenter;
  }
}
