/*
 * Supplies SelMoneyActvity with its presenter by taking one instance from the provider and writing
 * it into the activity's gruopPresenter field.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.SelGruopPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelMoneyActvity_MembersInjector implements MembersInjector<SelMoneyActvity> {
    private final Provider<SelGruopPresenter> gruopPresenterProvider;

    public SelMoneyActvity_MembersInjector(Provider<SelGruopPresenter> gruopPresenterProvider) {
        this.gruopPresenterProvider = gruopPresenterProvider;
    }

    public static MembersInjector<SelMoneyActvity> create(Provider<SelGruopPresenter> gruopPresenterProvider) {
        return new SelMoneyActvity_MembersInjector(gruopPresenterProvider);
    }

    @Override
    public void injectMembers(SelMoneyActvity instance) {
        // Asks the provider for a presenter on every call and assigns it to the given activity.
        injectGruopPresenter(instance, gruopPresenterProvider.get());
    }

    public static void injectGruopPresenter(SelMoneyActvity instance, SelGruopPresenter gruopPresenter) {
        instance.gruopPresenter = gruopPresenter;
    }
}
