package com.calbelor.ui.screen.hotel.sharing

import com.calbelor.api.model.Hotel
import com.calbelor.api.model.Proposal
import org.threeten.bp.LocalDate

/**
 * Carries a hotel plus an optional offer, currency and stay dates. The card shows a price only
 * when all four are set.
 */
data class SharingHotelCardViewData(
    @JvmField val hotel: Hotel,
    @JvmField val offer: Proposal?,
    @JvmField val currency: String?,
    @JvmField val checkIn: LocalDate?,
    @JvmField val checkOut: LocalDate?
)
