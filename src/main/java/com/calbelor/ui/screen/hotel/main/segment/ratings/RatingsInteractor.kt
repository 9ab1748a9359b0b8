/*
 * Turns the hotel info stream into ratings screen states and holds the latest one in a relay for
 * the view. The constructor subscribes: each hotel info becomes Empty or LoadedData, the stream
 * starts with Loading, and any upstream error becomes Empty. The subscription is kept until the
 * component is destroyed.
 */
package com.calbelor.ui.screen.hotel.main.segment.ratings

import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository
import com.calbelor.utils.CompositeDisposableComponent
import com.jakewharton.rxrelay2.BehaviorRelay
import timber.log.Timber

class RatingsInteractor(
    private val infoRepo: HotelInfoRepository,
) : CompositeDisposableComponent by CompositeDisposableComponent.Impl() {

    /**
     * A BehaviorRelay replays its latest state, so a view that subscribes late still receives the
     * current model.
     */
    val ratingsModel = BehaviorRelay.create<RatingsModel>()

    init {
        observeRatingData()
    }

    fun observeRatingData() {
        val disposable = infoRepo.hotelInfo
            .map { hotelInfo ->
                if (hotelInfo.hotel.trustYou == null || hotelInfo.hotel.rating == 0) {
                    RatingsModel.Empty
                } else {
                    with(checkNotNull(hotelInfo.hotel.trustYou)) {
                        val hotelSummary = hotelSummary
                        // Categories with a score of 0 or below are dropped, so scoreData can be
                        // empty while the summary still shows.
                        RatingsModel.LoadedData(
                            rating = hotelSummary.score,
                            summaryText = hotelSummary.text,
                            reviewsCount = hotelSummary.reviewsCount,
                            scoreData = sentimentScoreList
                                .filter { it.score > 0 }
                                .map { Score(it.score, it.name) }
                        )
                    }
                }
            }
            .onErrorReturn { RatingsModel.Empty }
            .startWith(RatingsModel.Loading)
            .subscribe(
                { ratingsModel.accept(it) },
                { Timber.w(it) }
            )
        disposable.keepUntilDestroy()
    }
}
