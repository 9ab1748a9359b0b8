/*
 * Decides when the rate prompt may show, using a countdown of successful searches, a count of
 * shows and a rated flag.
 */
package com.calbelor.ui.dialog.rateus

import com.calbelor.preferences.AppPreferences
import kotlin.math.max

class RateUsConditionsTracker(private val prefs: AppPreferences) {
    fun onSearchSucceed() {
        // The countdown only decreases while it is positive, so it never goes below zero.
        with(prefs.searchDownCounter) {
            if (get() > 0) {
                decrement()
            }
        }
    }

    /**
     * After the first "not now", the countdown is 6 and the show count is 1. After the second, the
     * count reaches 2, so areConditionsMet stays false.
     */
    fun onRateDialogNotNow() {
        if (prefs.rateShowsCount.get() < 2) {
            prefs.searchDownCounter.set(6)
            prefs.rateShowsCount.increment()
        }
    }

    fun onAppRated() {
        prefs.appRated.set(true)
    }

    /**
     * The countdown is raised to at least 3, so 0 becomes 3 and 5 stays 5.
     */
    fun onCrash() {
        with(prefs.searchDownCounter) {
            set(max(get(), 3))
        }
    }

    fun areConditionsMet(): Boolean {
        return prefs.searchDownCounter.get() == 0 && !isRated() && prefs.rateShowsCount.get() < 2
    }

    fun isRated(): Boolean = prefs.appRated.get()
}
