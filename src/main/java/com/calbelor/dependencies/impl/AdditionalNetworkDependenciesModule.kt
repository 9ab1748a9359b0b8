package com.calbelor.dependencies.impl

import com.calbelor.analytics.app.AppAnalytics
import com.calbelor.analytics.app.AppAnalyticsEvent
import com.calbelor.analytics.network.FirebaseTracker
import com.calbelor.api.di.provider.AnalyticsIdsProvider
import com.calbelor.api.di.provider.AuthJwtProvider
import com.calbelor.api.error.ApiRequestError
import com.calbelor.api.error.NetworkErrorHandler
import com.calbelor.core.profile.preferences.ProfilePreferences
import dagger.Module
import dagger.Provides
import timber.log.Timber

/**
 * Has a no-arg constructor, so a component listing it can create it without being handed an
 * instance.
 */
@Module
class AdditionalNetworkDependenciesModule {

    /**
     * Unscoped, so each request gets a new object. The Firebase id is read from its tracker on
     * every call rather than captured once. The graph holds no Amplitude client, so there is no
     * Amplitude device id.
     */
    @Provides
    fun provideAnalyticsIdsProvider(
        firebaseTracker: FirebaseTracker
    ) = object : AnalyticsIdsProvider {

        override fun firebaseUserId(): String? =
            firebaseTracker.appInstanceId()

        override fun amplitudeDeviceId(): String? = null
    }

    /**
     * Reads the stored token on every call; the empty default means no one is signed in.
     */
    @Provides
    fun provideAuthJwtProvider(profilePreferences: ProfilePreferences) = object : AuthJwtProvider {

        override fun authJwt(): String? =
            profilePreferences.authJwt.get().takeIf { it.isNotEmpty() }
    }

    @Provides
    fun provideNetworkErrorHandler(appAnalytics: AppAnalytics) = object : NetworkErrorHandler {
        // The analytics event is sent before the warning is logged, so if sendEvent throws,
        // nothing is logged.
        override fun handleApiError(error: ApiRequestError) {
            appAnalytics.sendEvent(AppAnalyticsEvent.OnApiRequestError(error))
            Timber.w(error.exception)
        }
    }
}
