/*
 * Puts a presenter into OrderStoreNewDetailActivity. injectMembers takes an instance from the
 * provider and writes it straight into the activity's orderNewDetailPresenter field.
 */
package com.evvalio.jincai_plus.activity;

import com.evvalio.jincai_plus.presenter.OrderNewDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderStoreNewDetailActivity_MembersInjector implements MembersInjector<OrderStoreNewDetailActivity> {

    private final Provider<OrderNewDetailPresenter> orderNewDetailPresenterProvider;

    public OrderStoreNewDetailActivity_MembersInjector(Provider<OrderNewDetailPresenter> orderNewDetailPresenterProvider) {
        this.orderNewDetailPresenterProvider = orderNewDetailPresenterProvider;
    }

    public static MembersInjector<OrderStoreNewDetailActivity> create(Provider<OrderNewDetailPresenter> orderNewDetailPresenterProvider) {
        return new OrderStoreNewDetailActivity_MembersInjector(orderNewDetailPresenterProvider);
    }

    @Override
    public void injectMembers(OrderStoreNewDetailActivity instance) {
        // Calls get() once per injection, so whether two activities share one presenter depends on
        // how the provider is scoped.
        injectOrderNewDetailPresenter(instance, orderNewDetailPresenterProvider.get());
    }

    /**
     * Static so callers that already hold a presenter can set the field directly, without going
     * through a provider.
     */
    public static void injectOrderNewDetailPresenter(OrderStoreNewDetailActivity instance, OrderNewDetailPresenter orderNewDetailPresenter) {
        instance.orderNewDetailPresenter = orderNewDetailPresenter;
    }
}
