/*
 * Groups analytics flags, counters and timestamps kept in the app's default SharedPreferences.
 * Each field is a typed value bound to one key through a shared delegate. The key strings are the
 * storage keys, so renaming one makes previously saved values unreachable.
 */
package com.calbelor.analytics.prefererences

import android.app.Application
import android.preference.PreferenceManager

import com.calbelor.analytics.prefererences.values.AppTypeValue

import io.denison.typedvalue.common.BoolValue
import io.denison.typedvalue.common.IntValue
import io.denison.typedvalue.common.LongValue
import io.denison.typedvalue.common.StringValue
import io.denison.typedvalue.date.LocalDateTimeValue
import io.denison.typedvalue.delegate.PreferenceDelegate

class AnalyticsPreferences(app: Application) {
    val delegate = PreferenceDelegate(PreferenceManager.getDefaultSharedPreferences(app))

    /**
     * Stored as the string from AppTypeValue.serialize, and empty until it is set.
     */
    val appType = AppTypeValue(delegate, "APP_TYPE")
    val appBuildType = StringValue(delegate, "APP_BUILD_TYPE", "")
    /**
     * Reads true until something writes false, so a fresh install counts as a first launch.
     */
    val firstLaunch = BoolValue(delegate, "FIRST_LAUNCH", true)
    val locationRequested = BoolValue(delegate, "LOCATION_REQUESTED", false)
    val feedbackCount = IntValue(delegate, "FEEDBACk_COUNT", 0)
    val installTracked = BoolValue(delegate, "INSTALL_TRACKED", false)
    val abGroup = StringValue(delegate, "ab_group_id", "")
    val abName = StringValue(delegate, "ab_name", "")
    val firstSessionDate = LocalDateTimeValue(delegate, "HOTELS_FIRST_SESSION")
    val sessionStartMillis = LongValue(delegate, "LAUNCH_TIMESTAMP")
}
