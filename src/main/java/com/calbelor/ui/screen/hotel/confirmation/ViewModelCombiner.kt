/*
 * Builds the booking confirmation screen model each time combineLatest in
 * BookingConfirmInteractor.viewModel emits a new hotel, location model, search params or offer
 * list. It assembles six sections in turn: hotel info, offer info, price details, excluded taxes,
 * dates and free cancellation. The chosen offer comes from the interactor's initial data, not from
 * allOffers; allOffers is read only for option models and the excluded-tax check. Strings, prices
 * and preferences are read through the interactor. The free-cancellation section reads today's
 * date and the system time zone, so the same inputs can give different output on another day.
 */
package com.calbelor.ui.screen.hotel.confirmation

import com.calbelor.R
import com.calbelor.api.model.Hotel
import com.calbelor.api.model.PropertyType
import com.calbelor.api.model.Proposal
import com.calbelor.sdk.engine.determineOfferType
import com.calbelor.sdk.model.SearchParams
import com.calbelor.ui.dialog.propertyName
import com.calbelor.ui.screen.hotel.main.segment.location.HotelLocationModel
import com.calbelor.ui.view.hotel.toOptionModels
import com.calbelor.utils.kotlin.format
import com.ixdelia.utils.BuildInfo
import io.reactivex.functions.Function4
import org.threeten.bp.Clock
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import kotlin.math.abs

class ViewModelCombiner(
    private val interactor: BookingConfirmInteractor
) : Function4<Hotel, HotelLocationModel, SearchParams, List<Proposal>, BookingConfirmViewModel> {

    override fun apply(
        hotel: Hotel,
        hotelLocationModel: HotelLocationModel,
        searchParams: SearchParams,
        allOffers: List<Proposal>
    ): BookingConfirmViewModel {
        // The property type name is shown only for hotels with zero stars whose extended type is
        // not OTHER; otherwise it is null.
        val hotelInfo = BookingConfirmViewModel.HotelInfoViewModel(
            hotelLocationModel = hotelLocationModel,
            rating = hotel.rating,
            stars = hotel.stars,
            propertyType = hotel.extendedPropertyType
                ?.takeIf { hotel.stars == 0 && it != PropertyType.Extended.OTHER }
                ?.let { it.propertyName(interactor.stringProvider) }
        )
        // photos holds the room type's photo ids and is empty when the offer has no room type or
        // the hotel has no entry for that id. hotelPhotoId is null when the hotel has no photos.
        val offerInfo = BookingConfirmViewModel.OfferViewModel(
            offer = interactor.initialData.offer,
            guestsData = searchParams.guestsData,
            hotelPhotoId = hotel.photoIds.getOrNull(0),
            photos = interactor.initialData.offer.roomType?.let { hotel.photoIdsByRoomType[it.id] }
                .orEmpty(),
            hotelPropertyType = hotel.propertyType,
            offerHint = when {
                // Branches are tried in order and the first match wins, so a hotel with both the
                // top and popular badges gets the top hint. When nothing matches, the hint stays
                // null and no string is looked up. The quoted category ids are passed to
                // isRatingHigh as they stand.
                hotel.badges.any { it.code == "top" } -> R.string.hl_offer_hint_top
                hotel.badges.any { it.code in BookingConfirmInteractor.VIBE_BADGES } -> R.string.hl_offer_hint_vibe
                hotel.badges.any { it.code == "popular" } -> R.string.hl_offer_hint_popular
                interactor.initialData.offer.options.mealType != Proposal.MealType.NONE
                    && interactor.isRatingHigh(hotel, "11") -> {
                    R.string.hl_offer_hint_breakfast
                }
                hotel.badges.any { it.code == "comfort" } && interactor.isRatingHigh(hotel, "111") -> {
                    R.string.hl_offer_hint_comfort
                }
                hotel.badges.any { it.code == "quiet" } -> R.string.hl_offer_hint_quiet
                interactor.isRatingHigh(hotel, "333") -> R.string.hl_offer_hint_cleanliness
                // This branch can only succeed when the offer's meal type is NONE, because a high
                // score in the same category with a meal type would already have taken the
                // breakfast branch.
                interactor.isRatingHigh(hotel, "11") -> R.string.hl_offer_hint_room
                else -> null
            }?.let { interactor.stringProvider.getString(it) },
            options = interactor.initialData.offer.options.toOptionModels(
                interactor.developerPreferences.forceShowBedTypes.get(),
                interactor.stringProvider,
                allOffers
            ),
            isRtl = interactor.deviceInfo.isRtl
        )
        val nights = searchParams.calendarData.nightsCount
        val priceInfo = run {
            val parts = mutableListOf<BookingConfirmViewModel.PricePartViewModel>()
            val offer = interactor.initialData.offer
            // An exact 0.0 before-tax price is treated as absent, and the full price is used
            // instead. For example, 300.0 over 3 nights gives a first row whose title shows 100.0
            // per night and whose price is 300.0.
            val priceBeforeTaxes = if (offer.priceBeforeTax != 0.0) {
                offer.priceBeforeTax
            } else {
                offer.price
            }
            parts += BookingConfirmViewModel.PricePartViewModel(
                title = interactor.stringProvider.getString(
                    R.string.hl_booking_confirm_price_by_nights_format,
                    interactor.priceFormatter.formatForBookingConfirm(
                        price = priceBeforeTaxes / searchParams.calendarData.nightsCount,
                        currency = searchParams.additionalData.currency
                    ),
                    interactor.stringProvider.getQuantityString(
                        R.plurals.hl_nights,
                        searchParams.calendarData.nightsCount,
                        searchParams.calendarData.nightsCount
                    )
                ),
                price = interactor.priceFormatter.formatForBookingConfirm(
                    price = priceBeforeTaxes,
                    currency = searchParams.additionalData.currency
                )
            )
            // Each tax not marked excluded gets its own row, formatted in the tax's own currency
            // rather than the search currency.
            parts += offer.taxes
                .filter { !it.excluded }
                .map { tax ->
                    BookingConfirmViewModel.PricePartViewModel(
                        title = tax.description,
                        price = interactor.priceFormatter.formatForBookingConfirm(tax.amount.toDouble(), tax.currency)
                    )
                }
            // Any meal type other than NONE adds a breakfast row whose price is the free string,
            // not an amount.
            if (offer.options.mealType != Proposal.MealType.NONE) {
                parts += BookingConfirmViewModel.PricePartViewModel(
                    title = interactor.stringProvider.getString(R.string.hl_hotel_room_option_breakfast),
                    price = interactor.stringProvider.getString(R.string.hl_free)
                )
            }
            // The headline price is offer.price itself, not a sum of the rows above.
            // priceBeforeDiscount is null when the offer has no discount.
            BookingConfirmViewModel.PriceDetailsViewModel(
                priceParts = parts,
                price = interactor.priceFormatter.formatForBookingConfirm(
                    price = interactor.initialData.offer.price,
                    currency = searchParams.additionalData.currency
                ),
                offerType = interactor.initialData.offer.determineOfferType(),
                priceBeforeDiscount = interactor.initialData.offer.discount?.run {
                    interactor.priceFormatter.formatForBookingConfirm(
                        price = oldPrice,
                        currency = searchParams.additionalData.currency
                    )
                },
                nights = searchParams.calendarData.nightsCount,
                currency = interactor.profilePreferences.currency.get()
                    .takeUnless {
                        // The profile currency is dropped when it matches the search currency
                        // case-insensitively, e.g. "usd" against "USD", or in the CALBELOR app
                        // type.
                        searchParams.additionalData.currency.equals(it, ignoreCase = true)
                            || interactor.buildInfo.appType == BuildInfo.AppType.CALBELOR
                    }
            )
        }
        // There are three outcomes. If this offer has excluded taxes, they are listed with their
        // amounts. Otherwise, if any offer in allOffers excludes taxes, the result is InfoNotFound
        // naming this offer's gate. Otherwise the result is Empty.
        val excludedTaxes = run {
            val excludedFromOffer = interactor.initialData.offer.taxes.filter { it.excluded }
            if (excludedFromOffer.isNotEmpty()) {
                BookingConfirmViewModel.ExcludedTaxesViewModel.Taxes(
                    excludedTaxes = excludedFromOffer.map { tax ->
                        BookingConfirmViewModel.PricePartViewModel(
                            title = tax.description,
                            price = interactor.priceFormatter.formatForBookingConfirm(tax.amount.toDouble(), tax.currency)
                        )
                    }
                )
            } else {
                val isExcludedAll = allOffers.any { offer -> offer.taxes.any { it.excluded } }
                if (isExcludedAll) {
                    BookingConfirmViewModel.ExcludedTaxesViewModel.InfoNotFound(interactor.initialData.offer.gate.name)
                } else {
                    BookingConfirmViewModel.ExcludedTaxesViewModel.Empty
                }
            }
        }
        // The guest count adds adults and kids, so 2 adults and 1 kid give the plural for 3, which
        // is joined with the nights plural.
        val datesViewModel = BookingConfirmViewModel.DatesViewModel(
            guests = interactor.stringProvider.getString(
                R.string.hl_booking_confirm_guests_format,
                interactor.stringProvider.getQuantityString(
                    R.plurals.hl_guests_count,
                    searchParams.guestsData.run { adults + kids.size },
                    searchParams.guestsData.run { adults + kids.size }
                ),
                interactor.stringProvider.getQuantityString(
                    R.plurals.hl_nights,
                    nights,
                    nights
                )
            ),
            guestsDetails = searchParams.run {
                var result = interactor.stringProvider
                    .getQuantityString(R.plurals.hl_adults_count, guestsData.adults, guestsData.adults)
                // Kids are appended through the same two-part format only when the list is
                // non-empty. For example, 2 adults and 1 kid give the adults text for 2 followed
                // by the kids text for 1.
                if (guestsData.kids.isNotEmpty()) {
                    result = interactor.stringProvider.getString(
                        R.string.hl_booking_confirm_guests_format,
                        result,
                        interactor.stringProvider.getQuantityString(
                            R.plurals.hl_kids_count,
                            guestsData.kids.size,
                            guestsData.kids.size
                        )
                    )
                }
                result
            },
            arrival = searchParams.calendarData.checkIn,
            arrivalDetails = hotel.checkIn
                ?.let { checkIn ->
                    val timeFormatted = checkIn.format()
                    // Arrival details are null when the hotel has no check-in time. A
                    // 24_hours_front_desk_service amenity selects the format that mentions the
                    // desk.
                    val hasDesk = hotel.amenitiesV2.hotelAmenities.any {
                        it.slug == "24_hours_front_desk_service"
                    }
                    if (hasDesk) {
                        R.string.hl_booking_confirm_arrival_details_with_24_desk_format
                    } else {
                        R.string.hl_booking_confirm_arrival_details_format
                    }.let { res ->
                        interactor.stringProvider.getString(res, timeFormatted)
                    }
                },
            departure = searchParams.calendarData.checkOut,
            departureDetails = hotel.checkOut
                ?.let { checkOut ->
                    interactor.stringProvider
                        .getString(R.string.hl_booking_confirm_departure_details_format, checkOut.format())
                }
        )
        val freeCancelViewModel = run {
            // Counts whole days between check-in and today, and abs discards the direction. A
            // check-in today gives 0 and yields Empty, as does a non-refundable offer.
            val daysBeforeCheckIn =
                    abs(searchParams.calendarData.checkIn.until(LocalDate.now(), ChronoUnit.DAYS).toInt())
            val offer = interactor.initialData.offer
            if (daysBeforeCheckIn < 1 || !offer.options.refundable) {
                BookingConfirmViewModel.FreeCancelViewModel.Empty
            } else {
                // Deadline of the latest refund, in the device's time zone.
                val freeCancelExtended = offer.refunds.asSequence()
                    .sortedWith(FreeCancelRefundComparator())
                    .firstOrNull()
                    ?.let { refund ->
                        ZonedDateTime.ofInstant(
                            Instant.ofEpochMilli(refund.before * 1000),
                            Clock.systemDefaultZone().zone
                        ).toLocalDateTime()
                    }
                // firstOrNull takes the latest deadline, and refund.before is read as epoch
                // seconds and multiplied by 1000 for milliseconds. No refunds gives the
                // unknown-date text. A deadline one calendar day from check-in in either
                // direction, such as the 9th for a check-in on the 10th, gives the day-before
                // text. Any other deadline is formatted with the pattern held in the string
                // resource.
                BookingConfirmViewModel.FreeCancelViewModel.Content(
                    text = if (freeCancelExtended == null) {
                        interactor.stringProvider.getString(R.string.hl_free_cancellation_date_unknown)
                    } else if (abs(freeCancelExtended.toLocalDate()
                            .until(searchParams.calendarData.checkIn, ChronoUnit.DAYS)
                            .toInt()) == 1) {
                        interactor.stringProvider.getString(R.string.hl_free_cancellation_day_before_arrival)
                    } else {
                        interactor.stringProvider.getString(
                            R.string.hl_free_cancellation_formatted_date,
                            freeCancelExtended.format(
                                DateTimeFormatter.ofPattern(
                                    interactor.stringProvider.getString(
                                        R.string.hl_free_cancellation_date_format
                                    )
                                )
                            )
                        )
                    }
                )
            }
        }
        // The arguments are positional, so their order must follow the constructor's parameter
        // order.
        return BookingConfirmViewModel(
            hotelInfo,
            offerInfo,
            priceInfo,
            excludedTaxes,
            datesViewModel,
            freeCancelViewModel
        )
    }
}
