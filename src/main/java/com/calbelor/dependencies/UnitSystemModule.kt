/*
 * Builds a DistanceFormatter from the stored unit system preference.
 */
package com.calbelor.dependencies

import android.app.Application
import com.calbelor.preferences.AppPreferences
import com.ixdelia.utils.distance.DistanceFormatter
import dagger.Module
import dagger.Provides

@Module
class UnitSystemModule {

    /**
     * Unscoped, so the preference is read with get() each time a formatter is injected, at
     * construction time.
     */
    @Provides
    fun provideDistanceFormatter(
            context: Application,
            preferences: AppPreferences
    ): DistanceFormatter = DistanceFormatter(
            context,
            preferences.unitSystem.get()
    )
}
