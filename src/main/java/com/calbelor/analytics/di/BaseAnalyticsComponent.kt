package com.calbelor.analytics.di

import com.amplitude.api.AmplitudeClient
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.calbelor.analytics.BaseAnalyticsApi
import dagger.Component
import javax.inject.Singleton

@Component(
    dependencies = [BaseAnalyticsDependencies::class],
    modules = [BaseAnalyticsModule::class]
)
@Singleton
interface BaseAnalyticsComponent : BaseAnalyticsApi {
    companion object {
        /**
         * Reading this before init() runs throws UninitializedPropertyAccessException.
         */
        lateinit var instance: BaseAnalyticsComponent

        /**
         * Clients that are passed in are used as given, and null ones are built by the module.
         * Calling this again replaces the component.
         */
        fun init(
            amplitudeClient: AmplitudeClient?,
            appsFlyerLib: AppsFlyerLib?,
            facebookLogger: AppEventsLogger?,
            firebaseAnalytics: FirebaseAnalytics?,
            baseAnalyticsDependencies: BaseAnalyticsDependencies
        ) {
            instance = DaggerBaseAnalyticsComponent.builder()
                .baseAnalyticsModule(BaseAnalyticsModule(amplitudeClient, appsFlyerLib, facebookLogger, firebaseAnalytics))
                .baseAnalyticsDependencies(baseAnalyticsDependencies)
                .build()
        }

        fun get(): BaseAnalyticsApi = instance
    }
}
