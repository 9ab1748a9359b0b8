/*
 * Dagger singleton component serving CoreAuthApi, held in a static instance that init must set
 * before get is called.
 */
package com.calbelor.core.auth.di

import com.calbelor.core.auth.CoreAuthApi
import com.calbelor.core.auth.feature.AuthFeatureAvailability
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component
interface CoreAuthComponent : CoreAuthApi {

    companion object {
        var instance: CoreAuthComponent? = null

        fun init(availability: AuthFeatureAvailability) {
            // Each call builds a new component and replaces any earlier instance.
            instance = DaggerCoreAuthComponent(availability)
        }

        /**
         * Throws NullPointerException if init() has not run yet.
         */
        fun get(): CoreAuthApi = instance!!
    }

}
