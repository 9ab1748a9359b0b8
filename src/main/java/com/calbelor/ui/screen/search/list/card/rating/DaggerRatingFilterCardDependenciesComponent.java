/*
 * Adapts five feature API objects into the dependency methods the rating filter card needs, with
 * each method forwarding to one API and rejecting a null answer. The builder collects the APIs,
 * requires every one of them before build(), and passes them to the private constructor, which
 * only stores them. Lookups happen on each call, so the component keeps no copies of schedulers,
 * repositories or the analytics interactor.
 */
package com.calbelor.ui.screen.search.list.card.rating;

import com.calbelor.analytics.filters.FiltersAnalyticsApi;
import com.calbelor.analytics.filters.FiltersAnalyticsInteractor;
import com.calbelor.analytics.search.SearchAnalyticsApi;
import com.calbelor.core.filters.CoreFiltersApi;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.sdk.CalbelorSdkApi;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.utils.di.CoreUtilsApi;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Preconditions;

public final class DaggerRatingFilterCardDependenciesComponent implements RatingFilterCardDependenciesComponent {
  public final CalbelorSdkApi calbelorSdkApi;

  public final SearchAnalyticsApi searchAnalyticsApi;

  public final FiltersAnalyticsApi filtersAnalyticsApi;

  public final CoreFiltersApi coreFiltersApi;

  public final CoreUtilsApi coreUtilsApi;

  private DaggerRatingFilterCardDependenciesComponent(CoreUtilsApi coreUtilsApiParam, FiltersAnalyticsApi filtersAnalyticsApiParam, CoreFiltersApi coreFiltersApiParam, CalbelorSdkApi calbelorSdkApiParam, SearchAnalyticsApi searchAnalyticsApiParam) {
    this.calbelorSdkApi = calbelorSdkApiParam;
    this.searchAnalyticsApi = searchAnalyticsApiParam;
    this.filtersAnalyticsApi = filtersAnalyticsApiParam;
    this.coreFiltersApi = coreFiltersApiParam;
    this.coreUtilsApi = coreUtilsApiParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public RxSchedulers rxSchedulers() {
    // Schedulers come from coreUtilsApi; the null check turns a null answer into a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(coreUtilsApi.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FiltersAnalyticsInteractor filtersAnalyticsInteractor() {
    return Preconditions.checkNotNull(filtersAnalyticsApi.filtersAnalyticsInteractor(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchRepository searchRepository() {
    // The search repository is taken from calbelorSdkApi, while the filters repository below comes
    // from coreFiltersApi, so the two repositories have separate sources.
    return Preconditions.checkNotNull(calbelorSdkApi.searchRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FiltersRepository filtersRepository() {
    return Preconditions.checkNotNull(coreFiltersApi.filtersRepository(), "Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    public CoreUtilsApi coreUtilsApi;

    public FiltersAnalyticsApi filtersAnalyticsApi;

    public CoreFiltersApi coreFiltersApi;

    public CalbelorSdkApi calbelorSdkApi;

    public SearchAnalyticsApi searchAnalyticsApi;

    private Builder() {
    }

    public Builder coreUtilsApi(CoreUtilsApi coreUtilsApi) {
      // Each setter rejects null at once, so a null API fails where it is passed instead of later
      // in build().
      this.coreUtilsApi = Preconditions.checkNotNull(coreUtilsApi);
      return this;
    }

    public Builder filtersAnalyticsApi(FiltersAnalyticsApi filtersAnalyticsApi) {
      this.filtersAnalyticsApi = Preconditions.checkNotNull(filtersAnalyticsApi);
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

    public Builder searchAnalyticsApi(SearchAnalyticsApi searchAnalyticsApi) {
      this.searchAnalyticsApi = Preconditions.checkNotNull(searchAnalyticsApi);
      return this;
    }

    /**
     * Every API field must be set through its setter first; the first missing one, in the order
     * checked below, makes build() throw IllegalStateException naming that class.
     */
    public RatingFilterCardDependenciesComponent build() {
      Preconditions.checkBuilderRequirement(coreUtilsApi, CoreUtilsApi.class);
      Preconditions.checkBuilderRequirement(filtersAnalyticsApi, FiltersAnalyticsApi.class);
      Preconditions.checkBuilderRequirement(coreFiltersApi, CoreFiltersApi.class);
      Preconditions.checkBuilderRequirement(calbelorSdkApi, CalbelorSdkApi.class);
      Preconditions.checkBuilderRequirement(searchAnalyticsApi, SearchAnalyticsApi.class);
      // Arguments follow the constructor's parameter order, which differs from the field order;
      // because the parameter types are all distinct, a swap would not compile.
      return new DaggerRatingFilterCardDependenciesComponent(coreUtilsApi, filtersAnalyticsApi, coreFiltersApi, calbelorSdkApi, searchAnalyticsApi);
    }
  }
}
