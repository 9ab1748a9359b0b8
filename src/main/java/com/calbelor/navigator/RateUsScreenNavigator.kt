package com.calbelor.navigator

import cyvatix.common.navigation.AppRouter

import com.calbelor.analytics.di.BaseAnalyticsComponent
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.core.email.di.CoreFeedbackEmailComponent
import com.calbelor.core.rateus.config.RateUsConfig
import com.calbelor.core.rateus.di.CoreRateUsComponent
import com.calbelor.dependencies.impl.DaggerRateUsFeatureDependenciesComponent
import com.calbelor.rateus.RateUsDialog
import com.calbelor.utils.di.CoreUtilsComponent

interface RateUsScreenNavigator {

    fun openRateUsDialog(config: RateUsConfig)

    fun closeRateUsDialog()

    class Impl(
        private val appRouter: AppRouter
    ) : RateUsScreenNavigator {

        override fun openRateUsDialog(config: RateUsConfig) {
            // Dependencies are assigned before the overlay opens, so they are in place when the
            // dialog is shown.
            val feature = RateUsDialog().apply {
                dependencies = DaggerRateUsFeatureDependenciesComponent.factory().create(
                    ApplicationComponent.instance,
                    BaseAnalyticsComponent.instance,
                    CoreUtilsComponent.instance,
                    CoreFeedbackEmailComponent.instance,
                    CoreRateUsComponent.instance,
                    config
                )
            }

            appRouter.openOverlay(feature)
        }

        override fun closeRateUsDialog() {
            // Back is pressed only while this dialog is the top overlay, so a different overlay is
            // never popped by mistake.
            if (appRouter.currentOverlay() is RateUsDialog) {
                appRouter.back()
            }
        }
    }
}
