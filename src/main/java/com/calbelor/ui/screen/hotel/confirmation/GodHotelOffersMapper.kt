/*
 * Extracts the offer list from a GodHotel as an RxJava map function; the list may be null.
 */
package com.calbelor.ui.screen.hotel.confirmation

import com.calbelor.api.model.Proposal
import com.calbelor.sdk.model.GodHotel
import io.reactivex.functions.Function

class GodHotelOffersMapper : Function<GodHotel, List<Proposal>?> {

    override fun apply(hotel: GodHotel): List<Proposal>? {
        return hotel.offers
    }

}
