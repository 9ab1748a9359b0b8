/*
 * Holds a discount percentage and the formatted price before the discount.
 */
package com.calbelor.ui.screen.hotel.offers.view.offer

data class DiscountViewModel(
    val discountPct: Int,
    val priceBeforeDiscount: String
)
