/*
 * Supplies the booking confirmation screen model for the offer held in initialData. viewModel
 * joins four streams with combineLatest: the hotel, its location model, the search params and all
 * offers. Nothing is emitted until each source has produced a value. ViewModelCombiner then builds
 * the model, reading this class's fields for strings, prices and preferences, and using
 * isRatingHigh and VIBE_BADGES.
 */
package com.calbelor.ui.screen.hotel.confirmation

import com.calbelor.api.model.Hotel
import com.calbelor.core.developer.preferences.DeveloperPreferences
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.core.search.priceformatter.PriceFormatter
import com.calbelor.ui.screen.hotel.main.segment.location.HotelLocationInteractor
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.resources.StringProvider
import io.reactivex.Observable

class BookingConfirmInteractor(
    val initialData: BookingConfirmInitialData,
    val buildInfo: BuildInfo,
    val developerPreferences: DeveloperPreferences,
    val deviceInfo: DeviceInfo,
    val hotelInfoRepository: HotelInfoRepository,
    val hotelLocationInteractor: HotelLocationInteractor,
    val hotelOffersRepository: HotelOffersRepository,
    val priceFormatter: PriceFormatter,
    val profilePreferences: ProfilePreferences,
    val stringProvider: StringProvider
) {

    companion object {

        /**
         * Badge codes that select the vibe hint in ViewModelCombiner; a hotel needs only one of
         * them.
         */
        val VIBE_BADGES = arrayOf("stylish", "modern", "designer", "boutique", "luxury")

    }

    /**
     * The screen model, rebuilt whenever the hotel, its location model, the search params or the
     * hotel's offers change.
     */
    fun viewModel(): Observable<BookingConfirmViewModel> =
        Observable.combineLatest(
            hotelInfoRepository.hotelInfo.map { it.hotel },
            hotelLocationInteractor.hotelLocationModel,
            hotelOffersRepository.searchParams.toObservable(),
            hotelOffersRepository.hotelDataWithAllOffers.map { it.offers },
            ViewModelCombiner(this)
        )

    // A category counts as highly rated with a score of at least 80 from at least 50 reviews.
    fun isRatingHigh(hotel: Hotel, categoryId: String): Boolean {
        // A null trustYou or sentimentScoreList gives false, and only the first entry with a
        // matching category id is checked.
        val trustYou = hotel.trustYou ?: return false
        val scoreList = trustYou.sentimentScoreList ?: return false
        val sentimentScore = scoreList.find { it.categoryId == categoryId }
        // Both bounds are inclusive: a score of 80 with 50 reviews passes, while a score of 79 or
        // 49 reviews fails.
        return sentimentScore != null && sentimentScore.score >= 80 && sentimentScore.reviewCount >= 50
    }

}
