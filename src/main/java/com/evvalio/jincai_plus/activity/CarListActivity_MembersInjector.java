/*
 * Dagger members injector for CarListActivity. injectMembers asks the Provider for a presenter on
 * each call and hands it to the static injectIntoPresenter, which writes the package-visible
 * intoPresenter field directly.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.CarListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarListActivity_MembersInjector implements MembersInjector<CarListActivity> {
  private final Provider<CarListPresenter> intoPresenterProvider;

  public CarListActivity_MembersInjector(Provider<CarListPresenter> intoPresenterProvider) {
    this.intoPresenterProvider = intoPresenterProvider;
  }

  public static MembersInjector<CarListActivity> create(
      Provider<CarListPresenter> intoPresenterProvider) {
    return new CarListActivity_MembersInjector(intoPresenterProvider);
  }

  @Override
  public void injectMembers(CarListActivity instance) {
    injectIntoPresenter(instance, intoPresenterProvider.get());
  }

  public static void injectIntoPresenter(CarListActivity instance, CarListPresenter intoPresenter) {
    instance.intoPresenter = intoPresenter;
  }
}
