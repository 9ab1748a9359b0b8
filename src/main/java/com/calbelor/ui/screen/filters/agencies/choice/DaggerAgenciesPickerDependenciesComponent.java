/*
 * Implements AgenciesPickerDependencies by forwarding each accessor to one of four API objects
 * given at construction. Strings, schedulers and device info come from CoreUtilsApi, the search
 * repository from CalbelorSdkApi, the filters repository from CoreFiltersApi, and build info from
 * ApplicationApi. Nothing is cached: every call reaches the backing API again, and a null result
 * throws NullPointerException with the message shown.
 */
package com.calbelor.ui.screen.filters.agencies.choice;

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

public final class DaggerAgenciesPickerDependenciesComponent implements AgenciesPickerDependencies {
  public final CoreUtilsApi coreUtilsApi;

  public final CoreFiltersApi coreFiltersApi;

  public final CalbelorSdkApi calbelorSdkApi;

  public final ApplicationApi applicationApi;

  /**
   * Parameters arrive in a different order from the field declarations, so positional callers must
   * follow this signature. A null API is not rejected here; it fails only when an accessor that
   * uses it is first called.
   */
  public DaggerAgenciesPickerDependenciesComponent(
      ApplicationApi applicationApiParam,
      CoreUtilsApi coreUtilsApiParam,
      CoreFiltersApi coreFiltersApiParam,
      CalbelorSdkApi calbelorSdkApiParam) {
    this.applicationApi = applicationApiParam;
    this.coreUtilsApi = coreUtilsApiParam;
    this.coreFiltersApi = coreFiltersApiParam;
    this.calbelorSdkApi = calbelorSdkApiParam;
  }

  /**
   * Like every accessor here, this turns a missing value into a NullPointerException at first use
   * rather than at construction.
   */
  @Override
  public StringProvider stringProvider() {
    return Objects.requireNonNull(
        coreUtilsApi.stringProvider(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchRepository searchRepository() {
    return Objects.requireNonNull(
        calbelorSdkApi.searchRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FiltersRepository filtersRepository() {
    return Objects.requireNonNull(
        coreFiltersApi.filtersRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * presenter() in DaggerAgenciesPickerComponent calls this directly, since that component has no
   * provider for schedulers.
   */
  @Override
  public RxSchedulers rxSchedulers() {
    return Objects.requireNonNull(
        coreUtilsApi.rxSchedulers(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DeviceInfo deviceInfo() {
    return Objects.requireNonNull(
        coreUtilsApi.deviceInfo(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * This is the only accessor backed by ApplicationApi.
   */
  @Override
  public BuildInfo buildInfo() {
    return Objects.requireNonNull(
        applicationApi.buildInfo(),
        "Cannot return null from a non-@Nullable component method");
  }
}
