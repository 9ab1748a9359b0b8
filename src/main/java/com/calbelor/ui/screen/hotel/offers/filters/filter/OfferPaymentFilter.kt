/*
 * Base for payment-related proposal filters, where each subclass supplies match and the filter
 * counts as initial while enabled equals the global default.
 */
package com.calbelor.ui.screen.hotel.offers.filters.filter

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.base.FilterWithoutParams
import com.calbelor.api.model.Proposal

sealed class OfferPaymentFilter(
    items: List<Proposal>,
    val isEnabledGlobally: Boolean
) : FilterWithoutParams<Proposal>(), OffersFilter {

    override fun isInInitialState(): Boolean {
        return isEnabledGlobally == isEnabled
    }


    init {
        // This runs before subclass init, so match must rely only on the proposal; available means
        // at least one proposal scores nonzero.
        state = if (items.any { match(it) != 0.0 }) {
            Filter.State.AVAILABLE
        } else {
            Filter.State.NOT_AVAILABLE
        }
    }
}
