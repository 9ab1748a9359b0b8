/*
 * Analytics events for the rate-us dialog: an argument-free event when it opens, and a closing
 * event carrying the config, the chosen rating and the redirect result.
 */
package com.calbelor.rateus.analytics

import com.calbelor.analytics.AnalyticsEvent
import com.calbelor.analytics.Constants
import com.calbelor.core.rateus.config.RateUsConfig

sealed class RateUsAnalyticsEvent : AnalyticsEvent() {
    object RateDialogOpened : RateUsAnalyticsEvent()

    data class RateDialogClosed(
        val config: RateUsConfig,
        val rating: Int,
        val redirect: Constants.RateDialogResult
    ) : RateUsAnalyticsEvent()
}
