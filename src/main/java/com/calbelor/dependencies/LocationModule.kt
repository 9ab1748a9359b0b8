/*
 * Supplies one LocationProvider, with LocationProviderFactory choosing the implementation from the
 * Application context; @Singleton keeps that choice for the component's lifetime.
 */
package com.calbelor.dependencies

import android.app.Application
import com.calbelor.location.LocationProvider
import com.calbelor.location.LocationProviderFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class LocationModule {

    @Provides
    @Singleton
    fun provideLocationProvider(
            context: Application
    ): LocationProvider = LocationProviderFactory.createLocationProvider(context)
}
