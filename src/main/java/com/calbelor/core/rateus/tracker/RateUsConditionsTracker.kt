/*
 * Event callbacks and queries that decide when a rate-us prompt may show.
 */
package com.calbelor.core.rateus.tracker

interface RateUsConditionsTracker {

    fun onSearchSucceed()

    fun onCrash()

    fun onRateDialogNotNow()

    fun onAppRated()

    fun areConditionsMet(): Boolean

    fun isRated(): Boolean
}
