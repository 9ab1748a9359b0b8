/*
 * Declares the contract for the analytics code's persisted values, such as previous search timing,
 * launch flags, the A/B assignment and timestamps. Each is exposed as a typed value object rather
 * than a raw primitive, so readers depend only on this interface and not on how storage is done.
 */
package com.calbelor.preferences

import com.calbelor.analytics.AnalyticsValues
import com.calbelor.preferences.values.DateTimeValue

import io.denison.typedvalue.common.BoolValue
import io.denison.typedvalue.common.IntValue
import io.denison.typedvalue.common.LongValue
import io.denison.typedvalue.common.StringValue

interface AnalyticsPreferences {
    val appType: AnalyticsValues.AppTypeValue
    val appBuildType: StringValue
    val previousSearchDate: DateTimeValue
    val previousSearchFinishDate: DateTimeValue
    val previousSearchStage: AnalyticsValues.SearchStageValue
    val firstLaunch: BoolValue
    val locationRequested: BoolValue
    val feedbackCount: IntValue
    val installTracked: BoolValue
    val abGroup: StringValue
    val abName: StringValue
    val firstSessionDate: DateTimeValue
    /**
     * Raw epoch-style numbers are kept as LongValue, while calendar dates use the project's
     * DateTimeValue type.
     */
    val launchTimestamp: LongValue
    val exitTimestampFromQuickSearchForm: LongValue
}
