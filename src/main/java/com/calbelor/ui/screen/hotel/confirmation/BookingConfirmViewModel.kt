/*
 * Holds the immutable data a booking confirmation screen is built from, with one nested class per
 * section and sealed classes where a section has alternative states that a consumer must handle
 * with an exhaustive when.
 */
package com.calbelor.ui.screen.hotel.confirmation

import com.calbelor.api.model.PropertyType
import com.calbelor.api.model.Proposal
import com.calbelor.sdk.model.OfferType
import com.calbelor.sdk.model.params.GuestsData
import com.calbelor.ui.screen.hotel.main.segment.location.HotelLocationModel
import com.calbelor.ui.view.option.OptionModel
import org.threeten.bp.LocalDate

/**
 * Being a data class, two instances with equal sections compare equal.
 */
data class BookingConfirmViewModel(
    val hotelInfo: HotelInfoViewModel,
    val offer: OfferViewModel,
    val priceDetails: PriceDetailsViewModel,
    val excludedTaxes: ExcludedTaxesViewModel,
    val dates: DatesViewModel,
    val freeCancel: FreeCancelViewModel,
) {
    data class HotelInfoViewModel(
        val hotelLocationModel: HotelLocationModel,
        val rating: Int,
        val stars: Int,
        val propertyType: String?,
    )

    data class OfferViewModel(
        val offer: Proposal,
        val guestsData: GuestsData,
        val hotelPhotoId: Long?,
        val photos: List<Long>,
        val hotelPropertyType: PropertyType.Simple,
        val offerHint: String?,
        val options: List<OptionModel>,
        val isRtl: Boolean,
    )

    /**
     * Prices are kept as strings, while priceBeforeDiscount and currency may be null.
     */
    data class PriceDetailsViewModel(
        val priceParts: List<PricePartViewModel>,
        val price: String,
        val offerType: OfferType,
        val priceBeforeDiscount: String?,
        val nights: Int,
        val currency: String?,
    )

    data class PricePartViewModel(
        val title: String,
        val price: String,
    )

    /**
     * Exactly three states exist: a list of tax parts, a case carrying only an agency name, or
     * Empty with no data.
     */
    sealed class ExcludedTaxesViewModel {
        data class Taxes(
            val excludedTaxes: List<PricePartViewModel>,
        ) : ExcludedTaxesViewModel()

        data class InfoNotFound(
            val agencyName: String,
        ) : ExcludedTaxesViewModel()

        object Empty : ExcludedTaxesViewModel()
    }

    /**
     * Arrival and departure are LocalDate values with no time or zone, and their detail strings
     * are optional.
     */
    data class DatesViewModel(
        val guests: String,
        val guestsDetails: String,
        val arrival: LocalDate,
        val arrivalDetails: String?,
        val departure: LocalDate,
        val departureDetails: String?,
    )

    /**
     * Content carries text, while Empty carries nothing.
     */
    sealed class FreeCancelViewModel {
        data class Content(
            val text: String,
        ) : FreeCancelViewModel()

        object Empty : FreeCancelViewModel()
    }
}
