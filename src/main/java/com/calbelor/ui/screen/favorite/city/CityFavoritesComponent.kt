/*
 * Dagger subcomponent that takes a City when built and provides the city favorites presenter and
 * router.
 */
package com.calbelor.ui.screen.favorite.city

import com.calbelor.api.model.City

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent
interface CityFavoritesComponent {

    fun presenter(): CityFavoritesPresenter

    fun router(): CityFavoritesRouter

    @Subcomponent.Builder
    interface Builder {

        @BindsInstance
        fun bindCity(city: City): Builder

        fun build(): CityFavoritesComponent
    }
}
