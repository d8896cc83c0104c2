/*
 * Fills AddBankCardActivity's presenter field from a Provider. Each injectMembers call asks the
 * provider for an instance, so whether activities share a presenter depends on the provider's
 * scope. The static setter lets the field be assigned directly.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.AddBankCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddBankCardActivity_MembersInjector implements MembersInjector<AddBankCardActivity> {
  private final Provider<AddBankCardPresenter> addBankCardPresenterProvider;

  public AddBankCardActivity_MembersInjector(Provider<AddBankCardPresenter> addBankCardPresenterProvider) {
    this.addBankCardPresenterProvider = addBankCardPresenterProvider;
  }

  public static MembersInjector<AddBankCardActivity> create(
      Provider<AddBankCardPresenter> addBankCardPresenterProvider) {
    return new AddBankCardActivity_MembersInjector(addBankCardPresenterProvider);
  }

  @Override
  public void injectMembers(AddBankCardActivity instance) {
    // The field must be package-visible for this direct assignment to compile.
    injectAddBankCardPresenter(instance, addBankCardPresenterProvider.get());
  }

  public static void injectAddBankCardPresenter(AddBankCardActivity instance,
      AddBankCardPresenter addBankCardPresenter) {
    instance.addBankCardPresenter = addBankCardPresenter;
  }
}
