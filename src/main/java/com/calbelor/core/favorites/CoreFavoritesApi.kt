/*
 * Gives other modules the favorites repository and the object that reports whether favorites are
 * available.
 */
package com.calbelor.core.favorites

import com.calbelor.core.favorites.feature.FavoritesFeatureAvailability
import com.calbelor.core.favorites.repo.FavoritesRepository

interface CoreFavoritesApi {
    fun favoritesRepository(): FavoritesRepository
    fun favoritesFeatureAvailability(): FavoritesFeatureAvailability
}
