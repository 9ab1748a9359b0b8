/*
 * Exposes the presenter and router for one city, built after binding that City.
 */
package com.calbelor.feature.favorites.city

import com.calbelor.api.model.City

interface CityFavoritesComponent {

    interface Builder {
        fun bindCity(city: City): Builder
        fun build(): CityFavoritesComponent
    }

    fun presenter(): CityFavoritesPresenter
    fun router(): CityFavoritesRouter
}
