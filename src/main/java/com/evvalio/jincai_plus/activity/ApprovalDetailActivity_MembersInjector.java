/*
 * Sets the presenter field of an ApprovalDetailActivity from a Dagger provider. create wraps the
 * provider, and injectMembers asks it for a presenter and hands it to the static setter, which
 * writes the field directly; until injectMembers runs, the field stays unset.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.ApprovalDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApprovalDetailActivity_MembersInjector implements MembersInjector<ApprovalDetailActivity> {
  private final Provider<ApprovalDetailPresenter> afterServicePresenterProvider;

  public ApprovalDetailActivity_MembersInjector(
      Provider<ApprovalDetailPresenter> afterServicePresenterProvider) {
    this.afterServicePresenterProvider = afterServicePresenterProvider;
  }

  public static MembersInjector<ApprovalDetailActivity> create(
      Provider<ApprovalDetailPresenter> afterServicePresenterProvider) {
    return new ApprovalDetailActivity_MembersInjector(afterServicePresenterProvider);
  }

  @Override
  public void injectMembers(ApprovalDetailActivity instance) {
    // Calls get() on every injection; whether each activity gets a new presenter or a shared one
    // is up to the provider passed in.
    injectAfterServicePresenter(instance, afterServicePresenterProvider.get());
  }

  public static void injectAfterServicePresenter(ApprovalDetailActivity instance,
      ApprovalDetailPresenter afterServicePresenter) {
    instance.afterServicePresenter = afterServicePresenter;
  }
}
