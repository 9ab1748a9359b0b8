/*
 * Works like the filters factory, but for SearchAnalyticsInteractor: an AnalyticsBundle from the
 * provider is passed, with the stored module, through the static proxy to
 * SearchScreenModule.provideSearchAnalyticsInteractor. create() fixes the module and the provider
 * for the factory's lifetime. Nothing here memoizes, so each get() fetches a bundle and builds a
 * fresh interactor.
 */
package com.calbelor.ui.screen.search;

import com.calbelor.search.SearchInitialData.AnalyticsBundle;
import com.calbelor.search.analytics.SearchAnalyticsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchScreenModule_ProvideSearchAnalyticsInteractorFactory implements Factory<SearchAnalyticsInteractor> {
  private final SearchScreenModule module;

  private final Provider<AnalyticsBundle> analyticsBundleProvider;

  public SearchScreenModule_ProvideSearchAnalyticsInteractorFactory(SearchScreenModule module,
      Provider<AnalyticsBundle> analyticsBundleProvider) {
    this.module = module;
    this.analyticsBundleProvider = analyticsBundleProvider;
  }

  @Override
  public SearchAnalyticsInteractor get() {
    return provideInstance(module, analyticsBundleProvider);
  }

  public static SearchAnalyticsInteractor provideInstance(SearchScreenModule module,
      Provider<AnalyticsBundle> analyticsBundleProvider) {
    // The bundle provider is asked once per interactor, at call time.
    return proxyProvideSearchAnalyticsInteractor(module, analyticsBundleProvider.get());
  }

  public static SearchScreenModule_ProvideSearchAnalyticsInteractorFactory create(
      SearchScreenModule module, Provider<AnalyticsBundle> analyticsBundleProvider) {
    return new SearchScreenModule_ProvideSearchAnalyticsInteractorFactory(module, analyticsBundleProvider);
  }

  public static SearchAnalyticsInteractor proxyProvideSearchAnalyticsInteractor(
      SearchScreenModule instance, AnalyticsBundle analyticsBundle) {
    // The module must not return null; a null result throws NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideSearchAnalyticsInteractor(analyticsBundle), "Cannot return null from a non-@Nullable @Provides method");
  }
}
