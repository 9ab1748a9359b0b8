/*
 * Builds the basic hotel screen state. It picks five segment models out of the array by their type
 * and wraps them in HotelScreenModel.BasicContent, with LoadingModel as the status slot. Because
 * lookup is by type, the order of the array does not matter.
 */
package com.calbelor.ui.screen.hotel.main.modelcombiner

import com.calbelor.ui.screen.hotel.main.model.HotelScreenModel
import com.calbelor.ui.screen.hotel.main.model.LoadingModel
import com.calbelor.ui.screen.hotel.main.segment.appbar.HotelAppBarModel
import com.calbelor.ui.screen.hotel.main.segment.bestoffer.BestOfferModel
import com.calbelor.ui.screen.hotel.main.segment.favorite.FavoriteModel
import com.calbelor.ui.screen.hotel.main.segment.hotelcard.HotelCardModel
import com.calbelor.ui.screen.hotel.main.segment.location.HotelLocationModel
import io.reactivex.functions.Function

class BasicModelCombiner : Function<Array<Any>, Any> {
    override fun apply(models: Array<Any>): HotelScreenModel {
        // The first match wins, so later duplicates are ignored. If a type is missing, firstOrNull
        // gives null and the cast to the non-null type throws.
        val bestOffer = models.firstOrNull { it is BestOfferModel } as BestOfferModel
        val hotelLocation = models.firstOrNull { it is HotelLocationModel } as HotelLocationModel
        val hotelCard = models.firstOrNull { it is HotelCardModel } as HotelCardModel
        val appBar = models.firstOrNull { it is HotelAppBarModel } as HotelAppBarModel
        val favorite = models.firstOrNull { it is FavoriteModel } as FavoriteModel

        return HotelScreenModel.BasicContent(
            bestOffer,
            hotelLocation,
            hotelCard,
            appBar,
            favorite,
            LoadingModel
        )
    }
}
