/*
 * Supplies HotelReviewsRepository instances to the injection graph. It resolves the initial data,
 * the API, device info, search repository and value providers, and passes them to the constructor.
 * The static create mirrors the constructor. The stored module is not consulted by get.
 */
package com.calbelor.ui.screen.hotel

import com.calbelor.api.CalbelorApi
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.sdk.SearchRepository
import com.calbelor.ui.screen.hotel.repo.HotelReviewsRepository
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.resources.ValueProvider
import javax.inject.Provider

class HotelScreenModule_ProvideReviewsRepositoryFactory(
  val module: HotelScreenModule,
  val initialDataProvider: Provider<HotelScreenInitialData>,
  val calbelorApiProvider: Provider<CalbelorApi>,
  val deviceInfoProvider: Provider<DeviceInfo>,
  val searchRepositoryProvider: Provider<SearchRepository>,
  val valueProvider: Provider<ValueProvider>
) : Provider<HotelReviewsRepository> {
  /**
   * Every call resolves all five providers and returns a fresh repository.
   */
  override fun get(): HotelReviewsRepository {
    val initialData = initialDataProvider.get()
    val calbelorApi = calbelorApiProvider.get()
    val deviceInfo = deviceInfoProvider.get()
    val searchRepository = searchRepositoryProvider.get()
    // The result of valueProvider is passed as the repository's last argument.
    val values = valueProvider.get()
    // Arguments are passed in the same order as the fields are declared.
    return HotelReviewsRepository(initialData, calbelorApi, deviceInfo, searchRepository, values)
  }

  companion object {
    /**
     * Static, so Java code can call create directly on the class.
     */
    @JvmStatic
    fun create(
      module: HotelScreenModule,
      initialDataProvider: Provider<HotelScreenInitialData>,
      calbelorApiProvider: Provider<CalbelorApi>,
      deviceInfoProvider: Provider<DeviceInfo>,
      searchRepositoryProvider: Provider<SearchRepository>,
      valueProvider: Provider<ValueProvider>
    ) = HotelScreenModule_ProvideReviewsRepositoryFactory(
      module, initialDataProvider, calbelorApiProvider, deviceInfoProvider, searchRepositoryProvider, valueProvider
    )
  }
}
