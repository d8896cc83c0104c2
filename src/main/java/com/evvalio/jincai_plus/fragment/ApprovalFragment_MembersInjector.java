/*
 * Dagger members injector for ApprovalFragment. It keeps a provider of ApprovalPresenter, and
 * injectMembers takes one instance from it and stores that instance in the fragment's
 * stroeListPresenter field through the static setter.
 */
package com.evvalio.jincai_plus.fragment;

import com.evvalio.jincai_plus.presenter.ApprovalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApprovalFragment_MembersInjector implements MembersInjector<ApprovalFragment> {
  private final Provider<ApprovalPresenter> stroeListPresenterProvider;

  public ApprovalFragment_MembersInjector(Provider<ApprovalPresenter> stroeListPresenterProvider) {
    this.stroeListPresenterProvider = stroeListPresenterProvider;
  }

  public static MembersInjector<ApprovalFragment> create(
      Provider<ApprovalPresenter> stroeListPresenterProvider) {
    return new ApprovalFragment_MembersInjector(stroeListPresenterProvider);
  }

  @Override
  public void injectMembers(ApprovalFragment instance) {
    // The field has to be set before the fragment calls attachView on the presenter in
    // onActivityCreated.
    injectStroeListPresenter(instance, stroeListPresenterProvider.get());
  }

  public static void injectStroeListPresenter(ApprovalFragment instance,
      ApprovalPresenter stroeListPresenter) {
    instance.stroeListPresenter = stroeListPresenter;
  }
}
