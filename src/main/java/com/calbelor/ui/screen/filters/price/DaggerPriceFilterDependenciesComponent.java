/*
 * Implements PriceFilterDependenciesComponent by forwarding its six accessors to five upstream
 * APIs. Profile preferences come from the profile API and both formatters from the search API. The
 * filters repository comes from the filters API, the search repository from the SDK API, and Rx
 * schedulers from the utils API. Each accessor calls through on every request and null-checks the
 * result, so no value is held here beyond the API references. The Builder collects six APIs and
 * rejects nulls as they are set, and build refuses to proceed unless all six were supplied.
 */
package com.calbelor.ui.screen.filters.price;

import com.calbelor.app.ApplicationApi;
import com.calbelor.core.filters.CoreFiltersApi;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.profile.CoreProfileApi;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.core.search.CoreSearchApi;
import com.calbelor.core.search.priceformatter.CurrencySignFormatter;
import com.calbelor.core.search.priceformatter.PriceFormatter;
import com.calbelor.sdk.CalbelorSdkApi;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.utils.di.CoreUtilsApi;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Preconditions;

public final class DaggerPriceFilterDependenciesComponent implements PriceFilterDependenciesComponent {
  public final CoreUtilsApi coreUtilsApi;

  public final CoreProfileApi coreProfileApi;

  public final CalbelorSdkApi calbelorSdkApi;

  public final CoreSearchApi coreSearchApi;

  public final CoreFiltersApi coreFiltersApi;

  private DaggerPriceFilterDependenciesComponent(ApplicationApi applicationApiParam,
      CoreProfileApi coreProfileApiParam, CoreUtilsApi coreUtilsApiParam,
      CoreFiltersApi coreFiltersApiParam, CalbelorSdkApi calbelorSdkApiParam,
      CoreSearchApi coreSearchApiParam) {
    this.coreSearchApi = coreSearchApiParam;
    this.coreUtilsApi = coreUtilsApiParam;
    this.coreFiltersApi = coreFiltersApiParam;
    this.coreProfileApi = coreProfileApiParam;
    this.calbelorSdkApi = calbelorSdkApiParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public ProfilePreferences profilePreferences() {
    // The check turns a null from the upstream API into a NullPointerException with this message,
    // raised at the moment the value is requested.
    return Preconditions.checkNotNull(coreProfileApi.profilePreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PriceFormatter priceFormatter() {
    // The price formatter and the currency sign formatter below both come from the same
    // CoreSearchApi, so replacing that API changes both outputs together.
    return Preconditions.checkNotNull(coreSearchApi.priceFormatter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FiltersRepository filtersRepository() {
    return Preconditions.checkNotNull(coreFiltersApi.filtersRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CurrencySignFormatter currencySignFormatter() {
    return Preconditions.checkNotNull(coreSearchApi.currencySignFormatter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchRepository searchRepository() {
    // Taken from CalbelorSdkApi, not CoreSearchApi; the search API supplies only the two
    // formatters here.
    return Preconditions.checkNotNull(calbelorSdkApi.searchRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RxSchedulers rxSchedulers() {
    // The schedulers are fetched anew from CoreUtilsApi on each call, so any sharing depends on
    // that API.
    return Preconditions.checkNotNull(coreUtilsApi.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    public ApplicationApi applicationApi;

    public CoreUtilsApi coreUtilsApi;

    public CoreProfileApi coreProfileApi;

    public CalbelorSdkApi calbelorSdkApi;

    public CoreSearchApi coreSearchApi;

    public CoreFiltersApi coreFiltersApi;

    private Builder() {
    }

    public Builder applicationApi(ApplicationApi applicationApi) {
      // Each setter fails fast on null and returns the builder for chaining; calling a setter
      // twice keeps the last value.
      this.applicationApi = Preconditions.checkNotNull(applicationApi);
      return this;
    }

    public Builder coreUtilsApi(CoreUtilsApi coreUtilsApi) {
      this.coreUtilsApi = Preconditions.checkNotNull(coreUtilsApi);
      return this;
    }

    public Builder coreProfileApi(CoreProfileApi coreProfileApi) {
      this.coreProfileApi = Preconditions.checkNotNull(coreProfileApi);
      return this;
    }

    public Builder calbelorSdkApi(CalbelorSdkApi calbelorSdkApi) {
      this.calbelorSdkApi = Preconditions.checkNotNull(calbelorSdkApi);
      return this;
    }

    public Builder coreSearchApi(CoreSearchApi coreSearchApi) {
      this.coreSearchApi = Preconditions.checkNotNull(coreSearchApi);
      return this;
    }

    public Builder coreFiltersApi(CoreFiltersApi coreFiltersApi) {
      this.coreFiltersApi = Preconditions.checkNotNull(coreFiltersApi);
      return this;
    }

    public PriceFilterDependenciesComponent build() {
      // The checks run in a fixed order. If several APIs are missing, for example both
      // ApplicationApi and CoreSearchApi, the IllegalStateException names ApplicationApi because
      // it is checked first.
      Preconditions.checkBuilderRequirement(applicationApi, ApplicationApi.class);
      Preconditions.checkBuilderRequirement(coreProfileApi, CoreProfileApi.class);
      Preconditions.checkBuilderRequirement(coreUtilsApi, CoreUtilsApi.class);
      Preconditions.checkBuilderRequirement(coreFiltersApi, CoreFiltersApi.class);
      Preconditions.checkBuilderRequirement(calbelorSdkApi, CalbelorSdkApi.class);
      Preconditions.checkBuilderRequirement(coreSearchApi, CoreSearchApi.class);
      // The constructor takes the APIs in its own positional order, which differs from the setter
      // order. Because every parameter type differs, a mismatched argument would not compile.
      return new DaggerPriceFilterDependenciesComponent(applicationApi, coreProfileApi, coreUtilsApi, coreFiltersApi, calbelorSdkApi, coreSearchApi);
    }
  }
}
