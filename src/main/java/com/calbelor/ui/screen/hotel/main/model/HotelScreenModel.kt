/*
 * Describes what the hotel screen shows in each of its states: a loading placeholder, a partial
 * state with only the first segments, and a full state with every segment. Each content state
 * bundles the per-segment models, so a consumer chooses the layout by checking which subtype it
 * received.
 */
package com.calbelor.ui.screen.hotel.main.model

import com.calbelor.ui.screen.hotel.Model
import com.calbelor.ui.screen.hotel.main.segment.amenities.hotel.HotelAmenitiesModel
import com.calbelor.ui.screen.hotel.main.segment.amenities.room.RoomAmenitiesModel
import com.calbelor.ui.screen.hotel.main.segment.appbar.HotelAppBarModel
import com.calbelor.ui.screen.hotel.main.segment.bestoffer.BestOfferModel
import com.calbelor.ui.screen.hotel.main.segment.favorite.FavoriteModel
import com.calbelor.ui.screen.hotel.main.segment.hotelbanner.HotelBannerModel
import com.calbelor.ui.screen.hotel.main.segment.hotelcard.HotelCardModel
import com.calbelor.ui.screen.hotel.main.segment.hotelinfo.HotelInfoModel
import com.calbelor.ui.screen.hotel.main.segment.location.HotelLocationModel
import com.calbelor.ui.screen.hotel.main.segment.ratings.RatingsModel
import com.calbelor.ui.screen.hotel.main.segment.reviews.ReviewsModel
import com.calbelor.ui.screen.hotel.main.segment.suggestions.SuggestionsModel

sealed class HotelScreenModel {

    object Loading : HotelScreenModel() {
        /**
         * A Kotlin object's default toString includes a hash suffix, so this returns the bare
         * class name and the state reads cleanly when logged.
         */
        override fun toString(): String = this::class.java.simpleName
    }

    /**
     * Carries six models, including loadingStateModel, a generic Model that FullContent lacks; the
     * banner, ratings, reviews, info, amenities and suggestions segments are absent here.
     */
    data class BasicContent(
        val bestOfferModel: BestOfferModel,
        val hotelLocationModel: HotelLocationModel,
        val hotelCardModel: HotelCardModel,
        val appBarModel: HotelAppBarModel,
        val favoriteModel: FavoriteModel,
        val loadingStateModel: Model
    ) : HotelScreenModel()

    data class FullContent(
        val hotelBannerModel: HotelBannerModel,
        val bestOfferModel: BestOfferModel,
        val hotelLocationModel: HotelLocationModel,
        val ratingsModel: RatingsModel,
        val reviewsModel: ReviewsModel,
        val hotelInfoModel: HotelInfoModel,
        val hotelAmenitiesModel: HotelAmenitiesModel,
        val roomAmenitiesModel: RoomAmenitiesModel,
        val suggestionsModel: SuggestionsModel,
        val hotelCardModel: HotelCardModel,
        val favoriteModel: FavoriteModel,
        val appBarModel: HotelAppBarModel
    ) : HotelScreenModel()
}
