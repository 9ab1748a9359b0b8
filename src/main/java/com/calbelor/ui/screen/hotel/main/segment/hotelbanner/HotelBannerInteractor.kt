/*
 * Derives the promo banner for the current hotel from remote config each time hotel info emits. It
 * republishes the banner through a relay that keeps the latest value. Observation starts in init,
 * and the subscription is kept until destroy.
 */
package com.calbelor.ui.screen.hotel.main.segment.hotelbanner

import com.calbelor.core.remoteconfig.HlRemoteConfigParam
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository
import com.calbelor.utils.CompositeDisposableComponent
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class HotelBannerInteractor(
    val hotelInfoRepository: HotelInfoRepository,
    val remoteConfigRepository: HlRemoteConfigRepository
) : CompositeDisposableComponent by CompositeDisposableComponent.Impl() {

    /**
     * A behavior relay, so a late subscriber still gets the last banner.
     */
    val hotelBannerModel = BehaviorRelay.create<HotelBannerModel>()

    init {
        observeHotelBanner()
    }

    fun observeHotelBanner() {
        // An exception thrown while mapping, such as an id that is not an integer, is logged and
        // replaced by one Empty. After that the stream completes and later hotel info is not
        // mapped.
        val disposable = hotelInfoRepository.hotelInfo.map {
                val idsString = remoteConfigRepository.remoteConfig.getString(HlRemoteConfigParam.HOTELS_PROMO_BANNER_ID)
                // Empty pieces are dropped, so a blank config gives no ids and every hotel maps to
                // Empty.
                val ids = idsString.trim().split(",").filter { id -> id.isNotEmpty() }.map { id -> id.toInt() }
                val currentIndex = ids.indexOf(it.hotel.id)
                if (currentIndex == -1) {
                    HotelBannerModel.Empty
                } else {
                    val imagesString = remoteConfigRepository.remoteConfig.getString(HlRemoteConfigParam.HOTELS_PROMO_BANNER_IMAGE)
                    val images = imagesString.trim().split(",")
                    val urlsString = remoteConfigRepository.remoteConfig.getString(HlRemoteConfigParam.HOTELS_PROMO_BANNER_URL)
                    val urls = urlsString.trim().split(",")
                    val aspectRatio = remoteConfigRepository.remoteConfig.getDouble(HlRemoteConfigParam.HOTELS_PROMO_BANNER_ASPECT)
                    // Images and URLs match ids by position, but a single entry serves every id.
                    // For example, ids "12,34" with hotel 34 give index 1, so images "a,b" picks b
                    // while "a" alone picks a.
                    HotelBannerModel.Content(
                        hotelId = it.hotel.id,
                        bannerImage = if (images.size == 1) images[0] else images[currentIndex],
                        bannerUrl = if (urls.size == 1) urls[0] else urls[currentIndex],
                        bannerAspectRatio = aspectRatio.toFloat()
                    )
                }
            }
            .doOnError { Timber.w(it, "Failed to get banner information") }
            .onErrorReturn { HotelBannerModel.Empty }
            .subscribeBy(
                onError = { Timber.w(it) },
                onNext = hotelBannerModel::accept
            )
        disposable.keepUntilDestroy()
    }
}
