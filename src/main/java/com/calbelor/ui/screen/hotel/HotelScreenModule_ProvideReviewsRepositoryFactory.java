/*
 * Supplies a HotelReviewsRepository to Dagger's dependency graph by calling
 * HotelScreenModule.provideReviewsRepository with six dependencies drawn from Provider fields.
 * get() resolves each provider and passes the values to the static proxy method, which refuses a
 * null result. create() builds a factory from the module and providers without resolving anything.
 * Nothing is cached here, so each get() calls the module method again and queries every provider
 * afresh.
 */
package com.calbelor.ui.screen.hotel;

import com.calbelor.api.CalbelorApi;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.ui.screen.hotel.main.HotelScreenInitialData;
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository;
import com.calbelor.ui.screen.hotel.repo.HotelReviewsRepository;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.ValueProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HotelScreenModule_ProvideReviewsRepositoryFactory implements Factory<HotelReviewsRepository> {
  /**
   * Held so the static proxy can invoke provideReviewsRepository on this module instance.
   */
  public final HotelScreenModule module;

  public final Provider<HotelScreenInitialData> initialDataProvider;

  public final Provider<ProfilePreferences> profilePreferencesProvider;

  public final Provider<HotelOffersRepository> offersRepositoryProvider;

  public final Provider<CalbelorApi> apiProvider;

  public final Provider<DeviceInfo> deviceInfoProvider;

  public final Provider<ValueProvider> valueProvider;

  public HotelScreenModule_ProvideReviewsRepositoryFactory(HotelScreenModule module,
      Provider<HotelScreenInitialData> initialDataProvider,
      Provider<ProfilePreferences> profilePreferencesProvider,
      Provider<HotelOffersRepository> offersRepositoryProvider,
      Provider<CalbelorApi> apiProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<ValueProvider> valueProvider) {
    this.module = module;
    this.initialDataProvider = initialDataProvider;
    this.profilePreferencesProvider = profilePreferencesProvider;
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.apiProvider = apiProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.valueProvider = valueProvider;
  }

  @Override
  public HotelReviewsRepository get() {
    // Providers are queried in the parameter order of the module method, and whether dependencies
    // are shared between calls depends on how each provider is scoped.
    return proxyProvideReviewsRepository(module, initialDataProvider.get(), profilePreferencesProvider.get(), offersRepositoryProvider.get(), apiProvider.get(), deviceInfoProvider.get(), valueProvider.get());
  }

  /**
   * Only stores its arguments, so no provider is queried until get() runs.
   */
  public static HotelScreenModule_ProvideReviewsRepositoryFactory create(HotelScreenModule module,
      Provider<HotelScreenInitialData> initialDataProvider,
      Provider<ProfilePreferences> profilePreferencesProvider,
      Provider<HotelOffersRepository> offersRepositoryProvider,
      Provider<CalbelorApi> apiProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<ValueProvider> valueProvider) {
    return new HotelScreenModule_ProvideReviewsRepositoryFactory(module, initialDataProvider, profilePreferencesProvider, offersRepositoryProvider, apiProvider, deviceInfoProvider, valueProvider);
  }

  /**
   * Callable directly with already resolved values, bypassing the Provider fields.
   */
  public static HotelReviewsRepository proxyProvideReviewsRepository(HotelScreenModule instance,
      HotelScreenInitialData initialData, ProfilePreferences profilePreferences,
      HotelOffersRepository offersRepository, CalbelorApi api, DeviceInfo deviceInfo,
      ValueProvider value) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so get() never hands back null.
    return Preconditions.checkNotNull(instance.provideReviewsRepository(initialData, profilePreferences, offersRepository, api, deviceInfo, value), "Cannot return null from a non-@Nullable @Provides method");
  }
}
