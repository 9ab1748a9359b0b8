/*
 * Dagger component implementing RateUsFeatureDependencies. Unlike the other dependency components
 * here, it adds bindings of its own through RateUsFeatureModule, alongside five host APIs for the
 * app, analytics, utilities, feedback email and rate-us.
 */
package com.calbelor.dependencies.impl

import com.calbelor.analytics.BaseAnalyticsApi
import com.calbelor.app.ApplicationApi
import com.calbelor.core.email.CoreFeedbackEmailApi
import com.calbelor.core.rateus.CoreRateUsApi
import com.calbelor.rateus.RateUsFeatureDependencies
import com.calbelor.utils.di.CoreUtilsApi

import dagger.Component

@Component(
    modules = [
        RateUsFeatureModule::class
    ],
    dependencies = [
        ApplicationApi::class,
        BaseAnalyticsApi::class,
        CoreUtilsApi::class,
        CoreFeedbackEmailApi::class,
        CoreRateUsApi::class
    ]
)
interface RateUsFeatureDependenciesComponent : RateUsFeatureDependencies
