/*
 * Provider that builds a new ReviewsCountFilterInteractor on every get(), pulling a Filters and a
 * SearchRepository from its two providers at that moment. Reuse of one instance comes from
 * wrapping it, as the reviews-count component does with DoubleCheck.
 */
package com.calbelor.ui.screen.filters.reviewscount;

import com.calbelor.core.filters.Filters;
import com.calbelor.sdk.SearchRepository;

import javax.inject.Provider;

public final class ReviewsCountFilterInteractor_Factory implements Provider {
    public final Provider<Filters> filtersProvider;
    public final Provider<SearchRepository> searchRepositoryProvider;

    public ReviewsCountFilterInteractor_Factory(Provider<Filters> filtersProvider, Provider<SearchRepository> searchRepositoryProvider) {
        this.filtersProvider = filtersProvider;
        this.searchRepositoryProvider = searchRepositoryProvider;
    }

    @Override
    public Object get() {
        return new ReviewsCountFilterInteractor(this.filtersProvider.get(), this.searchRepositoryProvider.get());
    }
}
