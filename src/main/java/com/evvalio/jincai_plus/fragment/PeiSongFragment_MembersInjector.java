/*
 * Dagger members injector that takes a DistriPeiSongPresenter from its provider on each
 * injectMembers call and writes it into PeiSongFragment's package-visible peiSongPresenter field.
 * The static injectPeiSongPresenter lets a component assign an already obtained presenter without
 * building an injector.
 */
package com.evvalio.jincai_plus.fragment;

import com.evvalio.jincai_plus.presenter.DistriPeiSongPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PeiSongFragment_MembersInjector implements MembersInjector<PeiSongFragment> {
  private final Provider<DistriPeiSongPresenter> peiSongPresenterProvider;

  public PeiSongFragment_MembersInjector(Provider<DistriPeiSongPresenter> peiSongPresenterProvider) {
    this.peiSongPresenterProvider = peiSongPresenterProvider;
  }

  public static MembersInjector<PeiSongFragment> create(
      Provider<DistriPeiSongPresenter> peiSongPresenterProvider) {
    return new PeiSongFragment_MembersInjector(peiSongPresenterProvider);
  }

  @Override
  public void injectMembers(PeiSongFragment instance) {
    injectPeiSongPresenter(instance, peiSongPresenterProvider.get());
  }

  public static void injectPeiSongPresenter(PeiSongFragment instance,
      DistriPeiSongPresenter peiSongPresenter) {
    instance.peiSongPresenter = peiSongPresenter;
  }
}
