/*
 * Lists what the favorites feature needs from its host: routing, Rx schedulers, device info,
 * profile preferences, search and favorites repositories, analytics and an external navigator.
 * FavoritesFeatureComponent declares this interface as its dependency, so Dagger takes these
 * objects from it through these provision methods. Whatever implements it must supply every one.
 */
package com.calbelor.ui.screen.favorite

import com.calbelor.analytics.app.AppAnalyticsData
import com.calbelor.analytics.favorites.FavoritesAnalytics
import com.calbelor.core.db.FavoritesRepository
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.ui.screen.favorite.navigator.FavoritesFeatureExternalNavigator
import cyvatix.common.navigation.AppRouter
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.rx.RxSchedulers

interface FavoritesFeatureDependencies {

    fun appRouter(): AppRouter

    fun rxSchedulers(): RxSchedulers

    fun deviceInfo(): DeviceInfo

    fun profilePreferences(): ProfilePreferences

    fun searchRepository(): SearchRepository

    fun favoriteAnalytics(): FavoritesAnalytics
    fun appAnalyticsData(): AppAnalyticsData

    fun externalNavigator(): FavoritesFeatureExternalNavigator

    fun favoritesRepository(): FavoritesRepository
}
