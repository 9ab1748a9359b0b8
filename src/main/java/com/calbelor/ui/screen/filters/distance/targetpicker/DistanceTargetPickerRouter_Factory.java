/*
 * Builds a DistanceTargetPickerRouter from the app router and the screen's open source, fetching
 * both on each get(). The component memoizes it with DoubleCheck and gives it the same open-source
 * provider the interactor uses.
 */
package com.calbelor.ui.screen.filters.distance.targetpicker;

import cyvatix.common.navigation.AppRouter;

import javax.inject.Provider;

public final class DistanceTargetPickerRouter_Factory implements Provider {
    public final Provider<AppRouter> appRouterProvider;

    public final Provider<DistanceTargetPickerOpenSource> openSourceProvider;

    public DistanceTargetPickerRouter_Factory(Provider<AppRouter> appRouterProvider,
            Provider<DistanceTargetPickerOpenSource> openSourceProvider) {
        this.appRouterProvider = appRouterProvider;
        this.openSourceProvider = openSourceProvider;
    }

    @Override
    public Object get() {
        return new DistanceTargetPickerRouter(appRouterProvider.get(), openSourceProvider.get());
    }
}
