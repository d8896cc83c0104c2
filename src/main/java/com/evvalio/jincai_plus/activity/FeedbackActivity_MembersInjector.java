/*
 * Dagger members injector that fills FeedbackActivity's presenter. Each injectMembers call takes a
 * fresh value from the provider and writes it straight into the field, which therefore cannot be
 * private.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.FeedbackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<FeedbackPresenter> feedbackPresenterProvider;

  public FeedbackActivity_MembersInjector(Provider<FeedbackPresenter> feedbackPresenterProvider) {
    this.feedbackPresenterProvider = feedbackPresenterProvider;
  }

  public static MembersInjector<FeedbackActivity> create(
      Provider<FeedbackPresenter> feedbackPresenterProvider) {
    return new FeedbackActivity_MembersInjector(feedbackPresenterProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    injectFeedbackPresenter(instance, feedbackPresenterProvider.get());
  }

  public static void injectFeedbackPresenter(
      FeedbackActivity instance, FeedbackPresenter feedbackPresenter) {
    // This direct write works only because the field is package-visible and this class shares its
    // package.
    instance.feedbackPresenter = feedbackPresenter;
  }
}
