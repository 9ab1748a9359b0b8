/*
 * Dagger module binding ProfilePreferences to ProfilePreferencesImpl, so anything that injects the
 * interface receives the implementation.
 */
package com.calbelor.core.profile.di

import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.core.profile.preferences.ProfilePreferencesImpl
import dagger.Binds
import dagger.Module

@Module
interface CoreProfileModule {

    @Binds
    fun provideProfilePreferences(impl: ProfilePreferencesImpl): ProfilePreferences
}
