/*
 * Creates a ChainsFilterPresenter on every get() call from an interactor, Rx schedulers and a
 * router, each resolved from its Provider at that moment, so the presenter receives instances
 * rather than the Providers themselves.
 */
package com.calbelor.ui.screen.filters.chain;

import com.calbelor.ui.screen.filters.FiltersRouter;
import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

/**
 * @see ChainsFilterPresenter
 */
public final class ChainsFilterPresenter_Factory implements Provider {
    public final Provider<ChainsFilterContract.Interactor> interactorProvider;

    public final Provider<RxSchedulers> rxSchedulersProvider;

    public final Provider<FiltersRouter> routerProvider;

    public ChainsFilterPresenter_Factory(
            Provider<ChainsFilterContract.Interactor> interactorProvider,
            Provider<RxSchedulers> rxSchedulersProvider,
            Provider<FiltersRouter> routerProvider) {
        this.interactorProvider = interactorProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public Object get() {
        // No caching happens here; DaggerChainsFilterComponent wraps this factory in DoubleCheck
        // to keep one presenter per component.
        return new ChainsFilterPresenter(
                interactorProvider.get(), rxSchedulersProvider.get(), routerProvider.get());
    }
}
