/*
 * Hides proposals marked as dormitory. Initializer.init makes the filter available only if some
 * offer isn't a dormitory, and turns it on by default when the user's preference to show dormitory
 * rooms and shared bathrooms is off.
 */
package com.calbelor.search.filters.filter

import com.calbelor.api.model.Proposal
import com.calbelor.preferences.AppPreferences
import com.ixdelia.filters.base.Filter.State
import com.ixdelia.filters.serialization.base.SerializableFilterWithoutParams

class NotDormitoryFilter : SerializableFilterWithoutParams<Proposal>() {

    override val tag: String = "NOT_DORMITORY_FILTER"

    override fun match(item: Proposal): Boolean {
        return !item.options.dormitory
    }

    companion object Initializer {
        fun init(filter: NotDormitoryFilter, appPreferences: AppPreferences, offers: List<Proposal>) {
            // This reuses match, so it is AVAILABLE when at least one offer would survive the
            // filter.
            filter.state = if (offers.any { filter.match(it) }) State.AVAILABLE else State.NOT_AVAILABLE
            // The preference is read once, at init time. Changing the preference later does not
            // update isEnabled.
            filter.isEnabled = !appPreferences.showDormitoryRoomsAndSharedBathrooms.get()
        }
    }
}
