/*
 * Declares the app's typed preference values: two integer counters, three boolean flags and four
 * strings, each exposed as a read-only property whose value object an implementing class supplies.
 */
package com.calbelor.app.preferences

import io.denison.typedvalue.common.BoolValue
import io.denison.typedvalue.common.IntValue
import io.denison.typedvalue.common.StringValue

interface AppPreferences {

    val sessionsCount: IntValue

    val searchCount: IntValue

    val addToFavoriteToastShown: BoolValue

    val showEnGatesQuestionInResults: BoolValue

    val showResultsSwipeHintAnimation: BoolValue

    val urlSource: StringValue

    val deeplinkMarker: StringValue

    val deeplinkHls: StringValue

    val deeplinkUtmDetails: StringValue
}
