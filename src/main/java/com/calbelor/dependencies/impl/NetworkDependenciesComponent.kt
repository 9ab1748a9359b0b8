package com.calbelor.dependencies.impl

import com.calbelor.analytics.BaseAnalyticsApi
import com.calbelor.analytics.app.AppAnalyticsApi
import com.calbelor.api.di.NetworkDependencies
import com.calbelor.api.di.NetworkKeysApi
import com.calbelor.app.ApplicationApi
import com.calbelor.core.developer.CoreDeveloperApi
import com.calbelor.core.profile.CoreProfileApi
import com.calbelor.utils.di.CoreUtilsApi
import dagger.Component

/**
 * The module's providers need FirebaseTracker and AppAnalytics. Each must be
 * exposed by one of these APIs, or compilation fails.
 */
@Component(
    modules = [
        AdditionalNetworkDependenciesModule::class
    ],
    dependencies = [
        BaseAnalyticsApi::class,
        AppAnalyticsApi::class,
        ApplicationApi::class,
        CoreDeveloperApi::class,
        CoreProfileApi::class,
        CoreUtilsApi::class,
        NetworkKeysApi::class
    ]
)
interface NetworkDependenciesComponent : NetworkDependencies
