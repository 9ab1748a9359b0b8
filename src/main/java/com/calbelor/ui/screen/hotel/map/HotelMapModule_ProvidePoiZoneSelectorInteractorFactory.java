/*
 * Supplies a PoiZoneSelectorInteractor to a Dagger object graph by delegating to
 * HotelMapModule.providePoiZoneSelectorInteractor. Each get() call resolves the three stored
 * providers and passes their values, with the module, to the static helper, which rejects a null
 * result. Nothing is cached here, so repeated get() calls invoke the module method again each
 * time.
 */
package com.calbelor.ui.screen.hotel.map;

import com.calbelor.api.CalbelorApi;
import com.calbelor.ui.screen.hotel.main.HotelScreenInitialData;
import com.calbelor.ui.screen.map.poizone.selector.PoiZoneSelectorInteractor;
import com.ixdelia.utils.resources.StringProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HotelMapModule_ProvidePoiZoneSelectorInteractorFactory implements Factory<PoiZoneSelectorInteractor> {
  public final HotelMapModule module;

  public final Provider<CalbelorApi> apiProvider;

  public final Provider<HotelScreenInitialData> initialDataProvider;

  public final Provider<StringProvider> stringProvider;

  public HotelMapModule_ProvidePoiZoneSelectorInteractorFactory(HotelMapModule module,
      Provider<CalbelorApi> apiProvider, Provider<HotelScreenInitialData> initialDataProvider,
      Provider<StringProvider> stringProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.initialDataProvider = initialDataProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public PoiZoneSelectorInteractor get() {
    // The providers are queried only at this point, not in the constructor, so the API, initial
    // data and string dependencies are looked up only when an interactor is requested.
    return proxyProvidePoiZoneSelectorInteractor(module, apiProvider.get(), initialDataProvider.get(), stringProvider.get());
  }

  /**
   * Same effect as the constructor; the providers are stored without being called.
   */
  public static HotelMapModule_ProvidePoiZoneSelectorInteractorFactory create(
      HotelMapModule module, Provider<CalbelorApi> apiProvider,
      Provider<HotelScreenInitialData> initialDataProvider,
      Provider<StringProvider> stringProvider) {
    return new HotelMapModule_ProvidePoiZoneSelectorInteractorFactory(module, apiProvider, initialDataProvider, stringProvider);
  }

  public static PoiZoneSelectorInteractor proxyProvidePoiZoneSelectorInteractor(
      HotelMapModule instance, CalbelorApi api, HotelScreenInitialData initialData,
      StringProvider stringProvider) {
    // checkNotNull throws a NullPointerException carrying this message if the module method
    // returns null.
    return Preconditions.checkNotNull(instance.providePoiZoneSelectorInteractor(api, initialData, stringProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
