/*
 * Wraps the provided FirebaseAnalytics in a FirebaseTrackerImpl. Before returning the tracker, it
 * sets a Firebase user property named "android_hotel_token" to the provided token and logs the
 * change.
 */
package com.calbelor.analytics.di

import com.google.firebase.analytics.FirebaseAnalytics
import com.calbelor.analytics.network.impl.FirebaseTrackerImpl

import javax.inject.Provider

import timber.log.Timber

class BaseAnalyticsModule_ProvideDeprecatedFirebaseTrackerFactory(
    val module: BaseAnalyticsModule,
    val analyticsProvider: Provider<FirebaseAnalytics>,
    val tokenProvider: Provider<String>,
) : Provider<FirebaseTrackerImpl> {
    override fun get(): FirebaseTrackerImpl {
        val analytics = analyticsProvider.get()
        val token = tokenProvider.get()
        // Each call makes a new tracker and sets the property again, even when the same
        // FirebaseAnalytics instance is reused.
        val impl = FirebaseTrackerImpl(analytics)
        val pair = "android_hotel_token" to token
        // Sets the Firebase user property
        impl.firebase.setUserProperty(pair.first, pair.second)
        Timber.i("Analytics Event : Firebase User property changed: \n   ${pair.first} -> ${pair.second}")
        return impl
    }
}
