package com.calbelor

import com.calbelor.analytics.app.AppAnalyticsEvent
import com.ixdelia.utils.BuildInfo
import io.reactivex.functions.Predicate

internal class AnalyticsEventFilter(
    private val delegate: CalbelorActivityDelegate
) : Predicate<AppAnalyticsEvent> {

    /**
     * Currency and unit-system preference events pass only in the CALBELOR app type. Every other
     * event always passes.
     */
    override fun test(event: AppAnalyticsEvent): Boolean {
        return event !in listOf(
            AppAnalyticsEvent.PreferenceChangedCurrency,
            AppAnalyticsEvent.PreferenceChangedUnitSystem
        ) || delegate.buildInfo.appType == BuildInfo.AppType.CALBELOR
    }
}
