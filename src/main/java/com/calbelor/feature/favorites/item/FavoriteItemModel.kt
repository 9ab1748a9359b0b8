/*
 * Row types for the favorites list, each shown by its own item view; only Title and CityItem carry
 * data, while Loading and Description are single objects.
 */
package com.calbelor.feature.favorites.item

import com.calbelor.api.model.City

internal sealed class FavoriteItemModel {
    data class Title(
            val isEmpty: Boolean
    ) : FavoriteItemModel()

    object Loading : FavoriteItemModel()

    data class CityItem(
            val city: City,
            val hotelsCount: Int
    ) : FavoriteItemModel()

    object Description : FavoriteItemModel()
}
