/*
 * Row kinds for the favorites list: Loading and Description carry no data, while Title and
 * CityItem carry row values.
 */
package com.calbelor.ui.screen.favorite.item

import com.calbelor.api.model.City

sealed class FavoriteItemModel {
    data class Title(val isEmpty: Boolean) : FavoriteItemModel()
    object Loading : FavoriteItemModel()
    object Description : FavoriteItemModel()
    data class CityItem(
        val city: City,
        val hotelsCount: Int
    ) : FavoriteItemModel()
}
