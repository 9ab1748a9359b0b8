package com.calbelor.dependencies.impl;

import com.calbelor.app.ApplicationApi;
import com.calbelor.core.profile.CoreProfileApi;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.core.search.di.CoreSearchDependencies;
import com.calbelor.sdk.CurrencyRepository;
import com.calbelor.sdk.CalbelorSdkApi;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.utils.di.CoreUtilsApi;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.rx.RxSchedulers;

import java.util.Objects;

/**
 * Forwards search dependencies to four provider Apis without caching. A null result throws a
 * NullPointerException at the call.
 */
public final class DaggerCoreSearchDependenciesComponent implements CoreSearchDependencies {
  public final ApplicationApi applicationApi;

  public final CoreProfileApi coreProfileApi;

  public final CoreUtilsApi coreUtilsApi;

  public final CalbelorSdkApi calbelorSdkApi;

  public DaggerCoreSearchDependenciesComponent(ApplicationApi applicationApi,
      CoreProfileApi coreProfileApi, CoreUtilsApi coreUtilsApi,
      CalbelorSdkApi calbelorSdkApi) {
    this.applicationApi = applicationApi;
    this.calbelorSdkApi = calbelorSdkApi;
    this.coreProfileApi = coreProfileApi;
    this.coreUtilsApi = coreUtilsApi;
  }

  @Override
  public SearchRepository searchRepository() {
    return Objects.requireNonNull(calbelorSdkApi.searchRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RxSchedulers rxSchedulers() {
    return Objects.requireNonNull(coreUtilsApi.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CurrencyRepository currencyRepository() {
    // The search and currency repositories both come from calbelorSdkApi.
    return Objects.requireNonNull(calbelorSdkApi.currencyRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ProfilePreferences profilePreferences() {
    return Objects.requireNonNull(coreProfileApi.profilePreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BuildInfo buildInfo() {
    // applicationApi is read only here, for BuildInfo.
    return Objects.requireNonNull(applicationApi.buildInfo(), "Cannot return null from a non-@Nullable component method");
  }
}
