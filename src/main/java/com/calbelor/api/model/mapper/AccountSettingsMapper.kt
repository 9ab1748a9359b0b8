/*
 * Turns the account settings message into the app model, keeping every field optional: a field the
 * message lacks becomes null rather than a default.
 */
package com.calbelor.api.model.mapper

import com.calbelor.api.model.AccountSettings
import com.calbelor.api.model.DisplayPricesMode
import com.calbelor.api.model.UnitSystem

object AccountSettingsMapper {
    fun map(proto: com.calbelor.api.proto.AccountSettings) = AccountSettings(
        currency = if (proto.hasCurrency()) proto.currency.value else null,
        dormitoryAndSharedBathroomsEnabled = if (proto.hasDormitoryAndSharedBathroomsEnabled()) proto.dormitoryAndSharedBathroomsEnabled.value else null,
        englishOtaEnabled = if (proto.hasEnglishOtaEnabled()) proto.englishOtaEnabled.value else null,
        displayPricesMode = if (proto.hasDisplayPricesMode()) when (proto.displayPricesMode.value) {
            "per_night" -> DisplayPricesMode.PER_NIGHT
            "per_stay" -> DisplayPricesMode.PER_STAY
            else -> throw IllegalArgumentException("Unknown displayPricesMode ${proto.displayPricesMode.value}")
        } else null,
        unitSystem = if (proto.hasUnitSystem()) when (proto.unitSystem.value) {
            "metric" -> UnitSystem.METRIC
            "nonmetric" -> UnitSystem.NON_METRIC
            else -> throw IllegalArgumentException("Unknown unitSystem ${proto.unitSystem.value}")
        } else null
    )
}
