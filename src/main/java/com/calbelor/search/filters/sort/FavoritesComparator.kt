/*
 * Puts favorite hotels ahead of non-favorites by asking the repository about both hotels on every
 * comparison.
 */
package com.calbelor.search.filters.sort

import com.calbelor.db.repo.FavoritesRepository
import com.calbelor.search.GodHotel

class FavoritesComparator(private val favoritesRepository: FavoritesRepository) : Comparator<GodHotel> {

    override fun compare(hotel1: GodHotel, hotel2: GodHotel): Int {
        // The flags are taken crosswise, so a favorite hotel1 against a non-favorite hotel2 gives
        // 0 versus 1, which is -1.
        val boolean1 = if (favoritesRepository.isFavorite(hotel2.hotel.id)) 1 else 0
        val boolean2 = if (favoritesRepository.isFavorite(hotel1.hotel.id)) 1 else 0
        return boolean1.compareTo(boolean2)
    }
}
