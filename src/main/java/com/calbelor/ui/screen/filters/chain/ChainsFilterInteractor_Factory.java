/*
 * Builds a new ChainsFilterInteractor on every get() call, pulling its four dependencies from the
 * Providers handed to the constructor. Nothing is cached here, so each call asks every Provider
 * afresh and returns a separate interactor; whether the dependencies are shared depends only on
 * what those Providers return.
 */
package com.calbelor.ui.screen.filters.chain;

import com.calbelor.core.filters.Filters;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.filters.FiltersInteractor;
import com.ixdelia.utils.resources.StringProvider;

import javax.inject.Provider;

/**
 * @see ChainsFilterInteractor
 */
public final class ChainsFilterInteractor_Factory implements Provider {
    public final Provider<Filters> filtersProvider;

    public final Provider<SearchRepository> searchRepositoryProvider;

    public final Provider<FiltersInteractor> filtersInteractorProvider;

    public final Provider<StringProvider> stringsProvider;

    public ChainsFilterInteractor_Factory(
            Provider<Filters> filtersProvider,
            Provider<SearchRepository> searchRepositoryProvider,
            Provider<FiltersInteractor> filtersInteractorProvider,
            Provider<StringProvider> stringsProvider) {
        this.filtersProvider = filtersProvider;
        this.searchRepositoryProvider = searchRepositoryProvider;
        this.filtersInteractorProvider = filtersInteractorProvider;
        this.stringsProvider = stringsProvider;
    }

    @Override
    public Object get() {
        // Arguments are resolved in constructor-parameter order: filters, search repository,
        // filters interactor, strings.
        return new ChainsFilterInteractor(
                filtersProvider.get(), searchRepositoryProvider.get(), filtersInteractorProvider.get(), stringsProvider.get());
    }
}
