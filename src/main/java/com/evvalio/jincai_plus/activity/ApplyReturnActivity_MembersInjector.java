/*
 * Sets ApplyReturnActivity's package-visible feedbackPresenter field. injectMembers asks the
 * provider for an ApplyReturnPresenter on each call and passes it to the static
 * injectFeedbackPresenter, which can also be called directly. The field must stay non-private
 * because this class assigns it from the same package.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.ApplyReturnPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyReturnActivity_MembersInjector implements MembersInjector<ApplyReturnActivity> {
  private final Provider<ApplyReturnPresenter> feedbackPresenterProvider;

  public ApplyReturnActivity_MembersInjector(
      Provider<ApplyReturnPresenter> feedbackPresenterProvider) {
    this.feedbackPresenterProvider = feedbackPresenterProvider;
  }

  public static MembersInjector<ApplyReturnActivity> create(
      Provider<ApplyReturnPresenter> feedbackPresenterProvider) {
    return new ApplyReturnActivity_MembersInjector(feedbackPresenterProvider);
  }

  @Override
  public void injectMembers(ApplyReturnActivity instance) {
    injectFeedbackPresenter(instance, feedbackPresenterProvider.get());
  }

  public static void injectFeedbackPresenter(ApplyReturnActivity instance,
      ApplyReturnPresenter feedbackPresenter) {
    instance.feedbackPresenter = feedbackPresenter;
  }
}
