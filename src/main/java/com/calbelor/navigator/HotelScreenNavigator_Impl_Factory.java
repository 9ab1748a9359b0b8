/*
 * Supplies a HotelScreenNavigator.Impl built around the AppRouter from the injected provider; each
 * get() asks the provider again and returns a new instance.
 */
package com.calbelor.navigator;

import cyvatix.common.navigation.AppRouter;

import javax.inject.Provider;

public final class HotelScreenNavigator_Impl_Factory implements Provider {
    public final Provider<AppRouter> appRouterProvider;

    public HotelScreenNavigator_Impl_Factory(Provider<AppRouter> appRouterProvider) {
        this.appRouterProvider = appRouterProvider;
    }

    @Override
    public final Object get() {
        AppRouter appRouter = this.appRouterProvider.get();
        return new HotelScreenNavigator.Impl(appRouter);
    }
}
