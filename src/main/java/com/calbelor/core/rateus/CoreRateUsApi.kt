/*
 * Gives other modules the RateUsConditionsTracker of the rate-us module.
 */
package com.calbelor.core.rateus

import com.calbelor.core.rateus.tracker.RateUsConditionsTracker

interface CoreRateUsApi {
    fun rateUsConditionsTracker(): RateUsConditionsTracker
}
