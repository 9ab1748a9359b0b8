/*
 * Declares a Dagger component that implements AppAnalyticsDependencies by drawing on the
 * application, base analytics, profile and network keys APIs.
 */
package com.calbelor.dependencies.impl

import com.calbelor.analytics.BaseAnalyticsApi
import com.calbelor.analytics.app.di.AppAnalyticsDependencies
import com.calbelor.api.di.NetworkKeysApi
import com.calbelor.app.ApplicationApi
import com.calbelor.core.profile.CoreProfileApi

import dagger.Component

@Component(
    dependencies = [
        ApplicationApi::class,
        BaseAnalyticsApi::class,
        CoreProfileApi::class,
        NetworkKeysApi::class
    ]
)
interface AppAnalyticsDependenciesComponent : AppAnalyticsDependencies
