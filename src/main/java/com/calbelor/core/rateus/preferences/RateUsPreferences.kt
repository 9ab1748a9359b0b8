/*
 * Groups two typed integer preferences and one typed boolean preference under one interface.
 */
package com.calbelor.core.rateus.preferences

import io.denison.typedvalue.common.BoolValue
import io.denison.typedvalue.common.IntValue

interface RateUsPreferences {
    val searchDownCounter: IntValue
    val appRated: BoolValue
    val rateShowsCount: IntValue
}
