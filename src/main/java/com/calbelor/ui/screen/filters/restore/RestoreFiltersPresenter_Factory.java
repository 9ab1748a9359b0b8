/*
 * Creates a new RestoreFiltersPresenter on each get() from four providers: search repository,
 * filters analytics data, filters interactor and schedulers. It holds no state beyond those
 * providers and does no caching; the restore component wraps it in DoubleCheck to get one
 * presenter per component.
 */
package com.calbelor.ui.screen.filters.restore;

import com.calbelor.analytics.filters.FiltersAnalyticsData;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.filters.FiltersInteractor;
import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

public final class RestoreFiltersPresenter_Factory implements Provider<RestoreFiltersPresenter> {
    public final Provider<FiltersAnalyticsData> filtersAnalyticsDataProvider;

    public final Provider<FiltersInteractor> filtersInteractorProvider;

    public final Provider<RxSchedulers> rxSchedulersProvider;

    public final Provider<SearchRepository> searchRepositoryProvider;

    /**
     * The parameters follow the presenter constructor's order, which differs from the field
     * declaration order; the restore component passes its providers positionally in this order.
     */
    public RestoreFiltersPresenter_Factory(
            Provider<SearchRepository> searchRepositoryProvider,
            Provider<FiltersAnalyticsData> filtersAnalyticsDataProvider,
            Provider<FiltersInteractor> filtersInteractorProvider,
            Provider<RxSchedulers> rxSchedulersProvider) {
        this.searchRepositoryProvider = searchRepositoryProvider;
        this.filtersAnalyticsDataProvider = filtersAnalyticsDataProvider;
        this.filtersInteractorProvider = filtersInteractorProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
    }

    /**
     * Java evaluates the arguments left to right, so the search repository is fetched first and
     * schedulers last; if one provider throws, construction stops before the later providers are
     * asked.
     */
    @Override
    public RestoreFiltersPresenter get() {
        return new RestoreFiltersPresenter(searchRepositoryProvider.get(),
                filtersAnalyticsDataProvider.get(), filtersInteractorProvider.get(),
                rxSchedulersProvider.get());
    }
}
