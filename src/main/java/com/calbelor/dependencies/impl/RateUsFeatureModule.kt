/*
 * Provides the RateUsConfig passed in at construction, so a component using this module must be
 * given an instance of it.
 */
package com.calbelor.dependencies.impl

import com.calbelor.core.rateus.config.RateUsConfig

import dagger.Module
import dagger.Provides

@Module
class RateUsFeatureModule(@JvmField val config: RateUsConfig) {

    @Provides
    fun provideConfig(): RateUsConfig {
        return config
    }
}
