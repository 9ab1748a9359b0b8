/*
 * Implements AnalyticsPreferences on the app's default SharedPreferences. A single
 * PreferenceDelegate wraps that store, and every value object is built on it with its own string
 * key, so each property reads and writes one entry there.
 */
package com.calbelor.preferences.impl

import android.app.Application
import android.preference.PreferenceManager

import com.calbelor.analytics.AnalyticsValues
import com.calbelor.preferences.AnalyticsPreferences
import com.calbelor.preferences.values.DateTimeValue

import io.denison.typedvalue.common.BoolValue
import io.denison.typedvalue.common.IntValue
import io.denison.typedvalue.common.LongValue
import io.denison.typedvalue.common.StringValue
import io.denison.typedvalue.delegate.PreferenceDelegate

class AnalyticsPreferencesImpl(app: Application) : AnalyticsPreferences {

    /**
     * All values share this delegate, so each key must stay unique within the default preferences
     * or two properties would overwrite each other's entry.
     */
    private val delegate = PreferenceDelegate(PreferenceManager.getDefaultSharedPreferences(app))

    override val appType = AnalyticsValues.AppTypeValue(delegate, "APP_TYPE")

    override val appBuildType = StringValue(delegate, "APP_BUILD_TYPE")

    override val previousSearchDate = DateTimeValue(delegate, "PREVIOUS_SEARCH_DATE")

    override val previousSearchFinishDate = DateTimeValue(delegate, "PREVIOUS_SEARCH_FINISH_DATE")

    override val previousSearchStage = AnalyticsValues.SearchStageValue(delegate, "PREVIOUS_SEARCH_STAGE")

    /**
     * This is the only value here given an explicit true argument, while the other booleans rely
     * on the constructor's default.
     */
    override val firstLaunch = BoolValue(delegate, "FIRST_LAUNCH", true)

    override val locationRequested = BoolValue(delegate, "LOCATION_REQUESTED")

    /**
     * Keys are stored exactly as written, so the unusual casing must be kept or previously saved
     * counts would no longer be found.
     */
    override val feedbackCount = IntValue(delegate, "FEEDBACk_COUNT")

    override val installTracked = BoolValue(delegate, "INSTALL_TRACKED")

    /**
     * Unlike the upper-case keys around them, these keys are lower-case strings and must stay
     * exactly so.
     */
    override val abGroup = StringValue(delegate, "ab_group_id")

    override val abName = StringValue(delegate, "ab_name")

    /**
     * The stored key differs from the property name, and only the key decides which saved entry is
     * read.
     */
    override val firstSessionDate = DateTimeValue(delegate, "HOTELS_FIRST_SESSION")

    override val launchTimestamp = LongValue(delegate, "LAUNCH_TIMESTAMP")

    override val exitTimestampFromQuickSearchForm = LongValue(delegate, "EXIT_TIMESTAMP_FROM_QUICK_SEARCH_FORM")
}
