/*
 * Creates a new DistanceFilterPresenter on every get() from a router, an interactor and
 * schedulers, pulled from its providers in that order. Caching is left to the caller, which wraps
 * this factory in DoubleCheck.
 */
package com.calbelor.ui.screen.filters.distance;

import com.calbelor.ui.screen.filters.FiltersRouter;
import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

public final class DistanceFilterPresenter_Factory implements Provider {
	public final Provider<FiltersRouter> routerProvider;
	public final Provider<DistanceFilterContract.Interactor> interactorProvider;
	public final Provider<RxSchedulers> rxSchedulersProvider;

	public DistanceFilterPresenter_Factory(Provider<FiltersRouter> routerProvider, Provider<DistanceFilterContract.Interactor> interactorProvider, Provider<RxSchedulers> rxSchedulersProvider) {
		this.routerProvider = routerProvider;
		this.interactorProvider = interactorProvider;
		this.rxSchedulersProvider = rxSchedulersProvider;
	}

	@Override
	public Object get() {
		// Reading interactorProvider here builds the interactor first if its cached provider has
		// not yet made one.
		return new DistanceFilterPresenter(this.routerProvider.get(), this.interactorProvider.get(), this.rxSchedulersProvider.get());
	}
}
