/*
 * Implements RootSearchFormFeatureDependencies by delegating to the app analytics, application and
 * SDK API components; Dagger's default builder needs all three set before build().
 */
package com.calbelor.dependencies.impl

import com.calbelor.analytics.app.AppAnalyticsApi
import com.calbelor.app.ApplicationApi
import com.calbelor.sdk.CalbelorSdkApi
import com.calbelor.ui.screen.searchform.root.RootSearchFormFeatureDependencies

import dagger.Component

@Component(
    dependencies = [
        AppAnalyticsApi::class,
        ApplicationApi::class,
        CalbelorSdkApi::class
    ]
)
interface RootSearchFormFeatureDependenciesComponent : RootSearchFormFeatureDependencies
