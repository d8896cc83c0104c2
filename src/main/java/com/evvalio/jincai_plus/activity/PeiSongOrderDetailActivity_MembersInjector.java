/*
 * Supplies PeiSongOrderDetailActivity with its delivery detail presenter through Dagger:
 * injectMembers takes one instance from the provider and writes it into the activity's field
 * through the static helper.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.DistriPeiSongDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PeiSongOrderDetailActivity_MembersInjector implements MembersInjector<PeiSongOrderDetailActivity> {
  private final Provider<DistriPeiSongDetailPresenter> peiSongPresenterProvider;

  public PeiSongOrderDetailActivity_MembersInjector(
      Provider<DistriPeiSongDetailPresenter> peiSongPresenterProvider) {
    this.peiSongPresenterProvider = peiSongPresenterProvider;
  }

  public static MembersInjector<PeiSongOrderDetailActivity> create(
      Provider<DistriPeiSongDetailPresenter> peiSongPresenterProvider) {
    return new PeiSongOrderDetailActivity_MembersInjector(peiSongPresenterProvider);
  }

  @Override
  public void injectMembers(PeiSongOrderDetailActivity instance) {
    // Calls get on each injection, so whether activities share a presenter depends on how the
    // provider is bound.
    injectPeiSongPresenter(instance, peiSongPresenterProvider.get());
  }

  public static void injectPeiSongPresenter(PeiSongOrderDetailActivity instance,
      DistriPeiSongDetailPresenter peiSongPresenter) {
    // Assigns the field directly, so it cannot be private.
    instance.peiSongPresenter = peiSongPresenter;
  }
}
