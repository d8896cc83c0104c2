/*
 * Sets AoccuntManagerActivity's package-visible uregisterPresenter field. injectMembers asks the
 * provider for an instance on each call and passes it to the static injectUregisterPresenter,
 * which can also be called directly with a ready presenter. The field cannot be private, because
 * this class assigns it from the same package.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.UregisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AoccuntManagerActivity_MembersInjector implements MembersInjector<AoccuntManagerActivity> {
  private final Provider<UregisterPresenter> uregisterPresenterProvider;

  public AoccuntManagerActivity_MembersInjector(
      Provider<UregisterPresenter> uregisterPresenterProvider) {
    this.uregisterPresenterProvider = uregisterPresenterProvider;
  }

  public static MembersInjector<AoccuntManagerActivity> create(
      Provider<UregisterPresenter> uregisterPresenterProvider) {
    return new AoccuntManagerActivity_MembersInjector(uregisterPresenterProvider);
  }

  @Override
  public void injectMembers(AoccuntManagerActivity instance) {
    injectUregisterPresenter(instance, uregisterPresenterProvider.get());
  }

  public static void injectUregisterPresenter(AoccuntManagerActivity instance,
      UregisterPresenter uregisterPresenter) {
    instance.uregisterPresenter = uregisterPresenter;
  }
}
