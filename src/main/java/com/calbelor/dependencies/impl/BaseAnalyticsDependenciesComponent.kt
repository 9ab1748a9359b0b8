/*
 * Declares a Dagger component that satisfies BaseAnalyticsDependencies from the application API
 * and the network keys API, both required.
 */
package com.calbelor.dependencies.impl

import com.calbelor.analytics.di.BaseAnalyticsDependencies
import com.calbelor.api.di.NetworkKeysApi
import com.calbelor.app.ApplicationApi

import dagger.Component

@Component(
    dependencies = [
        ApplicationApi::class,
        NetworkKeysApi::class
    ]
)
interface BaseAnalyticsDependenciesComponent : BaseAnalyticsDependencies
