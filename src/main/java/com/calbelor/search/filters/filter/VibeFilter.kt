/*
 * Matches hotels that carry a given badge, comparing badge codes only, and uses that code as the
 * tag so each badge yields a distinct filter.
 */
package com.calbelor.search.filters.filter

import com.calbelor.api.model.Badge
import com.calbelor.search.GodHotel
import com.ixdelia.filters.base.Filter
import com.ixdelia.filters.serialization.base.SerializableFilterWithoutParams

class VibeFilter(val badge: Badge) : SerializableFilterWithoutParams<GodHotel>() {
    override val tag: String = badge.code

    override var state: Filter.State = Filter.State.AVAILABLE

    override fun match(item: GodHotel): Boolean {
        return item.badges.any { it.code == badge.code }
    }
}
