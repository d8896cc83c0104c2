/*
 * Dagger members injector that sets ScanMarkActivity's injected scannerGoodPresenter field. create
 * wraps a Provider. injectMembers takes one presenter from it per call and hands it to the static
 * injectScannerGoodPresenter setter.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.ScannerGoodPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanMarkActivity_MembersInjector implements MembersInjector<ScanMarkActivity> {
  private final Provider<ScannerGoodPresenter> scannerGoodPresenterProvider;

  public ScanMarkActivity_MembersInjector(
      Provider<ScannerGoodPresenter> scannerGoodPresenterProvider) {
    this.scannerGoodPresenterProvider = scannerGoodPresenterProvider;
  }

  public static MembersInjector<ScanMarkActivity> create(
      Provider<ScannerGoodPresenter> scannerGoodPresenterProvider) {
    return new ScanMarkActivity_MembersInjector(scannerGoodPresenterProvider);
  }

  @Override
  public void injectMembers(ScanMarkActivity instance) {
    // A fresh get() runs for each activity instance; whether the presenter is reused depends on
    // the provider's binding.
    injectScannerGoodPresenter(instance, scannerGoodPresenterProvider.get());
  }

  public static void injectScannerGoodPresenter(
      ScanMarkActivity instance, ScannerGoodPresenter scannerGoodPresenter) {
    // Direct field assignment, which relies on the field being non-private and in this package.
    instance.scannerGoodPresenter = scannerGoodPresenter;
  }
}
