/*
 * Dagger component built from FavoritesFeatureDependencies that provides the favorites presenter
 * and a builder for the city favorites subcomponent.
 */
package com.calbelor.ui.screen.favorite

import com.calbelor.ui.screen.favorite.city.CityFavoritesComponent
import dagger.Component

@Component(dependencies = [FavoritesFeatureDependencies::class])
interface FavoritesFeatureComponent {

    fun presenter(): FavoritesPresenter

    fun cityComponentBuilder(): CityFavoritesComponent.Builder
}
