/*
 * Produces a GatesPresenter by resolving five providers (search repository, device info, developer
 * preferences, strings and schedulers) and passing them in that order. Each get() builds a new
 * presenter, so any sharing comes from a wrapper such as the DoubleCheck used by
 * DaggerGatesComponent.
 */
package com.calbelor.ui.screen.search.gates;

import com.calbelor.core.developer.preferences.DeveloperPreferences;
import com.calbelor.sdk.SearchRepository;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

public final class GatesPresenter_Factory implements Provider<GatesPresenter> {
  public final Provider<SearchRepository> searchRepositoryProvider;

  public final Provider<DeviceInfo> deviceInfoProvider;

  public final Provider<DeveloperPreferences> developerPreferencesProvider;

  public final Provider<StringProvider> stringProvider;

  public final Provider<RxSchedulers> rxSchedulersProvider;

  /**
   * Only stores the providers and calls none of them, so a dependency that fails is reported only
   * when get() runs.
   */
  public GatesPresenter_Factory(Provider<SearchRepository> searchRepositoryProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<StringProvider> stringProvider, Provider<RxSchedulers> rxSchedulersProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.stringProvider = stringProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public GatesPresenter get() {
    // Providers are invoked once each, in argument order, immediately before construction.
    return new GatesPresenter(searchRepositoryProvider.get(),
        deviceInfoProvider.get(),
        developerPreferencesProvider.get(),
        stringProvider.get(),
        rxSchedulersProvider.get());
  }
}
