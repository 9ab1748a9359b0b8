/*
 * Makes the not-dormitory filter available when any offer gets a non-zero match from it, and
 * enables it only while the profile preference for showing dormitory rooms is off.
 */
package com.calbelor.core.filters.filter.initializer

import com.calbelor.api.model.Proposal
import com.calbelor.core.filters.filter.NotDormitoryFilter
import com.calbelor.core.profile.preferences.ProfilePreferences
import cyvatix.common.filters.base.Filter

object NotDormitoryFilterInitializer {

    fun init(filter: NotDormitoryFilter, profilePreferences: ProfilePreferences, offers: List<Proposal>) {
        filter.state = if (offers.any { filter.match(it) != 0.0 }) Filter.State.AVAILABLE else Filter.State.NOT_AVAILABLE
        filter.isEnabled = profilePreferences.showDormitoryRoomsAndSharedBathrooms.get().not()
    }
}
