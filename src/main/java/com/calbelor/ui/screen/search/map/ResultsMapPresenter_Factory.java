/*
 * Creates ResultsMapPresenter instances from ten providers: the map interactor, build and device
 * info, Rx schedulers, search preferences and parameters, the app router, the search router, a
 * ResultsMapRouter and the user location interactor. The constructor keeps only the providers.
 * Each get resolves all ten in argument order and builds a new presenter from them.
 */
package com.calbelor.ui.screen.search.map;

import cyvatix.common.navigation.AppRouter;

import com.calbelor.sdk.SearchPreferences;
import com.calbelor.sdk.model.SearchParams;
import com.calbelor.ui.screen.map.UserLocationInteractor;
import com.calbelor.ui.screen.search.SearchRouter;
import com.calbelor.ui.screen.search.map.interactor.ResultsMapInteractor;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

public final class ResultsMapPresenter_Factory implements Provider {
  public final Provider<ResultsMapInteractor> interactorProvider;

  public final Provider<BuildInfo> buildInfoProvider;

  public final Provider<RxSchedulers> rxSchedulersProvider;

  public final Provider<SearchPreferences> searchPreferencesProvider;

  public final Provider<AppRouter> appRouterProvider;

  public final Provider<SearchRouter> searchRouterProvider;

  /**
   * Supplies a ResultsMapRouter, a type that has its own factory in this package.
   */
  public final Provider<ResultsMapRouter> mapRouterProvider;

  public final Provider<SearchParams> searchParamsProvider;

  public final Provider<DeviceInfo> deviceInfoProvider;

  public final Provider<UserLocationInteractor> userLocationInteractorProvider;

  /**
   * The three router dependencies arrive as different types (AppRouter, SearchRouter,
   * ResultsMapRouter), so they cannot be swapped by mistake at a call site.
   */
  public ResultsMapPresenter_Factory(Provider<ResultsMapInteractor> interactorProvider,
      Provider<BuildInfo> buildInfoProvider, Provider<RxSchedulers> rxSchedulersProvider,
      Provider<SearchPreferences> searchPreferencesProvider, Provider<AppRouter> appRouterProvider,
      Provider<SearchRouter> searchRouterProvider, Provider<ResultsMapRouter> mapRouterProvider,
      Provider<SearchParams> searchParamsProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<UserLocationInteractor> userLocationInteractorProvider) {
    this.interactorProvider = interactorProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.searchPreferencesProvider = searchPreferencesProvider;
    this.appRouterProvider = appRouterProvider;
    this.searchRouterProvider = searchRouterProvider;
    this.mapRouterProvider = mapRouterProvider;
    this.searchParamsProvider = searchParamsProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.userLocationInteractorProvider = userLocationInteractorProvider;
  }

  @Override
  public Object get() {
    // Every call produces a separate presenter. Its search parameters and location interactor are
    // whatever the providers return at this moment.
    return new ResultsMapPresenter(interactorProvider.get(), buildInfoProvider.get(), rxSchedulersProvider.get(), searchPreferencesProvider.get(), appRouterProvider.get(), searchRouterProvider.get(), mapRouterProvider.get(), searchParamsProvider.get(), deviceInfoProvider.get(), userLocationInteractorProvider.get());
  }
}
