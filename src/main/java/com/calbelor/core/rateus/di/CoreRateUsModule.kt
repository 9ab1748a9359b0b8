/*
 * Dagger module binding the rate-us conditions tracker and rate-us preferences interfaces to their
 * implementations; Dagger must be able to construct each Impl in the graph that includes this
 * module.
 */
package com.calbelor.core.rateus.di

import com.calbelor.core.rateus.preferences.RateUsPreferences
import com.calbelor.core.rateus.preferences.RateUsPreferencesImpl
import com.calbelor.core.rateus.tracker.RateUsConditionsTracker
import com.calbelor.core.rateus.tracker.RateUsConditionsTrackerImpl
import dagger.Binds
import dagger.Module

@Module
interface CoreRateUsModule {

    @Binds
    fun bindRateUsConditionsTracker(impl: RateUsConditionsTrackerImpl): RateUsConditionsTracker

    @Binds
    fun bindRateUsPreferences(impl: RateUsPreferencesImpl): RateUsPreferences
}
