/*
 * Declares the typed settings the profile module exposes, such as auth state with its JWT, GDPR
 * state, currency and unit system. Each property is a value wrapper rather than a plain Kotlin
 * value.
 */
package com.calbelor.core.profile.preferences

import com.calbelor.core.profile.preferences.value.AuthStateValue
import com.calbelor.core.profile.preferences.value.GdprStateValue
import com.calbelor.core.profile.preferences.value.UnitSystemValue

import io.denison.typedvalue.common.BoolValue
import io.denison.typedvalue.common.StringValue

interface ProfilePreferences {
    val authState: AuthStateValue
    val authJwt: StringValue
    val accountGdprState: GdprStateValue
    val showDormitoryRoomsAndSharedBathrooms: BoolValue
    val totalPricePerNight: BoolValue
    val currency: StringValue
    val enGatesAllowed: BoolValue
    val unitSystem: UnitSystemValue
}
