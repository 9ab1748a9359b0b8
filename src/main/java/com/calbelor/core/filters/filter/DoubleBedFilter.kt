/*
 * Accepts every room whose bed type is not TWIN, not only DOUBLE, while availability comes from
 * BedTypeFilter.
 */
package com.calbelor.core.filters.filter

import com.calbelor.api.model.Proposal
import com.calbelor.sdk.model.GodHotel

class DoubleBedFilter(items: List<Pair<Proposal, GodHotel>>) : BedTypeFilter(items) {
    
    override val tag = "BED_TYPE_FILTER_DOUBLE_BED"
    
    override fun match(item: Pair<Proposal, GodHotel>) =
        if (item.first.options.bedType != Proposal.BedType.TWIN) 1.0 else 0.0
}
