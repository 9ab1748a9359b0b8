/*
 * Groups bed-type filters for proposals: the group delegates match to anyMatch and counts as
 * initial only while every child still equals its global default. Each child is available only
 * when the list holds both TWIN and DOUBLE proposals.
 */
package com.calbelor.ui.screen.hotel.offers.filters.filter

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.base.FilterWithoutParams
import com.calbelor.api.model.Proposal

class OffersBedTypeFilters() : OffersGroupFilters<OffersBedTypeFilters.OfferBedTypeFilter>() {

    /**
     * An empty child list counts as initial, since all returns true when there are no elements.
     */
    override fun isInInitialState(): Boolean =
        childFilters.all { it.isEnabledGlobally == it.isEnabled }

    override fun match(item: Proposal) = anyMatch(item)

    sealed class OfferBedTypeFilter(
        items: List<Proposal>,
        val isEnabledGlobally: Boolean
    ) : FilterWithoutParams<Proposal>(), OffersFilter {
        override fun isInInitialState(): Boolean {
            return isEnabledGlobally == isEnabled
        }


        init {
            params = isEnabledGlobally
            // Choosing a bed type only makes sense when both twin and double offers exist
            val hasTwin   = items.any { it.options.bedType == Proposal.BedType.TWIN   }
            val hasDouble = items.any { it.options.bedType == Proposal.BedType.DOUBLE }
            state = if (hasTwin && hasDouble) Filter.State.AVAILABLE else Filter.State.NOT_AVAILABLE
        }

        class OfferBedTypeFilterDoubleBed(
            items: List<Proposal>,
            isEnabledGlobally: Boolean
        ) : OfferBedTypeFilter(items, isEnabledGlobally) {

            /**
             * Only TWIN proposals are excluded; DOUBLE and UNKNOWN both match.
             */
            override fun match(item: Proposal): Double {
                return if (
                    item.options.bedType != Proposal.BedType.TWIN
                ) 1.0
                else 0.0
            }
        }

        class OfferBedTypeFilterTwinBeds(
            items: List<Proposal>,
            isEnabledGlobally: Boolean
        ) : OfferBedTypeFilter(items, isEnabledGlobally) {
            override fun match(item: Proposal): Double {
                val bedType: Proposal.BedType = item.options.bedType
                // Only DOUBLE proposals score 0.0: a DOUBLE dormitory proposal still gives 0.0
                // because its bed type is not UNKNOWN, while TWIN or UNKNOWN score 1.0.
                return if ((bedType == Proposal.BedType.DOUBLE)
                    && (!item.options.dormitory || (bedType != Proposal.BedType.UNKNOWN))
                ) 0.0
                else 1.0
            }

        }
    }
}
