/*
 * Flags for the favorite segment: whether adding is enabled and the current state.
 */
package com.calbelor.ui.screen.hotel.main.segment.favorite

import com.calbelor.ui.screen.hotel.Model

data class FavoriteModel(
    val addTofavoriteEnabled: Boolean,
    val isInFavorites: Boolean
) : Model()
