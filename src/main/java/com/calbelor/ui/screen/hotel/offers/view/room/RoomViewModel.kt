/*
 * Sealed set of row models for the room part of the offers screen, so a when over them can be
 * exhaustive without an else branch.
 */
package com.calbelor.ui.screen.hotel.offers.view.room

import com.calbelor.api.model.PropertyType
import com.calbelor.api.model.RoomType
import com.calbelor.ui.screen.hotel.offers.view.offer.OfferModel

sealed class RoomViewModel {

    data class AgencyModel(
        val gateName: String,
        val offers: List<OfferModel>,
        val nights: Int
    ) : RoomViewModel()

    data class RoomModel(
        val roomType: RoomType?,
        val hotelType: PropertyType.Simple,
        val hotelPhoto: Long?,
        val roomPhotos: List<Long>,
        val offers: List<OfferModel>,
        val nights: Int
    ) : RoomViewModel()

    data class PriceModel(val offer: OfferModel) : RoomViewModel()

    /**
     * Carries no data, so a single shared instance serves every use.
     */
    object ToughFilters : RoomViewModel()
}
