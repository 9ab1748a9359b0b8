/*
 * Either Empty, after a build error, or LoadedData carrying the property type, badges and a map
 * holding only the non-empty field texts.
 */
package com.calbelor.ui.screen.hotel.main.segment.hotelinfo

import com.calbelor.api.model.Badge
import com.calbelor.api.model.PropertyType
import com.calbelor.ui.screen.hotel.Model

sealed class HotelInfoModel : Model() {

    object Empty : HotelInfoModel()

    data class LoadedData(
        val hotelType: PropertyType.Simple,
        val badges: List<Badge>,
        val data: Map<HotelInfoData, CharSequence>
    ) : HotelInfoModel()
}
