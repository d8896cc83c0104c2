/*
 * Dagger members injector that fills CarUseRecordActivity's intoPresenter. create wraps a
 * Provider, and injectMembers asks it for a presenter on each call. The static injectIntoPresenter
 * then assigns the field directly, which is why that field cannot be private.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.CarUseRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarUseRecordActivity_MembersInjector
    implements MembersInjector<CarUseRecordActivity> {
  private final Provider<CarUseRecordPresenter> intoPresenterProvider;

  public CarUseRecordActivity_MembersInjector(
      Provider<CarUseRecordPresenter> intoPresenterProvider) {
    this.intoPresenterProvider = intoPresenterProvider;
  }

  public static MembersInjector<CarUseRecordActivity> create(
      Provider<CarUseRecordPresenter> intoPresenterProvider) {
    return new CarUseRecordActivity_MembersInjector(intoPresenterProvider);
  }

  @Override
  public void injectMembers(CarUseRecordActivity instance) {
    injectIntoPresenter(instance, intoPresenterProvider.get());
  }

  public static void injectIntoPresenter(
      CarUseRecordActivity instance, CarUseRecordPresenter intoPresenter) {
    instance.intoPresenter = intoPresenter;
  }
}
