/*
 * Builds the singleton-scoped Dagger component that supplies the navigators in ScreenNavigatorApi,
 * taking the application, analytics, profile, utils and SDK components as dependencies. init()
 * must run before get(), and at that point each dependency's get() must already work.
 */
package com.calbelor.navigator

import com.calbelor.analytics.app.AppAnalyticsApi
import com.calbelor.analytics.app.di.AppAnalyticsComponent
import com.calbelor.app.ApplicationApi
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.core.profile.CoreProfileApi
import com.calbelor.core.profile.di.CoreProfileComponent
import com.calbelor.sdk.CalbelorSdkApi
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.utils.di.CoreUtilsApi
import com.calbelor.utils.di.CoreUtilsComponent
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    dependencies = [
        ApplicationApi::class,
        AppAnalyticsApi::class,
        CoreProfileApi::class,
        CoreUtilsApi::class,
        CalbelorSdkApi::class
    ],
    modules = [ScreenNavigatorModule::class]
)
internal interface ScreenNavigatorComponent : ScreenNavigatorApi {
    companion object {
        lateinit var instance: ScreenNavigatorComponent

        fun init() {
            instance = DaggerScreenNavigatorComponent(
                ApplicationComponent.get(),
                AppAnalyticsComponent.get(),
                CoreProfileComponent.get(),
                CoreUtilsComponent.get(),
                CalbelorSdkComponent.get(),
            )
        }

        /**
         * Returns the stored component typed only as the public API; calling it before init()
         * throws UninitializedPropertyAccessException.
         */
        fun get(): ScreenNavigatorApi {
            return instance
        }
    }
}
