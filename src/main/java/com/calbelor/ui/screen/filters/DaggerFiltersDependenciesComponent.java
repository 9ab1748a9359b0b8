/*
 * Implements FiltersDependencies by forwarding each getter to one of six upstream API objects
 * stored at construction, so the filters component reaches app-wide services through one
 * interface. ApplicationApi supplies the router and build info, and CoreUtilsApi supplies device
 * info, distance formatting, schedulers and strings. FiltersAnalyticsApi supplies the analytics
 * data and interactor, while the filters repository, profile preferences and search repository
 * come from their own core and SDK APIs. Every getter re-queries its source and rejects a null
 * result; nothing is cached here. The nested Builder collects the APIs before build().
 */
package com.calbelor.ui.screen.filters;

import cyvatix.common.navigation.AppRouter;

import com.calbelor.analytics.filters.FiltersAnalyticsApi;
import com.calbelor.analytics.filters.FiltersAnalyticsData;
import com.calbelor.analytics.filters.FiltersAnalyticsInteractor;
import com.calbelor.analytics.search.SearchAnalyticsApi;
import com.calbelor.app.ApplicationApi;
import com.calbelor.core.filters.CoreFiltersApi;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.profile.CoreProfileApi;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.sdk.CalbelorSdkApi;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.utils.DistanceFormatter;
import com.calbelor.utils.di.CoreUtilsApi;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import java.util.Objects;

public final class DaggerFiltersDependenciesComponent implements FiltersDependencies {
  public final CoreUtilsApi coreUtilsApi;

  public final FiltersAnalyticsApi filtersAnalyticsApi;

  public final ApplicationApi applicationApi;

  public final CoreFiltersApi coreFiltersApi;

  public final CoreProfileApi coreProfileApi;

  public final CalbelorSdkApi calbelorSdkApi;

  public DaggerFiltersDependenciesComponent(ApplicationApi applicationApiParam,
      CoreFiltersApi coreFiltersApiParam, CoreProfileApi coreProfileApiParam,
      CoreUtilsApi coreUtilsApiParam, FiltersAnalyticsApi filtersAnalyticsApiParam,
      CalbelorSdkApi calbelorSdkApiParam, SearchAnalyticsApi searchAnalyticsApiParam) {
    this.applicationApi = applicationApiParam;
    this.coreUtilsApi = coreUtilsApiParam;
    this.filtersAnalyticsApi = filtersAnalyticsApiParam;
    this.coreFiltersApi = coreFiltersApiParam;
    this.coreProfileApi = coreProfileApiParam;
    this.calbelorSdkApi = calbelorSdkApiParam;
  }

  /**
   * Router and build info both come from ApplicationApi; a null from it throws
   * NullPointerException with the shared message.
   */
  @Override
  public AppRouter appRouter() {
    return Objects.requireNonNull(applicationApi.appRouter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BuildInfo buildInfo() {
    return Objects.requireNonNull(applicationApi.buildInfo(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * deviceInfo, distanceFormatter, rxSchedulers and stringProvider all read CoreUtilsApi, so
   * replacing that one API changes all four results.
   */
  @Override
  public DeviceInfo deviceInfo() {
    return Objects.requireNonNull(coreUtilsApi.deviceInfo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DistanceFormatter distanceFormatter() {
    return Objects.requireNonNull(coreUtilsApi.distanceFormatter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FiltersAnalyticsData filtersAnalyticsData() {
    return Objects.requireNonNull(filtersAnalyticsApi.filtersAnalyticsData(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FiltersAnalyticsInteractor filtersAnalyticsInteractor() {
    return Objects.requireNonNull(filtersAnalyticsApi.filtersAnalyticsInteractor(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Called per request: DaggerFiltersComponent's filters() and sort() each reach this method, so
   * CoreFiltersApi is queried again on every call.
   */
  @Override
  public FiltersRepository filtersRepository() {
    return Objects.requireNonNull(coreFiltersApi.filtersRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ProfilePreferences profilePreferences() {
    return Objects.requireNonNull(coreProfileApi.profilePreferences(), "Cannot return null from a non-@Nullable component method");
  }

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

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationApi applicationApi;
    private CoreFiltersApi coreFiltersApi;
    private CoreProfileApi coreProfileApi;
    private CoreUtilsApi coreUtilsApi;
    private FiltersAnalyticsApi filtersAnalyticsApi;
    private CalbelorSdkApi calbelorSdkApi;
    private SearchAnalyticsApi searchAnalyticsApi;

    private Builder() {}

    /**
     * Each setter rejects null immediately with a NullPointerException rather than at build time,
     * and returns this for chaining.
     */
    public Builder applicationComponent(ApplicationApi applicationApi) {
      this.applicationApi = Objects.requireNonNull(applicationApi);
      return this;
    }

    public Builder coreFiltersComponent(CoreFiltersApi coreFiltersApi) {
      this.coreFiltersApi = Objects.requireNonNull(coreFiltersApi);
      return this;
    }

    public Builder coreProfileComponent(CoreProfileApi coreProfileApi) {
      this.coreProfileApi = Objects.requireNonNull(coreProfileApi);
      return this;
    }

    public Builder coreUtilsComponent(CoreUtilsApi coreUtilsApi) {
      this.coreUtilsApi = Objects.requireNonNull(coreUtilsApi);
      return this;
    }

    public Builder filtersAnalyticsComponent(FiltersAnalyticsApi filtersAnalyticsApi) {
      this.filtersAnalyticsApi = Objects.requireNonNull(filtersAnalyticsApi);
      return this;
    }

    public Builder calbelorSdkComponent(CalbelorSdkApi calbelorSdkApi) {
      this.calbelorSdkApi = Objects.requireNonNull(calbelorSdkApi);
      return this;
    }

    public Builder searchAnalyticsComponent(SearchAnalyticsApi searchAnalyticsApi) {
      this.searchAnalyticsApi = Objects.requireNonNull(searchAnalyticsApi);
      return this;
    }

    /**
     * build() checks nothing further: an API whose setter was never called reaches the constructor
     * as null, and the getters that read it fail only when first used.
     */
    public FiltersDependencies build() {
      return new DaggerFiltersDependenciesComponent(applicationApi, coreFiltersApi, coreProfileApi,
          coreUtilsApi, filtersAnalyticsApi, calbelorSdkApi, searchAnalyticsApi);
    }
  }
}
