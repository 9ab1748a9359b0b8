/*
 * Scores a hotel 1.0 when any of its badges has the same code as this filter's badge, otherwise
 * 0.0.
 */
package com.calbelor.core.filters.filter

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams

import com.calbelor.api.model.Badge
import com.calbelor.sdk.model.GodHotel

class VibeFilter(
    val badge: Badge
) : SerializableFilterWithoutParams<GodHotel>() {

    /**
     * The badge code doubles as the tag, so each badge yields a distinct filter tag.
     */
    override val tag = badge.code

    override var state: Filter.State = Filter.State.AVAILABLE

    override fun match(item: GodHotel): Double {
        return if (item.badges.any { it.code == badge.code }) {
            1.0
        } else {
            0.0
        }
    }
}
