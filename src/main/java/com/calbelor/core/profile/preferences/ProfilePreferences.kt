package com.calbelor.core.profile.preferences

import com.calbelor.core.profile.preferences.value.UnitSystemValue

import io.denison.typedvalue.common.BoolValue
import io.denison.typedvalue.common.StringValue

/**
 * Each value is read from and written to persistent preferences.
 */
interface ProfilePreferences {
    val showDormitoryRoomsAndSharedBathrooms: BoolValue
    val totalPricePerNight: BoolValue
    val currency: StringValue
    val authJwt: StringValue
    val enGatesAllowed: BoolValue
    val unitSystem: UnitSystemValue
}
