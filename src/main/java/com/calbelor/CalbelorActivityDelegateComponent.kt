/*
 * Builds and stores one Dagger component that hands out the activity delegate, wiring in ten other
 * modules' APIs as component dependencies. init() creates the component from each dependency's
 * get() result, and get() returns that stored instance, so init() must run before any caller asks
 * for the component.
 */
package com.calbelor

import com.calbelor.analytics.BaseAnalyticsApi
import com.calbelor.analytics.app.AppAnalyticsApi
import com.calbelor.analytics.app.di.AppAnalyticsComponent
import com.calbelor.analytics.di.BaseAnalyticsComponent
import com.calbelor.app.ApplicationApi
import com.calbelor.analytics.search.SearchAnalyticsApi
import com.calbelor.analytics.search.di.SearchAnalyticsComponent
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.core.account.sync.api.CoreAccountDataSyncApi
import com.calbelor.core.account.sync.di.CoreAccountDataSyncComponent
import com.calbelor.core.location.CoreLocationApi
import com.calbelor.core.location.di.CoreLocationComponent
import com.calbelor.core.profile.CoreProfileApi
import com.calbelor.core.profile.di.CoreProfileComponent
import com.calbelor.deeplink.DeeplinkResolverApi
import com.calbelor.deeplink.DeeplinkResolverComponent
import com.calbelor.sdk.CalbelorSdkApi
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.utils.di.CoreUtilsApi
import com.calbelor.utils.di.CoreUtilsComponent
import dagger.Component
import javax.inject.Singleton

/**
 * Singleton scope makes calbelorActivityDelegate() return the same delegate for the lifetime of
 * this component.
 */
@[Singleton Component(
    dependencies = [
        AppAnalyticsApi::class,
        ApplicationApi::class,
        BaseAnalyticsApi::class,
        CoreAccountDataSyncApi::class,
        CoreLocationApi::class,
        CoreProfileApi::class,
        CoreUtilsApi::class,
        DeeplinkResolverApi::class,
        CalbelorSdkApi::class,
        SearchAnalyticsApi::class,
    ]
)]
interface CalbelorActivityDelegateComponent {

    /**
     * Dagger supplies this from the listed dependency APIs.
     */
    fun calbelorActivityDelegate(): CalbelorActivityDelegate

    companion object {

        /**
         * Reading this before init() runs throws UninitializedPropertyAccessException, because it
         * is lateinit.
         */
        lateinit var instance: CalbelorActivityDelegateComponent

        /**
         * Each call replaces the stored component, so a later init() gives a different delegate
         * from the one held before.
         */
        fun init() {
            // The arguments follow the same order as the dependencies list, and each dependency
            // component must be obtainable through its get() when this runs.
            instance = DaggerCalbelorActivityDelegateComponent(
                AppAnalyticsComponent.get(),
                ApplicationComponent.get(),
                BaseAnalyticsComponent.get(),
                CoreAccountDataSyncComponent.get(),
                CoreLocationComponent.get(),
                CoreProfileComponent.get(),
                CoreUtilsComponent.get(),
                DeeplinkResolverComponent.get(),
                CalbelorSdkComponent.get(),
                SearchAnalyticsComponent.get(),
            )
        }

        fun get(): CalbelorActivityDelegateComponent {
            // Returns the component stored by the most recent init().
            return instance
        }
    }
}
