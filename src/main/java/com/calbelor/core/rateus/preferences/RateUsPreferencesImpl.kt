/*
 * Stores the rate-us counters and the rated flag in the app's default SharedPreferences through
 * typed value wrappers.
 */
package com.calbelor.core.rateus.preferences

import android.app.Application
import android.preference.PreferenceManager
import io.denison.typedvalue.common.BoolValue
import io.denison.typedvalue.common.IntValue
import io.denison.typedvalue.delegate.PreferenceDelegate

class RateUsPreferencesImpl(
    app: Application
) : RateUsPreferences {

    private val delegate = PreferenceDelegate(PreferenceManager.getDefaultSharedPreferences(app))

    /**
     * Starts at 3, so three successful searches are needed before the first prompt can show.
     */
    override val searchDownCounter = IntValue(delegate, "SEARCH_DOWN_COUNT", 3)

    override val appRated = BoolValue(delegate, "RATE_CONDITION_RATING", false)

    override val rateShowsCount = IntValue(delegate, "RATE_SHOWS_COUNT", 0)

}
