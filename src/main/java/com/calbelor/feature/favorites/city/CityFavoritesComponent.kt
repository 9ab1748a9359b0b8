package com.calbelor.feature.favorites.city

/**
 * Supplies the presenter and router that the fragment reads from one shared instance.
 */
interface CityFavoritesComponent {

    interface Builder

    fun presenter(): CityFavoritesPresenter
    fun router(): CityFavoritesRouter
}
