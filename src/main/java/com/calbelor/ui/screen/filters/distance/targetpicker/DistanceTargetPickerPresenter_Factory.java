/*
 * Builds a DistanceTargetPickerPresenter from interactor, router and scheduler providers, fetching
 * all three on every get() call.
 */
package com.calbelor.ui.screen.filters.distance.targetpicker;

import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

public final class DistanceTargetPickerPresenter_Factory implements Provider {
    public final Provider<DistanceTargetPickerInteractor> interactorProvider;

    public final Provider<DistanceTargetPickerRouter> routerProvider;

    public final Provider<RxSchedulers> rxSchedulersProvider;

    public DistanceTargetPickerPresenter_Factory(Provider<DistanceTargetPickerInteractor> interactorProvider,
            Provider<DistanceTargetPickerRouter> routerProvider,
            Provider<RxSchedulers> rxSchedulersProvider) {
        this.interactorProvider = interactorProvider;
        this.routerProvider = routerProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
    }

    @Override
    public Object get() {
        // This factory caches nothing. In DaggerDistanceTargetPickerComponent it is wrapped in
        // DoubleCheck and its interactor and router providers are memoized, so the one presenter
        // shares the component's single interactor and router.
        return new DistanceTargetPickerPresenter(interactorProvider.get(), routerProvider.get(),
                rxSchedulersProvider.get());
    }
}
