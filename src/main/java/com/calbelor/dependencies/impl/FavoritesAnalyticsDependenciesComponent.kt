/*
 * Dagger component implementing FavoritesAnalyticsDependencies from the provision methods of
 * BaseAnalyticsApi and AppAnalyticsApi; its generated builder needs both instances.
 */
package com.calbelor.dependencies.impl

import com.calbelor.analytics.BaseAnalyticsApi
import com.calbelor.analytics.app.AppAnalyticsApi
import com.calbelor.analytics.favorites.di.FavoritesAnalyticsDependencies

import dagger.Component

@Component(
    dependencies = [
        BaseAnalyticsApi::class,
        AppAnalyticsApi::class
    ]
)
interface FavoritesAnalyticsDependenciesComponent : FavoritesAnalyticsDependencies
