/*
 * Returns the module's preset FirebaseAnalytics when it is non-null. Otherwise it returns the
 * application's shared instance with its user ID set to the provided token. A preset instance does
 * not get the user ID set.
 */
package com.calbelor.analytics.di

import android.app.Application

import com.google.firebase.analytics.FirebaseAnalytics

import javax.inject.Provider

class BaseAnalyticsModule_ProvideFirebaseAnalyticsFactory(
    val module: BaseAnalyticsModule,
    val appProvider: Provider<Application>,
    val tokenProvider: Provider<String>,
) : Provider<FirebaseAnalytics> {
    override fun get(): FirebaseAnalytics {
        val app = appProvider.get()
        val token = tokenProvider.get()
        return module.firebaseAnalytics ?: FirebaseAnalytics.getInstance(app).apply {
            setUserId(token)
        }
    }
}
