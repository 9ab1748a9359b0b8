/*
 * Helpers that rank a hotel's offers, pick upsell candidates, classify offers and refresh a hotel
 * from a search update. Offer lists are ordered by defaultOffersComparator, and the upsell finders
 * compare each candidate with the hotel's minPriceOffer through the hasXxxUpsale checks.
 */
package com.calbelor.sdk.engine

import com.calbelor.api.model.Hotel
import com.calbelor.api.model.Poi
import com.calbelor.api.model.Proposal
import com.calbelor.api.model.SearchResultResponse
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.OfferType
import com.calbelor.sdk.model.RoomsAvailability
import com.calbelor.sdk.model.Search

fun List<Proposal>.bestMinOffer(hotel: Hotel): Proposal? =
    minWithOrNull(defaultOffersComparator(hotel))

fun List<Proposal>.sortedByDefault(hotel: Hotel): List<Proposal> =
    sortedWith(defaultOffersComparator(hotel))

/**
 * The one default order of offers, kept in sdk/kotlin/SearchDataExt.kt: cheapest first, ties broken
 * by the richer offer.
 */
fun defaultOffersComparator(hotel: Hotel): Comparator<Proposal> =
    com.calbelor.sdk.kotlin.defaultOffersComparator(hotel)

fun hasSameBed(o1: Proposal, o2: Proposal): Boolean =
    o1.options.bedType == o2.options.bedType

fun Proposal.hasSpecialOffer(): Boolean {
    val highlight = highlight ?: return false
    return highlight == SearchResultResponse.Highlight.PRIVATE || highlight == SearchResultResponse.Highlight.MOBILE
}

/**
 * Null when the hotel has no minimum-price offer; otherwise the first offer in default order whose
 * bed hasBedUpsale accepts for this guest count.
 */
inline fun GodHotel.upsaleOfferWithAnotherBed(guests: Int): Proposal? =
    minPriceOffer?.let { minOffer ->
        offers
            .filter { hasBedUpsale(minOffer, it, guests) }
            .sortedByDefault(hotel)
            .firstOrNull()
    }

fun GodHotel.upsaleOfferWithBetterMealOrRefundable(): Proposal? {
    val minPriceOffer = minPriceOffer ?: return null
    var refundableOffer: Proposal? = null
    // Walks the sorted candidates once: the first meal upgrade wins even if a refundable-only
    // offer sorts before it, while the first refundable upgrade seen is kept and returned only
    // when no meal upgrade exists. E.g. sorted [A refundable, B better meal] gives B; [A
    // refundable, C refundable] gives A.
    return offers
        .filter { hasRefundableUpsale(minPriceOffer, it) || hasMealUpsale(minPriceOffer, it) }
        .sortedByDefault(hotel)
        .find { offer ->
            if (refundableOffer == null && hasRefundableUpsale(minPriceOffer, offer)) {
                refundableOffer = offer
            }
            hasMealUpsale(minPriceOffer, offer)
        } ?: refundableOffer
}

fun hasSameUpsaleParams(o1: Proposal, o2: Proposal): Boolean =
    (o1.options.mealType == o2.options.mealType) && (o1.options.refundable == o2.options.refundable)

fun hasMealUpsale(from: Proposal, to: Proposal): Boolean =
    from.options.mealType.rank < to.options.mealType.rank

fun hasRefundableUpsale(from: Proposal, to: Proposal): Boolean =
    !from.options.refundable && to.options.refundable

/**
 * True only when the minimum offer's bed is known, the candidate's bed differs, and the candidate
 * is TWIN with more than one guest or DOUBLE for any count; DOUBLE to TWIN counts for 2 guests but
 * not for 1.
 */
fun hasBedUpsale(from: Proposal, to: Proposal, guests: Int): Boolean {
    val fromBedType = from.options.bedType
    if (fromBedType != Proposal.BedType.UNKNOWN) {
        val toBedType = to.options.bedType
        if (toBedType != fromBedType) {
            if (guests > 1 && to.options.bedType == Proposal.BedType.TWIN) {
                return true
            }
            if (to.options.bedType == Proposal.BedType.DOUBLE) {
                return true
            }
        }
    }
    return false
}

fun Proposal.determineOfferType(): OfferType =
    when {
        hasValidDiscount() -> OfferType.DISCOUNT
        hasSpecialOffer() -> OfferType.SPECIAL_OFFER
        else -> OfferType.DEFAULT

    }

fun Proposal.hasValidDiscount(): Boolean {
    val discount = discount
    // Needs a discount object, the DISCOUNT highlight and a drop of at least 5 percent: -5f
    // passes, -4.9f does not.
    return discount != null && highlight == SearchResultResponse.Highlight.DISCOUNT && discount.changePercentage <= -5f
}

fun Poi.isAirport() = this.category == "airport"

/**
 * Equal meals give NONE rather than the shared meal type.
 */
fun upsaleMeal(from: Proposal, to: Proposal): Proposal.MealType =
    (to.options.mealType.takeIf { from.options.mealType != it } ?: Proposal.MealType.NONE)

/**
 * With only freeWifi and payLater true, a blank viewSentence and available 0, the result is 2 + 2
 * = 4; null options give 0.
 */
fun labelsSize(options: Proposal.Options?): Int =
    if (options != null) {
        listOf(
            options.privatePool,
            options.sharedBathroom,
            options.freeWifi,
            options.smoking,
            options.hotelWebsite,
            options.payLater,
            options.payNow,
            options.cardNotRequired,
            options.privatePrice,
            options.viewSentence.isNotBlank(),
            options.available != 0
        ).count { it } + 2 // two more labels are always counted
    } else {
        0
    }

/**
 * Hotels of another city come back unchanged; for the same city, Initial and Progress mark rooms
 * LOADING, Results swap in the hotel with the same id or keep this one.
 */
fun GodHotel.updateWithSearch(search: Search): GodHotel =
    if (search.initialData.searchParams.destinationData.cityId != hotel.city.id) {
        this
    } else {
        when (search) {
            is Search.Initial ->
                this.copy(roomsAvailability = RoomsAvailability.LOADING)
            is Search.Progress ->
                this.copy(roomsAvailability = RoomsAvailability.LOADING)
            is Search.Results ->
                search.hotels.find { it.hotel.id == hotel.id } ?: this
            else ->
                this
        }
    }

/**
 * Empty when the offer has no room type or no photos are mapped for its id.
 */
fun Hotel.roomPhotoIds(offer: Proposal): List<Long> =
    offer.roomType?.let { photoIdsByRoomType[it.id] } ?: emptyList()
