/*
 * Keeps only proposals that every enabled meal, payment and bed-type filter accepts. With no
 * filter enabled, the same list comes back unchanged.
 */
package com.calbelor.ui.screen.hotel.offers.filters.filter

import com.calbelor.api.model.Proposal
import cyvatix.common.filters.base.Filter

fun List<Proposal>.filter(filters: OffersFilters): List<Proposal> {
    return applyProposalFilters(
        filters.mealsFilters,
        filters.paymentFilters,
        filters.bedTypeFilters,
    )
}

fun List<Proposal>.applyProposalFilters(vararg filters: Filter<Proposal>): List<Proposal> {
    val enabledFilters = filters.filter { it.isEnabled }
    if (enabledFilters.isEmpty()) return this

    // A match score of exactly 0.0 rejects a proposal; any other score keeps it.
    return filter { proposal ->
        enabledFilters.all { it.match(proposal) != 0.0 }
    }
}
