package com.calbelor.core.location.di

import android.app.Application

import com.ixdelia.location.LocationProvider
import com.ixdelia.location.LocationProviderFactory

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class CoreLocationModule {

    /**
     * Singleton-scoped, so every consumer of this component shares one LocationProvider.
     */
    @Provides
    @Singleton
    fun provideLocationProvider(application: Application): LocationProvider {
        return LocationProviderFactory.createLocationProvider(application)
    }
}
