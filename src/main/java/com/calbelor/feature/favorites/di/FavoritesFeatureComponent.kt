/*
 * Dagger component of the favorites feature, created from a FavoritesFeatureDependencies through
 * its Factory. It hands out the FavoritesPresenter and a builder for the city favorites
 * subcomponent.
 */
package com.calbelor.feature.favorites.di

import com.calbelor.feature.favorites.FavoritesPresenter
import com.calbelor.feature.favorites.city.CityFavoritesComponent
import dagger.Component

@Component(dependencies = [FavoritesFeatureDependencies::class])
internal interface FavoritesFeatureComponent {

    fun presenter(): FavoritesPresenter

    fun cityComponentBuilder(): CityFavoritesComponent.Builder

    @Component.Factory
    interface Factory {
        fun create(dependencies: FavoritesFeatureDependencies): FavoritesFeatureComponent
    }
}
