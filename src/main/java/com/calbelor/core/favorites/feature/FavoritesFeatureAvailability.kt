/*
 * Reports through one Boolean call whether the favorites feature is available.
 */
package com.calbelor.core.favorites.feature

interface FavoritesFeatureAvailability {
    fun isFavoritesAvailable(): Boolean
}
