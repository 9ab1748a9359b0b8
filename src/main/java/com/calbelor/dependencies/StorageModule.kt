/*
 * Provides the preference stores as singletons: AppPreferencesImpl from the Application, build
 * info, schedulers and remote config, and AnalyticsPreferencesImpl from the Application alone.
 * RateUsConditionsTracker is built on the shared AppPreferences instance, so it reads the same
 * object as every other consumer.
 */
package com.calbelor.dependencies

import android.app.Application
import com.calbelor.common.config.RemoteConfigRepository
import com.calbelor.preferences.AnalyticsPreferences
import com.calbelor.preferences.AppPreferences
import com.calbelor.preferences.impl.AnalyticsPreferencesImpl
import com.calbelor.preferences.impl.AppPreferencesImpl
import com.calbelor.ui.dialog.rateus.RateUsConditionsTracker
import com.calbelor.utils.BuildInfo
import com.ixdelia.utils.rx.RxSchedulers
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
open class StorageModule {

    @Provides
    @Singleton
    open fun provideAppPreferences(
            app: Application,
            buildInfo: BuildInfo,
            rxSchedulers: RxSchedulers,
            remoteConfig: RemoteConfigRepository
    ): AppPreferences = AppPreferencesImpl(
            app,
            buildInfo,
            rxSchedulers,
            remoteConfig
    )

    @Provides
    @Singleton
    open fun provideStatisticPreferences(
            app: Application
    ): AnalyticsPreferences = AnalyticsPreferencesImpl(app)

    /**
     * Not open, unlike the two preference providers, so a subclass can swap the preference
     * implementations but not how this tracker is built.
     */
    @Provides
    @Singleton
    fun provideRateDialogConditionsTracker(
            preferences: AppPreferences
    ): RateUsConditionsTracker = RateUsConditionsTracker(preferences)
}
