/*
 * Dagger members injector for RefuseReturnGoodActivity. The provider given at construction sits
 * unused until injectMembers, which fetches one BackGoodPresenter and passes it to the static
 * setter. The activity calls attachView on this field right after its inject call, so the field
 * has to be filled by then.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.BackGoodPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills backGoodPresenter by direct field assignment, so RefuseReturnGoodActivity must keep that
 * field non-private.
 */
public final class RefuseReturnGoodActivity_MembersInjector implements MembersInjector<RefuseReturnGoodActivity> {
  private final Provider<BackGoodPresenter> backGoodPresenterProvider;

  public RefuseReturnGoodActivity_MembersInjector(
      Provider<BackGoodPresenter> backGoodPresenterProvider) {
    this.backGoodPresenterProvider = backGoodPresenterProvider;
  }

  public static MembersInjector<RefuseReturnGoodActivity> create(
      Provider<BackGoodPresenter> backGoodPresenterProvider) {
    return new RefuseReturnGoodActivity_MembersInjector(backGoodPresenterProvider);
  }

  @Override
  public void injectMembers(RefuseReturnGoodActivity instance) {
    // Each call takes a fresh value from the provider.
    injectBackGoodPresenter(instance, backGoodPresenterProvider.get());
  }

  /**
   * Plain assignment: any presenter already in the field is overwritten, and a null argument is
   * stored as given.
   */
  public static void injectBackGoodPresenter(RefuseReturnGoodActivity instance,
      BackGoodPresenter backGoodPresenter) {
    instance.backGoodPresenter = backGoodPresenter;
  }
}
