/*
 * Makes the not-sold-out filter available when any hotel gets a non-zero match score, so an empty
 * hotel list gives NOT_AVAILABLE.
 */
package com.calbelor.core.filters.filter.initializer

import com.calbelor.core.filters.filter.NotSoldOutFilter
import com.calbelor.sdk.model.GodHotel
import cyvatix.common.filters.base.Filter

object NotSoldOutFilterInitializer {

    fun init(filter: NotSoldOutFilter, hotels: List<GodHotel>) {
        filter.state = if (hotels.any { filter.match(it) != 0.0 }) Filter.State.AVAILABLE else Filter.State.NOT_AVAILABLE
    }
}
