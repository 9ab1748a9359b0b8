/*
 * Scores a proposal-hotel pair 1.0 for a twin-bed proposal, else 0.0.
 */
package com.calbelor.core.filters.filter

import com.calbelor.api.model.Proposal
import com.calbelor.sdk.model.GodHotel

class TwinBedsFilter(items: List<Pair<Proposal, GodHotel>>) : BedTypeFilter(items) {

    override val tag = "BED_TYPE_FILTER_TWIN_BEDS"

    /**
     * The hotel half of the pair is not read.
     */
    override fun match(item: Pair<Proposal, GodHotel>) =
        if (item.first.options.bedType == Proposal.BedType.TWIN) 1.0 else 0.0
}
