/*
 * Groups twelve typed developer settings as read-only properties: three string values, one integer
 * value and eight boolean values.
 */
package com.calbelor.core.developer.preferences

import io.denison.typedvalue.common.BoolValue
import io.denison.typedvalue.common.IntValue
import io.denison.typedvalue.common.StringValue

interface DeveloperPreferences {
    val apiUrl: StringValue
    val medianUserLanguagePercentageThreshold: IntValue
    val forceABValue: StringValue
    val forceMarkerValue: StringValue
    /**
     * Each property is a val, so callers cannot replace a value object; they can only use the one
     * returned.
     */
    val forceFinalResults: BoolValue
    val forceLiveResults: BoolValue
    val forceShowResultsSwipeHintAnimation: BoolValue
    val shortBrowserPredictedTimeouts: BoolValue
    val forceShowBedTypes: BoolValue
    val hideGateLogosOnProgress: BoolValue
    val enableMemoryLeaksDetection: BoolValue
    val showHotelListItemDebugView: BoolValue
}
