/*
 * Creates and holds the profile module's Dagger graph. Call init before get, because get returns
 * the lateinit instance and throws while it is unset.
 */
package com.calbelor.core.profile.di

import com.calbelor.core.profile.CoreProfileApi

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(
    dependencies = [CoreProfileDependencies::class],
    modules = [CoreProfileModule::class]
)
interface CoreProfileComponent: CoreProfileApi {

    companion object {

        lateinit var instance: CoreProfileComponent

        fun init(coreProfileDependencies: CoreProfileDependencies) {
            // Calling this again replaces the instance with a new graph, so later get calls see
            // new singletons.
            instance = DaggerCoreProfileComponent(coreProfileDependencies)
        }

        fun get(): CoreProfileApi = instance
    }
}
