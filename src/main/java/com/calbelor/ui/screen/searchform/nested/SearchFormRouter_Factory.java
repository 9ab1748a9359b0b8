/*
 * Creates a SearchFormRouter on each get() call from five providers, one of them for
 * SearchFormFeatureComponent. It resolves each provider only when get() runs and passes the
 * results by position to the router constructor.
 */
package com.calbelor.ui.screen.searchform.nested;

import cyvatix.common.navigation.AppRouter;

import com.calbelor.ui.screen.searchform.nested.interactor.SearchFormDataInteractor;
import com.calbelor.ui.screen.searchform.nested.navigator.SearchFormFeatureExternalNavigator;
import com.ixdelia.utils.resources.StringProvider;

import javax.inject.Provider;

public final class SearchFormRouter_Factory implements Provider {
  public final Provider<SearchFormFeatureComponent> componentProvider;

  public final Provider<AppRouter> routerProvider;

  public final Provider<StringProvider> stringsProvider;

  public final Provider<SearchFormFeatureExternalNavigator> externalNavigatorProvider;

  public final Provider<SearchFormDataInteractor> dataInteractorProvider;

  /**
   * Stores the providers without resolving them, so the component and the other dependencies need
   * not exist until get() is invoked.
   */
  public SearchFormRouter_Factory(
      Provider<SearchFormFeatureComponent> componentProvider,
      Provider<AppRouter> routerProvider,
      Provider<StringProvider> stringsProvider,
      Provider<SearchFormFeatureExternalNavigator> externalNavigatorProvider,
      Provider<SearchFormDataInteractor> dataInteractorProvider) {
    this.componentProvider = componentProvider;
    this.routerProvider = routerProvider;
    this.stringsProvider = stringsProvider;
    this.externalNavigatorProvider = externalNavigatorProvider;
    this.dataInteractorProvider = dataInteractorProvider;
  }

  @Override
  public Object get() {
    // There is no caching here, so two get() calls build two routers unless the caller wraps this
    // factory, as DoubleCheck.provider does for the root presenter.
    return new SearchFormRouter(
        componentProvider.get(),
        routerProvider.get(),
        stringsProvider.get(),
        externalNavigatorProvider.get(),
        dataInteractorProvider.get());
  }
}
