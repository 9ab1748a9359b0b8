/*
 * Holds the display data for one hotel room offer and checks whether it has expired by comparing
 * its creation time with a timeout in milliseconds.
 */
package com.calbelor.ui.screen.hotel.offers.view.offer

import com.calbelor.api.model.Proposal
import com.calbelor.api.model.RoomType
import com.calbelor.sdk.model.OfferType
import com.calbelor.ui.view.option.OptionModel

data class OfferModel(
    val offerId: Int,
    val hotelWebsite: Boolean,
    val hotelName: String,
    val gateName: String,
    val gateId: Int,
    val roomId: Int,
    val roomType: RoomType?,
    val price: String,
    val sourcePrice: String,
    val sourcePriceByNight: String,
    val sourcePriceBeforeTaxes: String,
    val nights: Int,
    val perNight: Boolean,
    val roomName: String,
    val availableRooms: Int?,
    val options: List<OptionModel>,
    val discount: DiscountViewModel?,
    val offerType: OfferType,
    val timestamp: Long,
    val adults: Int,
    val kids: Int,
    val expirationTimeout: Int,
    val mealType: Proposal.MealType,
    val refundable: Boolean,
    val refunds: List<Proposal.Refund>,
    val isRtl: Boolean
) {
    /**
     * Returns true only once more than expirationTimeout milliseconds have passed since timestamp.
     * For example, with a 5000 timeout, an offer 5001 ms old is outdated but one exactly 5000 ms
     * old is not.
     */
    fun isOutdated(): Boolean {
        val time = System.currentTimeMillis() - timestamp
        return time > expirationTimeout
    }
}
