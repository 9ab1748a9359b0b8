/*
 * Keeps one shared favorites component: init() builds it from the dependencies and availability
 * object, and get() hands it out typed as CoreFavoritesApi.
 */
package com.calbelor.core.favorites.di

import com.calbelor.core.favorites.CoreFavoritesApi
import com.calbelor.core.favorites.feature.FavoritesFeatureAvailability
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(dependencies = [CoreFavoritesDependencies::class])
interface CoreFavoritesComponent : CoreFavoritesApi {

    companion object {
        /**
         * Reading this before init() throws UninitializedPropertyAccessException.
         */
        lateinit var instance: CoreFavoritesComponent

        fun init(
            coreFavoritesDependencies: CoreFavoritesDependencies,
            availability: FavoritesFeatureAvailability
        ) {
            // Each init() call replaces the instance, so objects fetched before a second call keep
            // their own repository.
            instance = DaggerCoreFavoritesComponent(coreFavoritesDependencies, availability)
        }

        fun get(): CoreFavoritesApi = instance
    }
}
