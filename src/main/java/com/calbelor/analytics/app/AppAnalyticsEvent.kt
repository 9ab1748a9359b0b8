/*
 * Defines the closed set of app-level analytics events.
 */
package com.calbelor.analytics.app

import com.calbelor.analytics.AnalyticsEvent
import com.calbelor.analytics.Constants.ContentError
import com.calbelor.api.error.ApiRequestError

/**
 * Because the class is sealed, a when over these events can cover every case without an else
 * branch.
 */
sealed class AppAnalyticsEvent : AnalyticsEvent() {

    object SessionStarted : AppAnalyticsEvent()

    object AppInstalled : AppAnalyticsEvent()

    object DeepLinkOpened : AppAnalyticsEvent()

    object InstantAppInstallDialogOpened : AppAnalyticsEvent()

    object PreferenceChangedPriceTotal : AppAnalyticsEvent()

    object PreferenceChangedUnitSystem : AppAnalyticsEvent()

    object PreferenceChangedCurrency : AppAnalyticsEvent()

    /**
     * As a data class, two instances holding equal errors compare equal.
     */
    data class OnApiRequestError(val error: ApiRequestError) : AppAnalyticsEvent()

    data class OnContentError(val error: ContentError) : AppAnalyticsEvent()
}
