/*
 * Builds a DeeplinkResolverPresenter from the interactor, router and Rx schedulers providers,
 * reading each on every get. The component passes caching providers for the interactor and router,
 * so every presenter built there shares one interactor and one router.
 */
package com.calbelor.deeplink;

import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

public final class DeeplinkResolverPresenter_Factory implements Provider {
    public final Provider<DeeplinkResolverInteractor> deeplinkResolverInteractorProvider;
    public final Provider<DeeplinkResolverRouter> deeplinkResolverRouterProvider;
    public final Provider<RxSchedulers> rxSchedulersProvider;

    public DeeplinkResolverPresenter_Factory(Provider<DeeplinkResolverInteractor> deeplinkResolverInteractorProvider, Provider<DeeplinkResolverRouter> deeplinkResolverRouterProvider, Provider<RxSchedulers> rxSchedulersProvider) {
        this.deeplinkResolverInteractorProvider = deeplinkResolverInteractorProvider;
        this.deeplinkResolverRouterProvider = deeplinkResolverRouterProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
    }

    @Override
    public Object get() {
        // If the component's providers are used, this call triggers construction of the interactor
        // and router before the presenter.
        return new DeeplinkResolverPresenter(deeplinkResolverInteractorProvider.get(), deeplinkResolverRouterProvider.get(), rxSchedulersProvider.get());
    }
}
