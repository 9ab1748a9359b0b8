/*
 * Provision interface that FavoritesFeatureComponent lists as its only dependency, with no modules
 * beside it. Every outside type the favorites feature injects, from routing and schedulers to
 * analytics and repositories, therefore comes through one of these eleven methods.
 */
package com.calbelor.feature.favorites.di

import com.calbelor.analytics.app.AppAnalyticsData
import com.calbelor.analytics.favorites.FavoritesAnalytics
import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.SearchRepository
import cyvatix.common.navigation.AppRouter
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers

/**
 * Everything the favorites feature takes from its host. An implementation must be passed when
 * building FavoritesFeatureComponent.
 */
interface FavoritesFeatureDependencies {

    /**
     * Inside FavoritesFeatureComponent, FavoritesPresenter_Factory's router, repository and
     * scheduler providers are fed by appRouter(), favoritesRepository() and rxSchedulers().
     */
    fun appRouter(): AppRouter

    fun rxSchedulers(): RxSchedulers

    fun buildInfo(): BuildInfo

    fun deviceInfo(): DeviceInfo

    fun stringProvider(): StringProvider

    fun profilePreferences(): ProfilePreferences

    fun searchRepository(): SearchRepository

    fun favoriteAnalytics(): FavoritesAnalytics

    fun appAnalyticsData(): AppAnalyticsData

    fun externalNavigator(): FavoritesFeatureExternalNavigator

    fun favoritesRepository(): FavoritesRepository
}
