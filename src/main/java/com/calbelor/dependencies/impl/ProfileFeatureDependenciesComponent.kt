/*
 * Assembles the profile feature's dependencies from API components for analytics, auth, account
 * sync, feedback email, rate-us, navigation and networking, passed together to Factory.create. The
 * generated component answers ProfileFeatureDependencies by delegating each request to one of
 * them.
 */
package com.calbelor.dependencies.impl

import com.calbelor.analytics.BaseAnalyticsApi
import com.calbelor.analytics.app.AppAnalyticsApi
import com.calbelor.api.di.NetworkApi
import com.calbelor.app.ApplicationApi
import com.calbelor.config.RemoteConfigApi
import com.calbelor.core.account.sync.api.CoreAccountDataSyncApi
import com.calbelor.core.auth.CoreAuthApi
import com.calbelor.core.developer.CoreDeveloperApi
import com.calbelor.core.email.CoreFeedbackEmailApi
import com.calbelor.core.profile.CoreProfileApi
import com.calbelor.core.rateus.CoreRateUsApi
import com.calbelor.dependencies.navigator.FeatureNavigatorApi
import com.calbelor.feature.profile.di.ProfileFeatureDependencies
import com.calbelor.sdk.CalbelorSdkApi
import com.calbelor.utils.di.CoreUtilsApi

import dagger.Component

/**
 * With no modules declared, each type ProfileFeatureDependencies exposes must come from a
 * provision method on one of these interfaces.
 */
@Component(
    dependencies = [
        AppAnalyticsApi::class,
        ApplicationApi::class,
        BaseAnalyticsApi::class,
        CoreAccountDataSyncApi::class,
        CoreAuthApi::class,
        CoreDeveloperApi::class,
        CoreFeedbackEmailApi::class,
        CoreProfileApi::class,
        CoreRateUsApi::class,
        CoreUtilsApi::class,
        FeatureNavigatorApi::class,
        CalbelorSdkApi::class,
        NetworkApi::class,
        RemoteConfigApi::class
    ]
)
interface ProfileFeatureDependenciesComponent : ProfileFeatureDependencies {

    @Component.Factory
    interface Factory {
        /**
         * Arguments are matched to dependencies by their declared types, not by position or name,
         * and each must be non-null. Every call creates a new component, so callers that need one
         * shared graph must keep the result.
         */
        fun create(
            appAnalyticsApi: AppAnalyticsApi,
            applicationApi: ApplicationApi,
            baseAnalyticsApi: BaseAnalyticsApi,
            coreAccountDataSyncApi: CoreAccountDataSyncApi,
            coreAuthApi: CoreAuthApi,
            coreDeveloperApi: CoreDeveloperApi,
            coreFeedbackEmailApi: CoreFeedbackEmailApi,
            coreProfileApi: CoreProfileApi,
            coreRateUsApi: CoreRateUsApi,
            coreUtilsApi: CoreUtilsApi,
            featureNavigatorApi: FeatureNavigatorApi,
            calbelorSdkApi: CalbelorSdkApi,
            networkApi: NetworkApi
        ): ProfileFeatureDependenciesComponent
    }
}
