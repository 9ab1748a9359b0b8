/*
 * Builds the fully loaded hotel screen state. It picks twelve segment models out of the array by
 * type and passes them to HotelScreenModel.FullContent, which has no loading or error status slot,
 * unlike BasicContent. The Function shape fits RxJava's array-based combiners such as
 * combineLatest. Since lookup is by type, the sources can emit in any order.
 */
package com.calbelor.ui.screen.hotel.main.modelcombiner

import com.calbelor.ui.screen.hotel.main.model.HotelScreenModel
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
import io.reactivex.functions.Function

class FullModelCombiner : Function<Array<Any>, Any> {
    /**
     * The return type narrows Any to HotelScreenModel, which an override is allowed to do.
     */
    override fun apply(models: Array<Any>): HotelScreenModel {
        // Each of the twelve types must be present. A missing one gives null from firstOrNull and
        // the cast then throws, so a partial set of models cannot produce FullContent.
        val banner = models.firstOrNull { it is HotelBannerModel } as HotelBannerModel
        val bestOffer = models.firstOrNull { it is BestOfferModel } as BestOfferModel
        val hotelLocation = models.firstOrNull { it is HotelLocationModel } as HotelLocationModel
        val ratings = models.firstOrNull { it is RatingsModel } as RatingsModel
        val reviews = models.firstOrNull { it is ReviewsModel } as ReviewsModel
        val hotelInfo = models.firstOrNull { it is HotelInfoModel } as HotelInfoModel
        val hotelAmenities = models.firstOrNull { it is HotelAmenitiesModel } as HotelAmenitiesModel
        val roomAmenities = models.firstOrNull { it is RoomAmenitiesModel } as RoomAmenitiesModel
        val suggestions = models.firstOrNull { it is SuggestionsModel } as SuggestionsModel
        val hotelCard = models.firstOrNull { it is HotelCardModel } as HotelCardModel
        val favorite = models.firstOrNull { it is FavoriteModel } as FavoriteModel
        val appBar = models.firstOrNull { it is HotelAppBarModel } as HotelAppBarModel

        // The arguments are positional. Favorite comes before appBar here, the reverse of their
        // order in BasicContent.
        return HotelScreenModel.FullContent(
            banner,
            bestOffer,
            hotelLocation,
            ratings,
            reviews,
            hotelInfo,
            hotelAmenities,
            roomAmenities,
            suggestions,
            hotelCard,
            favorite,
            appBar
        )
    }
}
