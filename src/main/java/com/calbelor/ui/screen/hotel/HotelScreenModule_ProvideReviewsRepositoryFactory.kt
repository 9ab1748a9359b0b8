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
) : Provider<Any> {
  /**
   * Every call resolves all five providers and returns a fresh repository, typed as Any, so
   * callers must cast.
   */
  override fun get(): Any {
    val initialData = initialDataProvider.get()
    val calbelorApi = calbelorApiProvider.get()
    val deviceInfo = deviceInfoProvider.get()
    val searchRepository = searchRepositoryProvider.get()
    val values = valueProvider.get()
    // The argument order follows the HotelReviewsRepository constructor.
    return HotelReviewsRepository(initialData, calbelorApi, deviceInfo, searchRepository, values)
  }
}
