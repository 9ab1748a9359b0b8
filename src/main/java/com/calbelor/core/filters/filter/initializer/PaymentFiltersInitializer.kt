/*
 * Fills a payment filter group with three child filters, each built from the same list of
 * proposals; calling init again replaces the earlier children rather than adding to them.
 */
package com.calbelor.core.filters.filter.initializer

import com.calbelor.api.model.Proposal
import com.calbelor.core.filters.filter.PaymentAtHotelFilter
import com.calbelor.core.filters.filter.PaymentFilter
import com.calbelor.core.filters.filter.PaymentFilters
import com.calbelor.core.filters.filter.PaymentNowFilter
import com.calbelor.core.filters.filter.RefundableFilter

object PaymentFiltersInitializer {
    fun init(filter: PaymentFilters, offers: List<Proposal>) {
        filter.childFilters = listOf<PaymentFilter>(
            PaymentAtHotelFilter(offers),
            PaymentNowFilter(offers),
            RefundableFilter(offers),
        )
    }
}
