/*
 * Forwards each AppAnalyticsEvent it receives, unchanged, to AppAnalytics.sendEvent, so it can
 * serve as an RxJava Consumer in a subscription.
 */
package com.calbelor

import com.calbelor.analytics.app.AppAnalytics
import com.calbelor.analytics.app.AppAnalyticsEvent
import io.reactivex.functions.Consumer

internal class AnalyticsEventSender(
    private val analytics: AppAnalytics
) : Consumer<AppAnalyticsEvent> {

    override fun accept(event: AppAnalyticsEvent) {
        analytics.sendEvent(event)
    }
}
