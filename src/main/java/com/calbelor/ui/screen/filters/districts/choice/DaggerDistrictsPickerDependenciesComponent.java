/*
 * Implements DistrictsPickerDependencies by forwarding each accessor to one of four API objects
 * given to the constructor, rejecting null results with a NullPointerException. Nothing is cached,
 * so each call goes to the underlying API again.
 */
package com.calbelor.ui.screen.filters.districts.choice;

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

public final class DaggerDistrictsPickerDependenciesComponent
    implements DistrictsPickerDependencies {
  public final CoreUtilsApi coreUtilsApi;
  public final CoreFiltersApi coreFiltersApi;
  public final CalbelorSdkApi calbelorSdkApi;
  public final ApplicationApi applicationApi;
  /**
   * References are stored without null checks, so a null API fails only when one of its accessors
   * is first called, as a NullPointerException from the dereference.
   */
  public DaggerDistrictsPickerDependenciesComponent(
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
   * Only buildInfo comes from ApplicationApi. deviceInfo, rxSchedulers and stringProvider come
   * from CoreUtilsApi, filtersRepository comes from CoreFiltersApi, and searchRepository comes
   * from CalbelorSdkApi.
   */
  @Override
  public BuildInfo buildInfo() {
    return Objects.requireNonNull(
        applicationApi.buildInfo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DeviceInfo deviceInfo() {
    // One CoreUtilsApi instance backs device info, schedulers and strings, so replacing it changes
    // all three.
    return Objects.requireNonNull(
        coreUtilsApi.deviceInfo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FiltersRepository filtersRepository() {
    return Objects.requireNonNull(
        coreFiltersApi.filtersRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RxSchedulers rxSchedulers() {
    return Objects.requireNonNull(
        coreUtilsApi.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchRepository searchRepository() {
    // DaggerDistrictsPickerComponent applies the same null check to this result again, so a null
    // result is already rejected here before that second check.
    return Objects.requireNonNull(
        calbelorSdkApi.searchRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StringProvider stringProvider() {
    return Objects.requireNonNull(
        coreUtilsApi.stringProvider(), "Cannot return null from a non-@Nullable component method");
  }
}
