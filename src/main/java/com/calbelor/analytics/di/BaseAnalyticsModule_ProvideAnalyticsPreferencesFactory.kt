/*
 * Creates a new AnalyticsPreferences from the provided application on every get call; this factory
 * does not cache it.
 */
package com.calbelor.analytics.di

import android.app.Application

import com.calbelor.analytics.prefererences.AnalyticsPreferences

import javax.inject.Provider

class BaseAnalyticsModule_ProvideAnalyticsPreferencesFactory(
    val module: BaseAnalyticsModule,
    val appProvider: Provider<Application>,
) : Provider<AnalyticsPreferences> {
    override fun get(): AnalyticsPreferences {
        return AnalyticsPreferences(
            appProvider.get()
        )
    }
}
