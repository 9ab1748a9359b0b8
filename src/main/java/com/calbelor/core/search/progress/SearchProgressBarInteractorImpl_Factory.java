/*
 * Builds a SearchProgressBarInteractorImpl from a search repository provider and an Rx schedulers
 * provider. Each get reads both, in that order, and constructs a new interactor.
 */
package com.calbelor.core.search.progress;

import com.calbelor.sdk.SearchRepository;
import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

public final class SearchProgressBarInteractorImpl_Factory implements Provider {
    public final Provider<SearchRepository> searchRepositoryProvider;
    public final Provider<RxSchedulers> rxSchedulersProvider;

    public SearchProgressBarInteractorImpl_Factory(Provider<SearchRepository> searchRepositoryProvider, Provider<RxSchedulers> rxSchedulersProvider) {
        this.searchRepositoryProvider = searchRepositoryProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
    }

    @Override
    public Object get() {
        // A fresh interactor is returned per call, because this factory holds no instance.
        return new SearchProgressBarInteractorImpl(searchRepositoryProvider.get(), rxSchedulersProvider.get());
    }
}
