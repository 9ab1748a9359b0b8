/*
 * Dagger singleton component exposing CoreUtilsApi, built from CoreUtilsModule plus
 * caller-supplied CoreUtilsDependencies.
 */
package com.calbelor.utils.di

import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    dependencies = [CoreUtilsDependencies::class],
    modules = [CoreUtilsModule::class]
)
interface CoreUtilsComponent : CoreUtilsApi {

    companion object {

        lateinit var instance: CoreUtilsComponent

        /**
         * Must run before get(), because instance is lateinit and reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        fun init(coreUtilsDependencies: CoreUtilsDependencies) {
            instance = DaggerCoreUtilsComponent(CoreUtilsModule(), coreUtilsDependencies)
        }

        fun get(): CoreUtilsApi = instance
    }
}
