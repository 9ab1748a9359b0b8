/*
 * Creates a LocationPickerPresenter from providers for the interactor, the Rx schedulers and the
 * app router, querying all three afresh on each get() call.
 */
package com.calbelor.ui.screen.filters.distance.locationpicker;

import cyvatix.common.navigation.AppRouter;

import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

public final class LocationPickerPresenter_Factory implements Provider {
    public final Provider<LocationPickerInteractor> interactorProvider;

    public final Provider<RxSchedulers> rxSchedulersProvider;

    public final Provider<AppRouter> appRouterProvider;

    public LocationPickerPresenter_Factory(Provider<LocationPickerInteractor> interactorProvider,
            Provider<RxSchedulers> rxSchedulersProvider,
            Provider<AppRouter> appRouterProvider) {
        this.interactorProvider = interactorProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.appRouterProvider = appRouterProvider;
    }

    @Override
    public Object get() {
        // Whether this presenter shares its interactor with other objects depends entirely on the
        // interactorProvider passed in, because this factory stores no instance.
        return new LocationPickerPresenter(interactorProvider.get(), rxSchedulersProvider.get(),
                appRouterProvider.get());
    }
}
