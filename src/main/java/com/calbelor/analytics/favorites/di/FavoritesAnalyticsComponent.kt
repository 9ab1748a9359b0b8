/*
 * Builds a Dagger component from FavoritesAnalyticsDependencies and keeps it in the companion;
 * init must run before get, because reading the unset lateinit instance throws
 * UninitializedPropertyAccessException.
 */
package com.calbelor.analytics.favorites.di

import com.calbelor.analytics.favorites.FavoritesAnalyticsApi
import dagger.Component

@Component(dependencies = [FavoritesAnalyticsDependencies::class])
interface FavoritesAnalyticsComponent : FavoritesAnalyticsApi {

    companion object {
        lateinit var instance: FavoritesAnalyticsComponent

        fun init(favoritesAnalyticsDependencies: FavoritesAnalyticsDependencies) {
            instance = DaggerFavoritesAnalyticsComponent(favoritesAnalyticsDependencies)
        }

        fun get(): FavoritesAnalyticsApi = instance
    }
}
