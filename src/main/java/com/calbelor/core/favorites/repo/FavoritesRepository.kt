/*
 * Declares a store of favorite hotels: RxJava streams for all favorites, one city or one hotel,
 * synchronous size and membership checks, and a toggle whose Boolean outcome arrives as a Single.
 */
package com.calbelor.core.favorites.repo

import com.calbelor.core.favorites.repo.data.FavoriteDataItem
import com.calbelor.sdk.model.GodHotel
import io.reactivex.Observable
import io.reactivex.Single

interface FavoritesRepository {
    fun observe(): Observable<List<FavoriteDataItem>>
    fun observeCity(cityId: Int): Observable<List<FavoriteDataItem>>
    fun observeFavoriteItem(hotelId: Int): Observable<FavoriteDataItem>
    fun observeIsFavorite(hotelId: Int): Observable<Boolean>
    fun observeSizeChanges(): Observable<Int>
    fun size(): Int
    fun isFavorite(hotelId: Int): Boolean
    /**
     * Takes the full hotel object rather than an id; the meaning of the emitted Boolean is left to
     * implementations.
     */
    fun switchFavoriteState(hotelData: GodHotel): Single<Boolean>
}
