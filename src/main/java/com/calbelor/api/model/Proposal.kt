/*
 * Describes one bookable room offer: its gate, optional room type, three price figures, room id
 * and room count, option flags and descriptors, taxes, refund entries, and optional discount and
 * highlight types taken from SearchResultResponse. Nested types hold the options, the ranked meal
 * and bed enums, the taxes and the refunds.
 */
package com.calbelor.api.model

data class Proposal(
    val gate: Gate,
    val roomType: RoomType?,
    val name: String,
    val price: Double,
    val priceInUsd: Double,
    val priceBeforeTax: Double,
    val roomId: Int,
    val options: Options,
    val taxes: List<Tax>,
    val numRooms: Int,
    val refunds: List<Refund>,
    val discount: SearchResultResponse.Discount?,
    val highlight: SearchResultResponse.Highlight?
) {
    /**
     * Every flag is a separate boolean, so pairs such as payLater and payNow may both be true,
     * because nothing here enforces that they exclude each other.
     */
    data class Options(
        val bedrooms: Int,
        val cardNotRequired: Boolean,
        val freeWifi: Boolean,
        val refundable: Boolean,
        val smoking: Boolean,
        val available: Int,
        val hotelWebsite: Boolean,
        val privatePrice: Boolean,
        val penthouse: Boolean,
        val priceType: String,
        val airConditioner: Boolean,
        val fan: Boolean,
        val balcony: Boolean,
        val terrace: Boolean,
        val dormitory: Boolean,
        val privateBathroom: Boolean,
        val sharedBathroom: Boolean,
        val view: String,
        val viewSentence: String,
        val withoutCardRequired: Boolean,
        val withoutDeposit: Boolean,
        val mealType: MealType,
        val bedType: BedType,
        val payLater: Boolean,
        val payNow: Boolean,
        val privatePool: Boolean
    )

    /**
     * Ranks rise in declaration order from NONE at 0 to ULTRA_ALL_INCLUSIVE at 5, so meal plans
     * compare by number.
     */
    enum class MealType(val rank: Int) {
        NONE(0),
        BREAKFAST(1),
        HALF_BOARD(2),
        FULL_BOARD(3),
        ALL_INCLUSIVE(4),
        ULTRA_ALL_INCLUSIVE(5)
    }

    /**
     * UNKNOWN ranks lowest at 0 and DOUBLE_AND_TWIN highest at 3.
     */
    enum class BedType(val rank: Int) {
        UNKNOWN(0),
        TWIN(1),
        DOUBLE(2),
        DOUBLE_AND_TWIN(3)
    }

    data class Tax(
        val description: String,
        val currency: String,
        val amount: Float,
        val excluded: Boolean
    )

    data class Refund(val before: Long, val fee: Float)
}
