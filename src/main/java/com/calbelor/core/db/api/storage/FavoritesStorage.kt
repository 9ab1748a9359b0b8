package com.calbelor.core.db.api.storage

import com.calbelor.core.db.api.storage.data.FavoriteHotelData
import com.calbelor.sdk.model.SearchParams

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Favorite hotels, each paired with the search params last stored for its city (null when none
 * were). Writes run when the Completable is subscribed.
 */
interface FavoritesStorage {

    fun isFavorite(hotelId: Int): Boolean

    fun hotelsCount(): Int

    fun observeHotel(id: Int): Observable<Pair<FavoriteHotelData, SearchParams?>>

    fun observeHotels(): Observable<List<Pair<FavoriteHotelData, SearchParams?>>>

    fun observeHotels(cityId: Int): Observable<List<Pair<FavoriteHotelData, SearchParams?>>>

    fun observeHotelsCount(): Observable<Int>

    fun observeIsFavorite(hotelId: Int): Observable<Boolean>

    fun addHotel(item: FavoriteHotelData): Completable

    fun addSearchParams(item: SearchParams): Completable

    fun removeHotel(id: Int): Completable

}
