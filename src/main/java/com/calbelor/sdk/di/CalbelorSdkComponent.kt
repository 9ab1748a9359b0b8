/*
 * Builds the Dagger component from the host-supplied dependencies and module, stores it in one
 * static slot, and hands it out only as CalbelorSdkApi.
 */
package com.calbelor.sdk.di

import com.calbelor.sdk.CalbelorSdkApi
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(dependencies = [CalbelorSdkDependencies::class], modules = [CalbelorSdkModule::class])
internal interface CalbelorSdkComponent : CalbelorSdkApi {

    companion object {
        lateinit var instance: CalbelorSdkComponent

        fun init(calbelorSdkDependencies: CalbelorSdkDependencies, calbelorSdkModule: CalbelorSdkModule) {
            instance = DaggerCalbelorSdkComponent(calbelorSdkModule, calbelorSdkDependencies)
        }

        /**
         * Throws if init has not run yet, because instance is lateinit.
         */
        fun get(): CalbelorSdkApi = instance
    }
}
