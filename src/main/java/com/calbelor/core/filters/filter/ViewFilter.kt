/*
 * Scores a proposal and hotel pair 1.0 when the proposal's options list any view, otherwise 0.0.
 */
package com.calbelor.core.filters.filter

import com.calbelor.api.model.Proposal
import com.calbelor.sdk.model.GodHotel

import kotlin.Pair

class ViewFilter(items: List<Pair<Proposal, GodHotel>>) : RoomAmenityFilter(items) {

    override val tag = "VIEW_FILTER"

    override fun match(item: Pair<Proposal, GodHotel>): Double {
        return if (item.first.options.view.isNotEmpty()) 1.0 else 0.0
    }
}
