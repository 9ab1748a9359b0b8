/*
 * Implements HotelNamePickerDependencies by forwarding each of its three methods to one upstream
 * API object and rejecting null results. Nothing is cached, so every call reaches the upstream API
 * again and returns whatever it supplies at that moment.
 */
package com.calbelor.ui.screen.filters.name.picker;

import com.calbelor.core.filters.CoreFiltersApi;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.sdk.CalbelorSdkApi;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.utils.di.CoreUtilsApi;
import com.ixdelia.utils.rx.RxSchedulers;

import java.util.Objects;

public final class DaggerHotelNamePickerDependenciesComponent implements
        HotelNamePickerDependencies {
    public final CalbelorSdkApi calbelorSdkApi;

    public final CoreUtilsApi coreUtilsApi;

    public final CoreFiltersApi coreFiltersApi;

    /**
     * coreUtilsApi supplies schedulers, coreFiltersApi supplies the filters repository, and
     * calbelorSdkApi supplies the search repository. Parameter order differs from field order.
     */
    public DaggerHotelNamePickerDependenciesComponent(
            CoreUtilsApi coreUtilsApiParam,
            CoreFiltersApi coreFiltersApiParam,
            CalbelorSdkApi calbelorSdkApiParam) {
        this.calbelorSdkApi = calbelorSdkApiParam;
        this.coreUtilsApi = coreUtilsApiParam;
        this.coreFiltersApi = coreFiltersApiParam;
    }

    /**
     * Throws NullPointerException with this message when coreFiltersApi returns null; the same
     * check guards rxSchedulers() and searchRepository() below, so a null from any upstream API
     * fails at this boundary rather than later inside the interactor or presenter.
     */
    @Override
    public FiltersRepository filtersRepository() {
        return Objects.requireNonNull(coreFiltersApi.filtersRepository(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public RxSchedulers rxSchedulers() {
        return Objects.requireNonNull(coreUtilsApi.rxSchedulers(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SearchRepository searchRepository() {
        return Objects.requireNonNull(calbelorSdkApi.searchRepository(),
                "Cannot return null from a non-@Nullable component method");
    }
}
