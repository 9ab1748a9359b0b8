/*
 * Builds the same five-segment HotelScreenModel.BasicContent as BasicModelCombiner, but puts
 * ErrorModel in the status slot. Each segment model is found in the array by its type, so the
 * order of the array does not matter.
 */
package com.calbelor.ui.screen.hotel.main.modelcombiner

import com.calbelor.ui.screen.hotel.main.model.ErrorModel
import com.calbelor.ui.screen.hotel.main.model.HotelScreenModel
import com.calbelor.ui.screen.hotel.main.segment.appbar.HotelAppBarModel
import com.calbelor.ui.screen.hotel.main.segment.bestoffer.BestOfferModel
import com.calbelor.ui.screen.hotel.main.segment.favorite.FavoriteModel
import com.calbelor.ui.screen.hotel.main.segment.hotelcard.HotelCardModel
import com.calbelor.ui.screen.hotel.main.segment.location.HotelLocationModel
import io.reactivex.functions.Function

class ErrorModelCombiner : Function<Array<Any>, Any> {
    override fun apply(models: Array<Any>): HotelScreenModel {
        // The first model of each type wins. A missing type gives null, and the non-null cast then
        // throws.
        val bestOffer = models.firstOrNull { it is BestOfferModel } as BestOfferModel
        val hotelLocation = models.firstOrNull { it is HotelLocationModel } as HotelLocationModel
        val hotelCard = models.firstOrNull { it is HotelCardModel } as HotelCardModel
        val appBar = models.firstOrNull { it is HotelAppBarModel } as HotelAppBarModel
        val favorite = models.firstOrNull { it is FavoriteModel } as FavoriteModel

        // This still returns BasicContent. Only the final argument tells the error state apart
        // from the loading one.
        return HotelScreenModel.BasicContent(
            bestOffer,
            hotelLocation,
            hotelCard,
            appBar,
            favorite,
            ErrorModel
        )
    }
}
