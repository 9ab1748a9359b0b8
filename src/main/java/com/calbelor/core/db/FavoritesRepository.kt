/*
 * Contract for favourite hotels, where synchronous size and membership checks sit beside
 * Observable streams of the whole list, its size, one item, one city's items and one hotel's
 * favourite flag. switchFavoriteState takes the hotel together with its search parameters and
 * search info and reports its outcome as a Single<Boolean>.
 */
package com.calbelor.core.db

import com.calbelor.api.model.SearchInfo
import com.calbelor.core.db.data.FavoriteDataItem
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.SearchParams
import io.reactivex.Observable
import io.reactivex.Single

interface FavoritesRepository {
    fun size(): Int
    fun observe(): Observable<List<FavoriteDataItem>>
    fun observeSizeChanges(): Observable<Int>
    fun switchFavoriteState(
        hotelData: GodHotel,
        searchParams: SearchParams,
        searchInfo: SearchInfo
    ): Single<Boolean>
    fun observeIsFavorite(hotelId: Int): Observable<Boolean>
    fun isFavorite(hotelId: Int): Boolean
    fun observeFavoriteItem(id: Int): Observable<FavoriteDataItem>
    fun observeCity(cityId: Int): Observable<List<FavoriteDataItem>>
}
