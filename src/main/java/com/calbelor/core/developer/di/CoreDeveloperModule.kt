/*
 * Dagger module that binds the DeveloperPreferences interface to DeveloperPreferencesImpl, so
 * injecting the interface yields that implementation.
 */
package com.calbelor.core.developer.di

import com.calbelor.core.developer.preferences.DeveloperPreferences
import com.calbelor.core.developer.preferences.DeveloperPreferencesImpl

import dagger.Binds
import dagger.Module

@Module
interface CoreDeveloperModule {
    @Binds
    fun provideDeveloperPreferences(impl: DeveloperPreferencesImpl): DeveloperPreferences
}
