/*
 * Implements ChainsPickerDependencies by forwarding each accessor to one of four API objects given
 * at construction: build info from ApplicationApi; device info, schedulers and strings from
 * CoreUtilsApi; the filters repository from CoreFiltersApi; and the search repository from
 * CalbelorSdkApi. Nothing is cached, so every call reaches the underlying API again, and a null
 * result becomes a NullPointerException with the same message.
 */
package com.calbelor.ui.screen.filters.chain.choice;

import com.calbelor.app.ApplicationApi;
import com.calbelor.core.filters.CoreFiltersApi;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.sdk.CalbelorSdkApi;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.utils.di.CoreUtilsApi;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import java.util.Objects;

public final class DaggerChainsPickerDependenciesComponent implements ChainsPickerDependencies {
    public final ApplicationApi applicationApi;

    public final CoreUtilsApi coreUtilsApi;

    public final CoreFiltersApi coreFiltersApi;

    public final CalbelorSdkApi calbelorSdkApi;

    /**
     * Arguments are stored as given and not checked for null, so a missing API shows up only when
     * one of its accessors is first called.
     */
    public DaggerChainsPickerDependenciesComponent(ApplicationApi applicationApi, CoreUtilsApi coreUtilsApi,
            CoreFiltersApi coreFiltersApi, CalbelorSdkApi calbelorSdkApi) {
        this.applicationApi = applicationApi;
        this.coreUtilsApi = coreUtilsApi;
        this.coreFiltersApi = coreFiltersApi;
        this.calbelorSdkApi = calbelorSdkApi;
    }

    @Override
    public BuildInfo buildInfo() {
        return Objects.requireNonNull(applicationApi.buildInfo(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public DeviceInfo deviceInfo() {
        return Objects.requireNonNull(coreUtilsApi.deviceInfo(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public FiltersRepository filtersRepository() {
        return Objects.requireNonNull(coreFiltersApi.filtersRepository(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Within this wiring, only DaggerChainsPickerComponent.presenter() uses it; none of that
     * component's adapter Providers does.
     */
    @Override
    public RxSchedulers rxSchedulers() {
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
