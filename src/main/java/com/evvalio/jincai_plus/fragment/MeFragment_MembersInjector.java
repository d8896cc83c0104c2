/*
 * Dagger members injector for MeFragment: it assigns the userInfoPresenter field from whatever its
 * Provider returns on each injectMembers call.
 */
package com.evvalio.jincai_plus.fragment;

import com.evvalio.jincai_plus.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeFragment_MembersInjector implements MembersInjector<MeFragment> {
    private final Provider<UserInfoPresenter> userInfoPresenterProvider;

    public MeFragment_MembersInjector(Provider<UserInfoPresenter> userInfoPresenterProvider) {
        this.userInfoPresenterProvider = userInfoPresenterProvider;
    }

    public static MembersInjector<MeFragment> create(Provider<UserInfoPresenter> userInfoPresenterProvider) {
        return new MeFragment_MembersInjector(userInfoPresenterProvider);
    }

    @Override
    public void injectMembers(MeFragment instance) {
        injectUserInfoPresenter(instance, userInfoPresenterProvider.get());
    }

    /**
     * Assigns the field directly, which works only while userInfoPresenter stays non-private and
     * in this package.
     */
    public static void injectUserInfoPresenter(MeFragment instance, UserInfoPresenter userInfoPresenter) {
        instance.userInfoPresenter = userInfoPresenter;
    }
}
