/*
 * Payment option matching proposals whose payLater flag is set; PaymentFilter decides its
 * availability.
 */
package com.calbelor.search.filters.filter

import com.calbelor.api.model.Proposal

internal class PaymentAtHotelFilter(items: List<Proposal>) : PaymentFilter(items) {

    override val tag = "PAYMENT_AT_HOTEL_FILTER"

    override fun match(item: Proposal) = item.options.payLater
}
