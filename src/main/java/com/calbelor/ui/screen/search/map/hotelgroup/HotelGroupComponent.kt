/*
 * Exposes the hotel group presenter and the hotel list a group starts from.
 */
package com.calbelor.ui.screen.search.map.hotelgroup

import com.calbelor.sdk.model.GodHotel

interface HotelGroupComponent {

    fun presenter(): HotelGroupPresenter

    data class InitialData(
        val items: List<GodHotel>,
    )
}
