/*
 * Extracts the Hotel from a HotelInfo as an RxJava map function, as BookingConfirmInteractor does
 * with a lambda.
 */
package com.calbelor.ui.screen.hotel.confirmation

import com.calbelor.api.model.Hotel
import com.calbelor.ui.screen.hotel.repo.entity.HotelInfo
import io.reactivex.functions.Function

class HotelInfoHotelMapper : Function<HotelInfo, Hotel> {

    override fun apply(info: HotelInfo): Hotel {
        return info.hotel
    }

}
