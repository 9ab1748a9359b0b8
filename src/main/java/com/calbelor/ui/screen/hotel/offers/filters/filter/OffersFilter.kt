/*
 * Extends the Filter contract over Proposal with a check for whether the filter is still in its
 * initial state.
 */
package com.calbelor.ui.screen.hotel.offers.filters.filter

import com.calbelor.api.model.Proposal
import cyvatix.common.filters.base.Filter

interface OffersFilter : Filter<Proposal> {

    fun isInInitialState(): Boolean
}
