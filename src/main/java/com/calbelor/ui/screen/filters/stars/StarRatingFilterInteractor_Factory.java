/*
 * Provider that builds a new StarRatingFilterInteractor on each get() from the current Filters and
 * SearchRepository of its two providers. One instance per component comes from the DoubleCheck
 * wrapper that the star-rating component puts around it.
 */
package com.calbelor.ui.screen.filters.stars;

import com.calbelor.core.filters.Filters;
import com.calbelor.sdk.SearchRepository;

import javax.inject.Provider;

public final class StarRatingFilterInteractor_Factory implements Provider {
    public final Provider<Filters> filtersProvider;
    public final Provider<SearchRepository> searchRepositoryProvider;

    public StarRatingFilterInteractor_Factory(Provider<Filters> filtersProvider, Provider<SearchRepository> searchRepositoryProvider) {
        this.filtersProvider = filtersProvider;
        this.searchRepositoryProvider = searchRepositoryProvider;
    }

    @Override
    public Object get() {
        return new StarRatingFilterInteractor(this.filtersProvider.get(), this.searchRepositoryProvider.get());
    }
}
