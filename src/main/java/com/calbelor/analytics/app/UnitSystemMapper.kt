/*
 * Converts the app's UnitSystem into the analytics unit value, stores it in analytics data, and
 * returns the unit-system preference-changed event.
 */
package com.calbelor.analytics.app

import cyvatix.common.statistics.propertytracker.params.ProfileParams
import com.ixdelia.utils.distance.UnitSystem
import io.reactivex.functions.Function

class UnitSystemMapper(
        private val interactor: AppAnalyticsInteractor
) : Function<UnitSystem, AppAnalyticsEvent> {

    override fun apply(unitSystem: UnitSystem): AppAnalyticsEvent {
        interactor.analyticsData.unitSystem.set(interactor.run {
            // NON_METRIC is stored as IMPERIAL. The when has no else branch, so adding a
            // UnitSystem value would need a matching case here before this code compiles.
            when(unitSystem) {
                UnitSystem.METRIC -> ProfileParams.UnitSystem.METRIC
                UnitSystem.NON_METRIC -> ProfileParams.UnitSystem.IMPERIAL
            }
        })

        return AppAnalyticsEvent.PreferenceChangedUnitSystem
    }
}
