/*
 * Builds the Dagger graph that supplies feature navigators from screen navigators and keeps it in
 * a process-wide static slot.
 */
package com.calbelor.dependencies.navigator

import com.calbelor.navigator.ScreenNavigatorApi
import com.calbelor.navigator.ScreenNavigatorComponent

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(
    dependencies = [ScreenNavigatorApi::class],
    modules = [FeatureNavigatorModule::class],
)
interface FeatureNavigatorComponent : FeatureNavigatorApi {

    companion object {
        /**
         * Reading this property, or calling get, before init throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: FeatureNavigatorComponent

        fun init() {
            instance = DaggerFeatureNavigatorComponent(ScreenNavigatorComponent.get())
        }

        fun get(): FeatureNavigatorApi = instance
    }
}
