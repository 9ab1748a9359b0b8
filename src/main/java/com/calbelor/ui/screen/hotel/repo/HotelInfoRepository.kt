/*
 * Loads full hotel info for the hotel in the current offers data and exposes it as one cached
 * stream. It emits Initial with the offers hotel at once, then Full from the API, or Error if that
 * call fails.
 */
package com.calbelor.ui.screen.hotel.repo

import com.calbelor.api.CalbelorApi
import com.calbelor.core.remoteconfig.HlRemoteConfigParam
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository
import com.calbelor.sdk.SearchRepository
import com.calbelor.ui.screen.hotel.repo.entity.HotelInfo
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Observable

class HotelInfoRepository(
    private val hotelOffersRepository: HotelOffersRepository,
    private val searchRepository: SearchRepository,
    private val api: CalbelorApi,
    private val rxSchedulers: RxSchedulers,
    private val remoteConfigRepository: HlRemoteConfigRepository
) {
    fun initHotelInfoObservable(): Observable<HotelInfo> {
        // firstOrError takes only the first hotel; an empty source fails with an error that
        // onErrorReturnItem does not catch.
        return hotelOffersRepository.hotelDataWithAllOffers
            .map { hotelData -> hotelData.hotel }
            .firstOrError()
            .flatMapObservable { initialHotel ->
                api.hotelInfo(
                    initialHotel.id,
                    searchInfo(searchRepository)?.searchMode?.engine
                )
                    .map {
                        // Keeps the API result only if its city id matches; otherwise the offers
                        // hotel's city replaces it.
                        when (it.city.id) {
                            initialHotel.city.id -> it
                            else -> it.copy(city = initialHotel.city)
                        }
                    }
                    .map {
                        it.copy(
                            poiScores = it.poiScores?.let { poiScores ->
                                val lowestRating = remoteConfigRepository.remoteConfig
                                    .getLong(
                                            HlRemoteConfigParam.A_B_AVUXI_LOWEST_RATING)
                                // The config rating is scaled by ten, e.g. 7 keeps scores of 70
                                // and up; any value still drops scores of zero or below.
                                val minAcceptableScore = lowestRating.toInt() * 10
                                poiScores.copy(
                                    scores = poiScores.scores
                                        .filter { it.score > 0 && it.score >= minAcceptableScore }
                                )
                            }
                        )
                    }
                    .map<HotelInfo> { HotelInfo.Full(it) }
                    .toObservable()
                    .startWith(HotelInfo.Initial(initialHotel))
                    .onErrorReturnItem(HotelInfo.Error(initialHotel))
            }
            .subscribeOn(rxSchedulers.io())
            .cache()
    }

    /**
     * A cold stream until subscribed; assigning a new initHotelInfoObservable result starts a
     * fresh load.
     */
    var hotelInfo: Observable<HotelInfo> = initHotelInfoObservable()

}
