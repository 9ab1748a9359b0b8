/*
 * Shows and hides the rate-us dialog through the app router's overlays, building the dialog's
 * dependencies from the given config.
 */
package com.calbelor.navigator

import cyvatix.common.navigation.AppRouter

import com.calbelor.core.rateus.config.RateUsConfig
import com.calbelor.dependencies.rateUsFeatureDependencies
import com.calbelor.rateus.RateUsDialog

interface RateUsScreenNavigator {

    fun openRateUsDialog(config: RateUsConfig)

    fun closeRateUsDialog()

    class Impl(
        private val appRouter: AppRouter
    ) : RateUsScreenNavigator {

        override fun openRateUsDialog(config: RateUsConfig) {
            val feature = RateUsDialog().apply {
                dependencies = rateUsFeatureDependencies(config)
            }

            appRouter.openOverlay(feature)
        }

        override fun closeRateUsDialog() {
            // Goes back only when the current overlay is the rate-us dialog, so a call while
            // another overlay is showing leaves that overlay untouched.
            if (appRouter.currentOverlay() is RateUsDialog) {
                appRouter.back()
            }
        }
    }
}
