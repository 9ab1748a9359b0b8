/*
 * Provider that constructs a new SortItemPresenter on each get(), taking the router, interactor
 * and schedulers from its providers in that order. Whether the presenter receives a shared or
 * fresh interactor depends on the interactor provider passed in. The sort component passes a
 * DoubleCheck-wrapped one, so repeated builds share one instance.
 */
package com.calbelor.ui.screen.filters.sort;

import com.calbelor.ui.screen.filters.FiltersRouter;
import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

public final class SortItemPresenter_Factory implements Provider {
    public final Provider<SortItemContract.Interactor> interactorProvider;
    public final Provider<RxSchedulers> rxSchedulersProvider;
    public final Provider<FiltersRouter> routerProvider;

    public SortItemPresenter_Factory(Provider<FiltersRouter> routerProvider, Provider<SortItemContract.Interactor> interactorProvider, Provider<RxSchedulers> rxSchedulersProvider) {
        this.routerProvider = routerProvider;
        this.interactorProvider = interactorProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
    }

    @Override
    public Object get() {
        return new SortItemPresenter(this.routerProvider.get(), this.interactorProvider.get(), this.rxSchedulersProvider.get());
    }
}
