/*
 * Builds the favorites feature's dependencies from eight API components, all passed in a single
 * Factory.create call rather than set one by one.
 */
package com.calbelor.dependencies.impl

import com.calbelor.analytics.app.AppAnalyticsApi
import com.calbelor.analytics.favorites.FavoritesAnalyticsApi
import com.calbelor.app.ApplicationApi
import com.calbelor.core.favorites.CoreFavoritesApi
import com.calbelor.core.profile.CoreProfileApi
import com.calbelor.feature.favorites.di.FavoritesFeatureDependencies
import com.calbelor.navigator.ScreenNavigatorApi
import com.calbelor.sdk.CalbelorSdkApi
import com.calbelor.utils.di.CoreUtilsApi

import dagger.Component

@Component(
    dependencies = [
        AppAnalyticsApi::class,
        ApplicationApi::class,
        CoreProfileApi::class,
        CoreUtilsApi::class,
        CoreFavoritesApi::class,
        FavoritesAnalyticsApi::class,
        ScreenNavigatorApi::class,
        CalbelorSdkApi::class
    ]
)
interface FavoritesFeatureDependenciesComponent : FavoritesFeatureDependencies {

    @Component.Factory
    interface Factory {
        /**
         * Dagger matches each argument to a component dependency by its type, so the parameter
         * order need not follow the annotation's list. Every argument must be non-null, and a
         * dependency added to the annotation needs a matching parameter here or code generation
         * fails.
         */
        fun create(
            appAnalyticsApi: AppAnalyticsApi,
            applicationApi: ApplicationApi,
            coreFavoritesApi: CoreFavoritesApi,
            coreProfileApi: CoreProfileApi,
            coreUtilsApi: CoreUtilsApi,
            favoritesAnalyticsApi: FavoritesAnalyticsApi,
            calbelorSdkApi: CalbelorSdkApi,
            screenNavigatorApi: ScreenNavigatorApi
        ): FavoritesFeatureDependenciesComponent
    }
}
