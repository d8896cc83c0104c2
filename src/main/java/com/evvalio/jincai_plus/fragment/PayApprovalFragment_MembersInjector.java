/*
 * Dagger members injector that copies a presenter from its provider into the fragment's
 * package-visible stroeListPresenter field. Each injectMembers call does a fresh get(), so whether
 * fragments share a presenter depends on the provider's scope. The static inject method lets a
 * component assign an existing presenter directly.
 */
package com.evvalio.jincai_plus.fragment;

import com.evvalio.jincai_plus.presenter.PayApprovalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayApprovalFragment_MembersInjector implements MembersInjector<PayApprovalFragment> {
  private final Provider<PayApprovalPresenter> stroeListPresenterProvider;

  public PayApprovalFragment_MembersInjector(
      Provider<PayApprovalPresenter> stroeListPresenterProvider) {
    this.stroeListPresenterProvider = stroeListPresenterProvider;
  }

  public static MembersInjector<PayApprovalFragment> create(
      Provider<PayApprovalPresenter> stroeListPresenterProvider) {
    return new PayApprovalFragment_MembersInjector(stroeListPresenterProvider);
  }

  @Override
  public void injectMembers(PayApprovalFragment instance) {
    injectStroeListPresenter(instance, stroeListPresenterProvider.get());
  }

  public static void injectStroeListPresenter(PayApprovalFragment instance,
      PayApprovalPresenter stroeListPresenter) {
    instance.stroeListPresenter = stroeListPresenter;
  }
}
