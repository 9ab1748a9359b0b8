/*
 * Binds LocationProvider to the Google Play Services implementation.
 */
package com.calbelor.core.location.di

import android.app.Application

import com.ixdelia.core.location.LocationProvider
import com.ixdelia.core.location.playservices.GooglePlayServicesLocationProvider

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class CoreLocationModule {

    @Provides
    @Singleton
    fun provideLocationProvider(application: Application): LocationProvider {
        return GooglePlayServicesLocationProvider(application)
    }
}
