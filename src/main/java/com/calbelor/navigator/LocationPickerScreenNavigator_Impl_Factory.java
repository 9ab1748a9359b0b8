/*
 * Supplies a LocationPickerScreenNavigator.Impl built around the AppRouter from the injected
 * provider; each get() asks the provider again and returns a new instance.
 */
package com.calbelor.navigator;

import cyvatix.common.navigation.AppRouter;

import javax.inject.Provider;

public final class LocationPickerScreenNavigator_Impl_Factory implements Provider {
    public final Provider<AppRouter> routerProvider;

    public LocationPickerScreenNavigator_Impl_Factory(Provider<AppRouter> routerProvider) {
        this.routerProvider = routerProvider;
    }

    @Override
    public final Object get() {
        AppRouter appRouter = this.routerProvider.get();
        return new LocationPickerScreenNavigator.Impl(appRouter);
    }
}
