/*
 * Creates a FiltersInteractor from seven providers, calling get() on each one every time its own
 * get() runs, so each invocation yields a new interactor built from the current dependency values.
 * In DaggerFiltersComponent it is wrapped in DoubleCheck, so there it runs once per component.
 */
package com.calbelor.ui.screen.filters;

import com.calbelor.core.filters.Filters;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.filters.Sort;
import com.calbelor.sdk.SearchRepository;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.StringProvider;

import javax.inject.Provider;

public final class FiltersInteractor_Factory implements Provider<FiltersInteractor> {
  public final Provider<BuildInfo> buildInfoProvider;

  public final Provider<DeviceInfo> deviceInfoProvider;

  public final Provider<Filters> filtersProvider;

  public final Provider<FiltersRepository> filtersRepositoryProvider;

  public final Provider<SearchRepository> searchRepositoryProvider;

  public final Provider<Sort> sortProvider;

  public final Provider<StringProvider> stringsProvider;

  public FiltersInteractor_Factory(Provider<BuildInfo> buildInfoProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<Filters> filtersProvider,
      Provider<FiltersRepository> filtersRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider, Provider<Sort> sortProvider,
      Provider<StringProvider> stringsProvider) {
    this.buildInfoProvider = buildInfoProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.filtersProvider = filtersProvider;
    this.filtersRepositoryProvider = filtersRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.sortProvider = sortProvider;
    this.stringsProvider = stringsProvider;
  }

  public static FiltersInteractor_Factory create(Provider<BuildInfo> buildInfoProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<Filters> filtersProvider,
      Provider<FiltersRepository> filtersRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider, Provider<Sort> sortProvider,
      Provider<StringProvider> stringsProvider) {
    // Static shorthand for the constructor, used by the component's initialize.
    return new FiltersInteractor_Factory(buildInfoProvider, deviceInfoProvider, filtersProvider, filtersRepositoryProvider, searchRepositoryProvider, sortProvider, stringsProvider);
  }

  @Override
  public FiltersInteractor get() {
    // Arguments follow the FiltersInteractor constructor's parameter order. A null dependency
    // surfaces here as the NullPointerException thrown by the component's adapter providers,
    // before the interactor is constructed.
    return new FiltersInteractor(buildInfoProvider.get(), deviceInfoProvider.get(), filtersProvider.get(), filtersRepositoryProvider.get(), searchRepositoryProvider.get(), sortProvider.get(), stringsProvider.get());
  }
}
