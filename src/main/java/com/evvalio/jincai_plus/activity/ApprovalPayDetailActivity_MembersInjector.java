/*
 * Sets the activity's presenter field from a Provider. injectMembers asks the provider for a value
 * and passes it to the static injectAfterServicePresenter, which assigns the field. create is a
 * static factory for the same constructor.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.PayApprovalDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApprovalPayDetailActivity_MembersInjector implements MembersInjector<ApprovalPayDetailActivity> {
  private final Provider<PayApprovalDetailPresenter> afterServicePresenterProvider;

  public ApprovalPayDetailActivity_MembersInjector(
      Provider<PayApprovalDetailPresenter> afterServicePresenterProvider) {
    this.afterServicePresenterProvider = afterServicePresenterProvider;
  }

  public static MembersInjector<ApprovalPayDetailActivity> create(
      Provider<PayApprovalDetailPresenter> afterServicePresenterProvider) {
    return new ApprovalPayDetailActivity_MembersInjector(afterServicePresenterProvider);
  }

  @Override
  public void injectMembers(ApprovalPayDetailActivity instance) {
    // The provider is asked on every injection, so each activity instance gets whatever the
    // provider returns at that moment.
    injectAfterServicePresenter(instance, afterServicePresenterProvider.get());
  }

  public static void injectAfterServicePresenter(ApprovalPayDetailActivity instance,
      PayApprovalDetailPresenter afterServicePresenter) {
    // Direct assignment works because the field is package-private and this class shares its
    // package.
    instance.afterServicePresenter = afterServicePresenter;
  }
}
