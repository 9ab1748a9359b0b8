/*
 * Adapts three upstream APIs into RatingFilterDependenciesComponent. Each request is forwarded to
 * the API that owns the service: the filters repository comes from the core filters API,
 * schedulers from the core utils API, and the search repository from the SDK API. The only state
 * kept is the three API references, and every call delegates again without caching. The Builder
 * must receive all three APIs before build() creates the component.
 */
package com.calbelor.ui.screen.filters.rating;

import com.calbelor.core.filters.CoreFiltersApi;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.sdk.CalbelorSdkApi;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.utils.di.CoreUtilsApi;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Preconditions;

public final class DaggerRatingFilterDependenciesComponent implements RatingFilterDependenciesComponent {
  public final CoreFiltersApi coreFiltersApi;
  public final CoreUtilsApi coreUtilsApi;
  public final CalbelorSdkApi calbelorSdkApi;

  /**
   * The parameter order differs from the field order, and build() passes utils, filters and SDK in
   * exactly this order.
   */
  private DaggerRatingFilterDependenciesComponent(CoreUtilsApi coreUtilsApiParam, CoreFiltersApi coreFiltersApiParam,
                                                  CalbelorSdkApi calbelorSdkApiParam) {
    this.coreFiltersApi = coreFiltersApiParam;
    this.coreUtilsApi = coreUtilsApiParam;
    this.calbelorSdkApi = calbelorSdkApiParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Delegates on every call, and a null from the API becomes a NullPointerException here instead
   * of reaching consumers such as the rating filter component.
   */
  @Override
  public FiltersRepository filtersRepository() {
    return Preconditions.checkNotNull(coreFiltersApi.filtersRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RxSchedulers rxSchedulers() {
    return Preconditions.checkNotNull(coreUtilsApi.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchRepository searchRepository() {
    // Same null check applies to the search repository obtained from the SDK API.
    return Preconditions.checkNotNull(calbelorSdkApi.searchRepository(), "Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    public CoreUtilsApi coreUtilsApi;

    public CoreFiltersApi coreFiltersApi;

    public CalbelorSdkApi calbelorSdkApi;

    private Builder() {
    }

    public Builder coreUtilsApi(CoreUtilsApi coreUtilsApi) {
      // Null is rejected at the setter, so the later builder check only catches a setter that was
      // skipped.
      this.coreUtilsApi = Preconditions.checkNotNull(coreUtilsApi);
      return this;
    }

    public Builder coreFiltersApi(CoreFiltersApi coreFiltersApi) {
      this.coreFiltersApi = Preconditions.checkNotNull(coreFiltersApi);
      return this;
    }

    public Builder calbelorSdkApi(CalbelorSdkApi calbelorSdkApi) {
      this.calbelorSdkApi = Preconditions.checkNotNull(calbelorSdkApi);
      return this;
    }

    public RatingFilterDependenciesComponent build() {
      // Checks run in utils, filters, SDK order, so when several APIs are missing the exception
      // names CoreUtilsApi first.
      Preconditions.checkBuilderRequirement(coreUtilsApi, CoreUtilsApi.class);
      Preconditions.checkBuilderRequirement(coreFiltersApi, CoreFiltersApi.class);
      Preconditions.checkBuilderRequirement(calbelorSdkApi, CalbelorSdkApi.class);
      return new DaggerRatingFilterDependenciesComponent(coreUtilsApi, coreFiltersApi, calbelorSdkApi);
    }
  }
}
