/*
 * Declares the Favorites tab singleton, linking id R.id.bn_favorites to FavoritesTabFragment by
 * class name.
 */
package com.calbelor.ui.navigation

import cyvatix.common.navigation.Tab
import com.calbelor.R

internal object FavoritesTab : Tab(
    id = R.id.bn_favorites,
    name = "Favorites",
    fragmentClassName = FavoritesTabFragment::class.java.name
)
