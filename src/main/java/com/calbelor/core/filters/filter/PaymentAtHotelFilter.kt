/*
 * Payment filter that scores a proposal 1.0 when its payLater option is set, else 0.0.
 */
package com.calbelor.core.filters.filter

import com.calbelor.api.model.Proposal

class PaymentAtHotelFilter(
    items: List<Proposal>
) : PaymentFilter(items) {

    override val tag = "PAYMENT_AT_HOTEL_FILTER"

    override fun match(item: Proposal) =
        if (item.options.payLater) 1.0 else 0.0
}
