/*
 * Stores search timing and stage in the app's default SharedPreferences, and each typed value is
 * bound to its own string key.
 */
package com.calbelor.analytics.search

import android.app.Application
import android.preference.PreferenceManager
import com.calbelor.analytics.AnalyticsValues.SearchStageValue
import io.denison.typedvalue.date.LocalDateTimeValue
import io.denison.typedvalue.delegate.PreferenceDelegate

class SearchAnalyticsPreferences(app: Application) {

    /**
     * All three values share this one delegate, so they read and write the same preferences file.
     */
    val delegate = PreferenceDelegate(PreferenceManager.getDefaultSharedPreferences(app))

    val previousSearchDate = LocalDateTimeValue(delegate, "PREVIOUS_SEARCH_DATE")

    val previousSearchFinishDate = LocalDateTimeValue(delegate, "PREVIOUS_SEARCH_FINISH_DATE")

    val previousSearchStage = SearchStageValue(delegate, "PREVIOUS_SEARCH_STAGE")
}
