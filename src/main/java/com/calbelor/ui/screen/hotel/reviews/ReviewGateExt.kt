/*
 * Reports a gate as booking only when its id is exactly 2.
 */
package com.calbelor.ui.screen.hotel.reviews

import com.calbelor.api.model.HotelReview

fun HotelReview.Gate.isBooking(): Boolean = id == 2
