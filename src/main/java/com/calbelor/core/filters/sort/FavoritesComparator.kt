/*
 * Puts hotels that the favorites repository marks as favorite ahead of the rest, asking the
 * repository about both hotel ids on every comparison.
 */
package com.calbelor.core.filters.sort

import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.sdk.model.GodHotel

import java.util.Comparator

class FavoritesComparator(
    private val favoritesRepository: FavoritesRepository,
) : Comparator<GodHotel> {
    override fun compare(hotel1: GodHotel, hotel2: GodHotel): Int {
        val isHotel2Favorite = hotel2.hotel.id.isFavorite()
        val isHotel1Favorite = hotel1.hotel.id.isFavorite()
        // Comparing hotel2's flag to hotel1's reverses Boolean order (false < true), so a favorite
        // hotel1 against a non-favorite hotel2 gives a negative result.
        return isHotel2Favorite.compareTo(isHotel1Favorite)
    }

    private fun Int.isFavorite() = favoritesRepository.isFavorite(this)
}
