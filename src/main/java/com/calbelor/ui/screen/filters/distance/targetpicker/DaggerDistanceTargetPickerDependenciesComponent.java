/*
 * Implements the target picker's dependency interface by delegating each method to one of four
 * outside API objects and rejecting a null result with NullPointerException. Nothing is cached:
 * each call goes back to the API, so any reuse of instances is up to those APIs.
 */
package com.calbelor.ui.screen.filters.distance.targetpicker;

import cyvatix.common.navigation.AppRouter;

import com.calbelor.app.ApplicationApi;
import com.calbelor.core.filters.CoreFiltersApi;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.sdk.CalbelorSdkApi;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.utils.di.CoreUtilsApi;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import java.util.Objects;

public final class DaggerDistanceTargetPickerDependenciesComponent
        implements DistanceTargetPickerDependencies {
    /**
     * The four APIs are stored as given and are not checked for null. A null API surfaces only
     * when a method that uses it is called, as a NullPointerException thrown from inside that
     * method.
     */
    public final ApplicationApi applicationApi;

    public final CoreUtilsApi coreUtilsApi;

    public final CoreFiltersApi coreFiltersApi;

    public final CalbelorSdkApi calbelorSdkApi;

    public DaggerDistanceTargetPickerDependenciesComponent(ApplicationApi applicationApi, CoreUtilsApi coreUtilsApi,
            CoreFiltersApi coreFiltersApi, CalbelorSdkApi calbelorSdkApi) {
        this.applicationApi = applicationApi;
        this.coreFiltersApi = coreFiltersApi;
        this.coreUtilsApi = coreUtilsApi;
        this.calbelorSdkApi = calbelorSdkApi;
    }

    @Override
    public AppRouter appRouter() {
        // A null from applicationApi.appRouter() fails here with the stated message, rather than
        // later in the code that uses the router.
        return Objects.requireNonNull(applicationApi.appRouter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public FiltersRepository filtersRepository() {
        // filtersRepository is the only method backed by coreFiltersApi.
        return Objects.requireNonNull(coreFiltersApi.filtersRepository(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public RxSchedulers rxSchedulers() {
        // rxSchedulers and stringProvider both come from coreUtilsApi. ApplicationApi and
        // CalbelorSdkApi each supply one method.
        return Objects.requireNonNull(coreUtilsApi.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SearchRepository searchRepository() {
        return Objects.requireNonNull(calbelorSdkApi.searchRepository(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public StringProvider stringProvider() {
        return Objects.requireNonNull(coreUtilsApi.stringProvider(), "Cannot return null from a non-@Nullable component method");
    }
}
