/*
 * Ranks hotel proposals and derives display data from them. One comparator chain orders offers by
 * rounded price and then by richer features, and the sorting, best-offer and upsale helpers all
 * reuse it. Upsale lookups start from the hotel's minimum-price offer, keep only offers that beat
 * it on meal, refundability or bed, and take the first one in default order. Other helpers
 * classify an offer as discount, special or default, count its option labels, and decide whether
 * an empty offer list means no rooms or sold out.
 */
package com.calbelor.sdk.kotlin

import com.calbelor.api.model.Hotel
import com.calbelor.api.model.Poi
import com.calbelor.api.model.Proposal
import com.calbelor.api.model.Proposal.BedType
import com.calbelor.api.model.Proposal.MealType
import com.calbelor.api.model.Proposal.Options
import com.calbelor.api.model.SearchResultResponse.Highlight
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.OfferType
import com.calbelor.sdk.model.RoomsAvailability
import com.calbelor.sdk.model.SearchParams
import com.ixdelia.utils.kotlin.DateUtils
import kotlin.comparisons.then
import kotlin.comparisons.thenDescending
import kotlin.math.roundToLong

/**
 * A discount counts only when changePercentage is at or below this value: -12 qualifies, while -3
 * does not.
 */
private const val MIN_DISCOUNT_PERCENTAGE = -5f

// Cheapest first; ties are broken by the richer offer, then by gate order.
internal fun defaultOffersComparator(hotel: Hotel): Comparator<Proposal> {
    // Prices are compared after rounding to whole units, so 99.6 and 100.4 both become 100 and
    // tie, leaving the later comparators to decide.
    val priceComparator = Comparator<Proposal> { o1, o2 -> o1.price.roundToLong().compareTo(o2.price.roundToLong()) }
    val photoComparator: Comparator<Proposal> = Comparator { o1, o2 -> hotel.roomPhotoIds(o1).size.compareTo(hotel.roomPhotoIds(o2).size) }
    val mealComparator: Comparator<Proposal> = Comparator { o1, o2 -> o1.options.mealType.rank.compareTo(o2.options.mealType.rank) }
    // Boolean comparison puts false before true, so under thenDescending refundable offers come
    // first among equal prices.
    val refundableComparator: Comparator<Proposal> = Comparator { o1, o2 -> o1.options.refundable.compareTo(o2.options.refundable) }
    val bedComparator: Comparator<Proposal> = Comparator { o1, o2 -> o1.options.bedType.rank.compareTo(o2.options.bedType.rank) }
    val labelsComparator: Comparator<Proposal> =
        Comparator { o1, o2 -> o1.options.labelsSize().compareTo(o2.options.labelsSize()) }
    val discountComparator: Comparator<Proposal> =
        Comparator { o1, o2 -> (o1.discount != null).compareTo((o2.discount != null)) }
    val highlightComparator: Comparator<Proposal> =
        Comparator { o1, o2 -> (o1.highlight != null).compareTo((o2.highlight != null)) }
    val gateComparator = Comparator<Proposal> { o1, o2 -> o1.gate.order.compareTo(o2.gate.order) }

    return priceComparator
        .thenDescending(photoComparator)
        .thenDescending(mealComparator)
        .thenDescending(refundableComparator)
        .thenDescending(bedComparator)
        .thenDescending(labelsComparator)
        .thenDescending(discountComparator)
        .thenDescending(highlightComparator)
        .then(gateComparator)
}

/**
 * Returns the element that sortedByDefault would place first.
 */
fun List<Proposal>.bestMinOffer(hotel: Hotel) = minWith(defaultOffersComparator(hotel))

fun List<Proposal>.sortedByDefault(hotel: Hotel) = sortedWith(defaultOffersComparator(hotel))

/**
 * hasValidDiscount needs a DISCOUNT highlight and hasSpecialOffer needs PRIVATE or MOBILE, so the
 * branches cannot both match. A DISCOUNT highlight at -3% falls through to DEFAULT.
 */
fun Proposal.determineOfferType(): OfferType = when {
    hasValidDiscount() -> OfferType.DISCOUNT
    hasSpecialOffer() -> OfferType.SPECIAL_OFFER
    else -> OfferType.DEFAULT
}

/**
 * Combines room and gate into one number, e.g. roomId 5 and gate id 2 give 5 + 74 = 79.
 */
fun Proposal.uniqueId(): Int = roomId + 37 * gate.id

fun Proposal.hasValidDiscount(): Boolean {
    // Copying the property into a local val lets the null check smart-cast it for the
    // changePercentage read.
    val discount = discount
    return discount != null &&
            highlight == Highlight.DISCOUNT &&
            discount.changePercentage <= MIN_DISCOUNT_PERCENTAGE
}

fun Proposal.hasSpecialOffer() = highlight != null &&
        (highlight == Highlight.PRIVATE ||
                highlight == Highlight.MOBILE)

/**
 * A missing room type, or a room type with no map entry, yields an empty list, so that offer ranks
 * as having zero photos.
 */
fun Hotel.roomPhotoIds(offer: Proposal): List<Long> = offer.roomType?.id?.let { photoIdsByRoomType[it] }
    ?: emptyList()

/**
 * A null Options gives 0. Otherwise each true flag and a non-blank view sentence add one, and a
 * nonzero available adds one more, plus a fixed 2. The result therefore ranges from 2 to 13.
 * Example: freeWifi and payNow true with available 3 gives 2 + 1 + 2 = 5.
 */
fun Options?.labelsSize(): Int {
    var count = 0
    this?.let { options ->
        count += (options.privatePool).toInt() +
                (!options.viewSentence.isBlank()).toInt() +
                options.sharedBathroom.toInt() +
                options.freeWifi.toInt() +
                options.smoking.toInt() +
                options.hotelWebsite.toInt() +
                options.payLater.toInt() +
                options.payNow.toInt() +
                options.cardNotRequired.toInt() +
                options.privatePrice.toInt()
        count += (options.available != 0).toInt()
        count += 2
    }
    return count
}

fun Hotel.getRoomAvailability(
    offers: List<Proposal>,
    searchParams: SearchParams,
    trustResults: Boolean
): RoomsAvailability {
    val adults = searchParams.guestsData.adults
    val kids = searchParams.guestsData.kids

    // A null knownGuests list counts as no match. A match needs an equal adult count and a child
    // count equal to the number of kids.
    val hasKnownGuests = knownGuests?.any { it.adults == adults && it.children == kids.size } ?: false

    // The comparison is strict, so a check-in exactly three months from today does not qualify.
    val hasCheckInValidDate = searchParams.calendarData.checkIn < DateUtils.today().plusMonths(3)

    // Sold out only when the hotel is known to host such guests and the check-in is within three months
    return when {
        // Any offer wins regardless of the other checks. With no offers, a matching guest set and
        // a check-in in two months still give NO_ROOMS when trustResults is false.
        offers.isNotEmpty() -> RoomsAvailability.HAS_ROOMS
        hasKnownGuests &&
                hasCheckInValidDate &&
                trustResults -> RoomsAvailability.SOLD_OUT
        else -> RoomsAvailability.NO_ROOMS
    }
}

/**
 * An exact, case-sensitive match on the category string.
 */
internal fun Poi.isAirport(): Boolean = category == "airport"

fun GodHotel.upsaleOfferWithBetterMealOrRefundable(): Proposal? {
    // The filter below never keeps the current offer itself, since no offer upsells itself on
    // refundability or meal.
    val currentOffer = minPriceOffer ?: return null
    var refundableOffer: Proposal? = null

    // A better meal wins right away; otherwise the first refundable upsale is kept
    offers
        .filter { hasUpsale(currentOffer, it) }
        .sortedByDefault(hotel)
        .forEach {
            // The return exits the whole function from the inline forEach. Example: a refundable
            // room-only offer sorts ahead of a non-refundable breakfast offer, yet the breakfast
            // one is returned.
            if (hasMealUpsale(currentOffer, it)) return it
            if (refundableOffer == null && hasRefundableUpsale(currentOffer, it)) {
                refundableOffer = it
            }
        }
    return refundableOffer
}

fun GodHotel.upsaleOfferWithAnotherBed(guestsCount: Int): Proposal? {
    // Without a minimum-price offer there is nothing to compare against, so the result is null.
    val currentOffer = minPriceOffer ?: return null

    return offers
        .filter { hasBedUpsale(currentOffer, it, guestsCount) }
        .sortedByDefault(hotel)
        .getOrNull(0)
}

fun GodHotel.upsaleOfferWithBetterOptions(
    upsaleOfferWithBetterMealOrRefundable: Proposal,
    upsaleOfferWithAnotherBed: Proposal
): Proposal? {
    // Keeps offers with the meal and refundability of the first upsale and the bed of the second,
    // returning the best one by default order, or null.
    return offers
        .filter { hasSameUpsaleParams(it, upsaleOfferWithBetterMealOrRefundable) }
        .filter { hasSameBed(it, upsaleOfferWithAnotherBed) }
        .sortedByDefault(hotel)
        .getOrNull(0)
}

/**
 * Returns the target's meal whenever it differs, even if it ranks lower. An identical meal yields
 * NONE.
 */
fun upsaleMeal(from: Proposal, to: Proposal): MealType {
    val upsaleMeal = to.options.mealType
        .takeIf { it != from.options.mealType }
    return upsaleMeal ?: MealType.NONE
}

fun hasUpsale(from: Proposal, to: Proposal): Boolean =
    hasRefundableUpsale(from, to) || hasMealUpsale(from, to)

fun hasRefundableUpsale(from: Proposal, to: Proposal): Boolean =
    !from.options.refundable && to.options.refundable

fun hasMealUpsale(from: Proposal, to: Proposal): Boolean =
    from.options.mealType.rank < to.options.mealType.rank

/**
 * An UNKNOWN starting bed never upsells. Example: DOUBLE to TWIN is an upsale for 2 guests but not
 * for 1, while any other bed to DOUBLE always is.
 */
fun hasBedUpsale(from: Proposal, to: Proposal, guestsCount: Int): Boolean =
    from.options.bedType != BedType.UNKNOWN &&
        to.options.bedType != from.options.bedType &&
        ((guestsCount > 1 && to.options.bedType == BedType.TWIN) ||
            to.options.bedType == BedType.DOUBLE)

fun hasSameMeal(o1: Proposal, o2: Proposal): Boolean =
    o1.options.mealType == o2.options.mealType

fun hasSameRefundable(o1: Proposal, o2: Proposal): Boolean =
    o1.options.refundable == o2.options.refundable

fun hasSameUpsaleParams(o1: Proposal, o2: Proposal): Boolean =
    hasSameMeal(o1, o2) && hasSameRefundable(o1, o2)

fun hasSameBed(o1: Proposal, o2: Proposal): Boolean =
    o1.options.bedType == o2.options.bedType

/**
 * Lets labelsSize add Boolean flags together as counts.
 */
fun Boolean.toInt() = if (this) 1 else 0
