/*
 * Provider that builds a new StarRatingFilterPresenter on each get(), asking its interactor
 * provider first and then its schedulers provider. The star-rating component passes its cached
 * interactor provider, so every presenter built there shares one interactor.
 */
package com.calbelor.ui.screen.filters.stars;

import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

public final class StarRatingFilterPresenter_Factory implements Provider {
    public final Provider<StarRatingFilterContract.Interactor> interactorProvider;
    public final Provider<RxSchedulers> rxSchedulersProvider;

    public StarRatingFilterPresenter_Factory(Provider<StarRatingFilterContract.Interactor> interactorProvider, Provider<RxSchedulers> rxSchedulersProvider) {
        this.interactorProvider = interactorProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
    }

    @Override
    public Object get() {
        return new StarRatingFilterPresenter(this.interactorProvider.get(), this.rxSchedulersProvider.get());
    }
}
