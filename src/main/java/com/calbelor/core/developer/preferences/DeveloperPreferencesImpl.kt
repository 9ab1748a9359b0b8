/*
 * Exposes developer settings as typed values stored in the app's default SharedPreferences. One
 * PreferenceDelegate wraps that store and is handed to every value. Each value pairs a fixed
 * storage key with the default given as defValue.
 */
package com.calbelor.core.developer.preferences

import android.app.Application
import android.preference.PreferenceManager
import io.denison.typedvalue.common.BoolValue
import io.denison.typedvalue.common.IntValue
import io.denison.typedvalue.common.StringValue
import io.denison.typedvalue.delegate.PreferenceDelegate

class DeveloperPreferencesImpl(
    app: Application,
) : DeveloperPreferences {

    /**
     * Must stay declared above the values. Kotlin runs property initializers in order, so a later
     * declaration would hand them a null delegate.
     */
    private val delegate = PreferenceDelegate(PreferenceManager.getDefaultSharedPreferences(app))

    /**
     * The key string is what is persisted, so renaming a key leaves earlier saved values unread.
     */
    override val apiUrl = StringValue(
        delegate,
        key = "URL_API",
        defValue = "https://api.service.example/",
    )

    override val medianUserLanguagePercentageThreshold = IntValue(
        delegate,
        key = "MEDIAN_USER_LANGUAGE_PERCENTAGE_THRESHOLD",
        defValue = 50,
    )

    override val forceABValue = StringValue(
        delegate,
        key = "FORCE_AB_AVAILABILITY_CHECK",
        defValue = "",
    )

    override val forceMarkerValue = StringValue(
        delegate,
        key = "FORCE_MARKER_CHECK",
        defValue = "",
    )

    /**
     * Each Boolean flag below defaults to false, so it stays off until it is explicitly stored as
     * true.
     */
    override val forceFinalResults = BoolValue(
        delegate,
        key = "FORCE_FINAL_RESULTS",
        defValue = false,
    )
    override val forceLiveResults = BoolValue(
        delegate,
        key = "FORCE_LIVE_RESULTS",
        defValue = false,
    )
    override val forceShowResultsSwipeHintAnimation = BoolValue(
        delegate,
        key = "FORCE_SHOW_RESULTS_SWIPE_HINT_ANIMATION",
        defValue = false,
    )
    /**
     * The key does not match the property name. Renaming either one must keep the key string
     * unchanged to keep saved values.
     */
    override val shortBrowserPredictedTimeouts = BoolValue(
        delegate,
        key = "SHORT_PREDICTED_TIME",
        defValue = false,
    )
    override val forceShowBedTypes = BoolValue(
        delegate,
        key = "FORCE_SHOW_BED_TYPES",
        defValue = false,
    )
    override val hideGateLogosOnProgress = BoolValue(
        delegate,
        key = "HIDE_GATE_LOGOS_PROGRESS",
        defValue = false,
    )
    override val enableMemoryLeaksDetection = BoolValue(
        delegate,
        key = "ENABLE_MEMORY_LEAKS_DETECTION",
        defValue = false,
    )
    override val showHotelListItemDebugView = BoolValue(
        delegate,
        key = "SHOW_HOTEL_LIST_ITEM_DEBUG_VIEW",
        defValue = false,
    )
}
