/*
 * Holds a provider of SelCatePresenter, and each injectMembers call takes one presenter from it
 * and stores it on the given activity.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.SelCatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's selCatePresenter field directly, so that field must stay non-private and in
 * this package.
 */
public final class SelCateActivity_MembersInjector implements MembersInjector<SelCateActivity> {
  /**
   * Whether repeated get calls return a new or a shared presenter depends on how the provider is
   * bound.
   */
  private final Provider<SelCatePresenter> selCatePresenterProvider;

  public SelCateActivity_MembersInjector(Provider<SelCatePresenter> selCatePresenterProvider) {
    this.selCatePresenterProvider = selCatePresenterProvider;
  }

  /**
   * This static factory does the same as the constructor.
   */
  public static MembersInjector<SelCateActivity> create(
      Provider<SelCatePresenter> selCatePresenterProvider) {
    return new SelCateActivity_MembersInjector(selCatePresenterProvider);
  }

  @Override
  public void injectMembers(SelCateActivity instance) {
    injectSelCatePresenter(instance, selCatePresenterProvider.get());
  }

  /**
   * Being static, it lets the field be set without building an injector.
   */
  public static void injectSelCatePresenter(SelCateActivity instance,
      SelCatePresenter selCatePresenter) {
    instance.selCatePresenter = selCatePresenter;
  }
}
