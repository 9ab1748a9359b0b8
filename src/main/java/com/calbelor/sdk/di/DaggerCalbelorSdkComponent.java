/*
 * Assembles the SDK's search and currency objects from a CalbelorSdkModule and a
 * CalbelorSdkDependencies instance. initialize creates five adapters that forward to the
 * dependency methods, then four module-backed factories, each wrapped in DoubleCheck. The currency
 * repository is built from the API. The search preferences come from the application and string
 * adapters. The search engine uses the API, schedulers, cached currency repository and build info.
 * The search repository is built from the cached preferences and engine. The three accessors only
 * read those cached providers.
 */
package com.calbelor.sdk.di;

import android.app.Application;

import com.calbelor.api.CalbelorApi;
import com.calbelor.sdk.CurrencyRepository;
import com.calbelor.sdk.SearchPreferences;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.sdk.engine.SearchEngine;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Exposes three SDK objects built by CalbelorSdkModule. Each one is cached, so
 * currencyRepository() returns the same instance the search engine received.
 */
public final class DaggerCalbelorSdkComponent implements CalbelorSdkComponent {
  public Provider<SearchPreferences> provideSearchPreferencesProvider;

  public Provider<SearchRepository> provideSearchRepositoryProvider;

  public Provider<Application> applicationProvider;

  public Provider<StringProvider> stringProvider;

  /**
   * The search engine has no accessor of its own and is reached only through the search
   * repository's factory.
   */
  public Provider<SearchEngine> provideSearchEngineProvider;

  public Provider<CurrencyRepository> provideCurrencyRepositoryProvider;

  public Provider<CalbelorApi> calbelorApiProvider;

  public Provider<RxSchedulers> rxSchedulersProvider;

  public Provider<BuildInfo> buildInfoProvider;

  /**
   * Neither argument is checked here. Each adapter just stores the dependencies reference it is
   * given.
   */
  public DaggerCalbelorSdkComponent(CalbelorSdkModule calbelorSdkModuleParam,
      CalbelorSdkDependencies calbelorSdkDependenciesParam) {

    initialize(calbelorSdkModuleParam, calbelorSdkDependenciesParam);
  }

  /**
   * Unchecked because the raw Provider adapters are assigned to typed fields.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final CalbelorSdkModule calbelorSdkModuleParam,
      final CalbelorSdkDependencies calbelorSdkDependenciesParam) {
    // The API adapter comes first because the currency repository and search engine factories both
    // take it. Each factory holds the provider objects present when it is built, so an input
    // assigned later would be null inside that factory.
    this.calbelorApiProvider = new com_calbelor_sdk_di_CalbelorSdkDependencies_calbelorApi(calbelorSdkDependenciesParam);
    this.provideCurrencyRepositoryProvider = DoubleCheck.provider(new CalbelorSdkModule_ProvideCurrencyRepositoryFactory(calbelorSdkModuleParam, calbelorApiProvider));
    this.applicationProvider = new com_calbelor_sdk_di_CalbelorSdkDependencies_application(calbelorSdkDependenciesParam);
    this.stringProvider = new com_calbelor_sdk_di_CalbelorSdkDependencies_stringProvider(calbelorSdkDependenciesParam);
    // The preferences provider is cached, and the same provider is passed to the search repository
    // factory below. That makes searchPreferences() and the search repository share one
    // preferences object.
    this.provideSearchPreferencesProvider = DoubleCheck.provider(new CalbelorSdkModule_ProvideSearchPreferencesFactory(calbelorSdkModuleParam, applicationProvider, stringProvider));
    this.rxSchedulersProvider = new com_calbelor_sdk_di_CalbelorSdkDependencies_rxSchedulers(calbelorSdkDependenciesParam);
    this.buildInfoProvider = new com_calbelor_sdk_di_CalbelorSdkDependencies_buildInfo(calbelorSdkDependenciesParam);
    // Every input to the engine is assigned above this line. The schedulers and build-info
    // adapters are used by no other factory.
    this.provideSearchEngineProvider = DoubleCheck.provider(new CalbelorSdkModule_ProvideSearchEngineFactory(calbelorSdkModuleParam, calbelorApiProvider, rxSchedulersProvider, provideCurrencyRepositoryProvider, buildInfoProvider));
    // Assigned last because it needs the two cached providers built just before it.
    this.provideSearchRepositoryProvider = DoubleCheck.provider(new CalbelorSdkModule_ProvideSearchRepositoryFactory(calbelorSdkModuleParam, provideSearchPreferencesProvider, provideSearchEngineProvider));
  }

  @Override
  public CurrencyRepository currencyRepository() {
    // Returns the instance cached on first resolution, whether that came from this call or from
    // building the search engine.
    return provideCurrencyRepositoryProvider.get();
  }

  @Override
  public SearchPreferences searchPreferences() {
    return provideSearchPreferencesProvider.get();
  }

  @Override
  public SearchRepository searchRepository() {
    // Resolving the repository goes through its factory and the cached preferences and engine
    // providers. Repeat calls return the first instance.
    return provideSearchRepositoryProvider.get();
  }

  /**
   * Not cached: every get() calls buildInfo() again on the dependencies object.
   */
  public static class com_calbelor_sdk_di_CalbelorSdkDependencies_buildInfo implements Provider {
    public final CalbelorSdkDependencies calbelorSdkDependencies;

    public com_calbelor_sdk_di_CalbelorSdkDependencies_buildInfo(CalbelorSdkDependencies calbelorSdkDependencies) {
      this.calbelorSdkDependencies = calbelorSdkDependencies;
    }

    @Override
    public Object get() {
      // A null from the dependencies object becomes a NullPointerException with this message.
      return Objects.requireNonNull(calbelorSdkDependencies.buildInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_calbelor_sdk_di_CalbelorSdkDependencies_rxSchedulers implements Provider {
    public final CalbelorSdkDependencies calbelorSdkDependencies;

    public com_calbelor_sdk_di_CalbelorSdkDependencies_rxSchedulers(CalbelorSdkDependencies calbelorSdkDependencies) {
      this.calbelorSdkDependencies = calbelorSdkDependencies;
    }

    @Override
    public Object get() {
      // Only the search engine factory takes this adapter.
      return Objects.requireNonNull(calbelorSdkDependencies.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_calbelor_sdk_di_CalbelorSdkDependencies_stringProvider implements Provider {
    public final CalbelorSdkDependencies calbelorSdkDependencies;

    public com_calbelor_sdk_di_CalbelorSdkDependencies_stringProvider(CalbelorSdkDependencies calbelorSdkDependencies) {
      this.calbelorSdkDependencies = calbelorSdkDependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(calbelorSdkDependencies.stringProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_calbelor_sdk_di_CalbelorSdkDependencies_application implements Provider {
    public final CalbelorSdkDependencies calbelorSdkDependencies;

    public com_calbelor_sdk_di_CalbelorSdkDependencies_application(CalbelorSdkDependencies calbelorSdkDependencies) {
      this.calbelorSdkDependencies = calbelorSdkDependencies;
    }

    @Override
    public Object get() {
      // Only the search preferences factory needs this adapter, together with the string adapter.
      return Objects.requireNonNull(calbelorSdkDependencies.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_calbelor_sdk_di_CalbelorSdkDependencies_calbelorApi implements Provider {
    public final CalbelorSdkDependencies calbelorSdkDependencies;

    public com_calbelor_sdk_di_CalbelorSdkDependencies_calbelorApi(CalbelorSdkDependencies calbelorSdkDependencies) {
      this.calbelorSdkDependencies = calbelorSdkDependencies;
    }

    @Override
    public Object get() {
      // Two factories read this adapter, and since it is not cached, each get() asks the
      // dependencies object again.
      return Objects.requireNonNull(calbelorSdkDependencies.calbelorApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
