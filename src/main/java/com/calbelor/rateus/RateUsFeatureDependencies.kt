/*
 * Declares the collaborators that the rate-us feature expects its host to supply, each as a
 * no-argument accessor on one interface.
 */
package com.calbelor.rateus

import com.calbelor.analytics.network.FirebaseTracker
import com.calbelor.core.email.composer.FeedbackEmailComposer
import com.calbelor.core.rateus.config.RateUsConfig
import com.calbelor.core.rateus.tracker.RateUsConditionsTracker
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers
import cyvatix.common.navigation.AppRouter
import cyvatix.common.statistics.api.StatisticsTracker

/**
 * An implementation must provide all eight accessors, because the interface has no default bodies
 * or state of its own.
 */
interface RateUsFeatureDependencies {
    fun statisticsTracker(): StatisticsTracker
    fun firebaseTracker(): FirebaseTracker
    fun config(): RateUsConfig
    fun rxSchedulers(): RxSchedulers
    fun feedbackEmailComposer(): FeedbackEmailComposer
    fun stringProvider(): StringProvider
    fun appRouter(): AppRouter
    fun rateUsConditionsTracker(): RateUsConditionsTracker
}
