/*
 * Holds one gate row's data: the gate and whether its radio button is checked.
 */
package com.calbelor.ui.screen.hotel.reviews.gateselector.item

import com.calbelor.api.model.HotelReview

data class ReviewGateItemModel(
    val gate: HotelReview.Gate,
    val checked: Boolean
)
