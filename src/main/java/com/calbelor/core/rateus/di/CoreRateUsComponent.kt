/*
 * Dagger singleton component that exposes CoreRateUsApi, built from CoreRateUsDependencies and
 * CoreRateUsModule and held in a static field.
 */
package com.calbelor.core.rateus.di

import com.calbelor.core.rateus.CoreRateUsApi
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    dependencies = [CoreRateUsDependencies::class],
    modules = [CoreRateUsModule::class]
)
interface CoreRateUsComponent : CoreRateUsApi {

    companion object {
        lateinit var instance: CoreRateUsApi

        /**
         * init must run before get; reading the lateinit instance earlier throws
         * UninitializedPropertyAccessException.
         */
        fun init(coreRateUsDependencies: CoreRateUsDependencies) {
            instance = DaggerCoreRateUsComponent(coreRateUsDependencies)
        }

        fun get(): CoreRateUsApi = instance
    }
}
