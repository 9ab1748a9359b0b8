/*
 * Declares the contract for general app settings persisted as typed value objects, covering search
 * parameters and counters, display toggles, rating prompts, deeplink attribution data and a group
 * of forced or threshold settings. Callers read and write through these wrappers, and the
 * implementation chooses the backing storage and keys. Specialised wrappers such as
 * UnitSystemValue, SearchParamsValue and FiltersSnapshotValue hold structured data rather than
 * primitives.
 */
package com.calbelor.preferences

import com.calbelor.preferences.values.DevSettingsBoolValue
import com.calbelor.preferences.values.ExpirationStringValue
import com.calbelor.preferences.values.FiltersSnapshotValue
import com.calbelor.preferences.values.SearchParamsValue
import com.calbelor.preferences.values.UnitSystemValue

import io.denison.typedvalue.common.BoolValue
import io.denison.typedvalue.common.IntValue
import io.denison.typedvalue.common.StringValue

interface AppPreferences {
    val unitSystem: UnitSystemValue
    val shortBrowserPredictedTimeouts: BoolValue
    val currency: StringValue
    val lastKnownLocationId: IntValue
    val sessionsCount: IntValue
    val searchParams: SearchParamsValue
    val searchDownCounter: IntValue
    val enGatesAllowed: BoolValue
    val showEnGatesQuestionInResults: BoolValue
    val showDormitoryRoomsAndSharedBathrooms: BoolValue
    val totalPricePerNight: BoolValue
    val addToFavoriteToastShown: BoolValue
    val urlSource: StringValue
    val searchCount: IntValue
    val rateShowsCount: IntValue
    val appRated: BoolValue
    val filtersSnapshot: FiltersSnapshotValue
    /**
     * Uses the same wrapper type as searchParams but is a separate value, so the two can hold
     * different parameter sets.
     */
    val lastSearchSearchParams: SearchParamsValue
    /**
     * These deeplink values use ExpirationStringValue instead of plain StringValue, so their
     * stored strings are handled by that type rather than kept as ordinary text.
     */
    val deeplinkUtmDetails: ExpirationStringValue
    val deeplinkMarker: ExpirationStringValue
    val deeplinkHls: ExpirationStringValue

    val medianUserLanguagePercentageThreshold: IntValue
    val hideGateLogosOnProgress: BoolValue
    val forceABValue: StringValue
    val forceLiveResults: BoolValue
    val forceFinalResults: BoolValue

    /**
     * Uses DevSettingsBoolValue, which is a different type from the plain BoolValue used
     * elsewhere, so changing this member's type changes how its value is read.
     */
    val showResultsSwipeHintAnimation: DevSettingsBoolValue
}
