/*
 * Gates the rate-us prompt on three stored values: a search countdown, a rated flag and a not-now
 * count. Successful searches count down to zero, while crashes and not-now answers raise the
 * countdown again.
 */
package com.calbelor.core.rateus.tracker

import com.calbelor.core.rateus.preferences.RateUsPreferences

class RateUsConditionsTrackerImpl(
    private val rateUsPreferences: RateUsPreferences
) : RateUsConditionsTracker {

    override fun onSearchSucceed() {
        with(rateUsPreferences.searchDownCounter) {
            if (get() > 0) {
                set(get().dec())
            }
        }
    }

    /**
     * Raises the countdown to at least 3: a value of 1 becomes 3, and 5 stays 5.
     */
    override fun onCrash() {
        with(rateUsPreferences.searchDownCounter) {
            val min = 3
            val value = Math.max(get(), min)
            set(value)
        }
    }

    /**
     * Only the first two not-now answers restart the countdown at 6; after the second,
     * areConditionsMet stays false for good.
     */
    override fun onRateDialogNotNow() {
        if (rateUsPreferences.rateShowsCount.get() < 2) {
            rateUsPreferences.searchDownCounter.set(6)
            rateUsPreferences.rateShowsCount.increment()
        }
    }

    override fun onAppRated() {
        rateUsPreferences.appRated.set(true)
    }

    override fun areConditionsMet(): Boolean {
        return rateUsPreferences.searchDownCounter.get() == 0 &&
            !rateUsPreferences.appRated.get() &&
            rateUsPreferences.rateShowsCount.get() < 2
    }

    override fun isRated(): Boolean {
        return rateUsPreferences.appRated.get()
    }
}
