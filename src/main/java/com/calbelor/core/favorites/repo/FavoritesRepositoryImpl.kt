/*
 * Exposes saved favorite hotels as Rx streams and synchronous checks, handing all storage work to
 * FavoritesStorage. Reads turn each stored pair into a FavoriteDataItem, and toggling either adds
 * or removes a hotel. From construction on, the search params of initial searches are recorded in
 * storage.
 */
package com.calbelor.core.favorites.repo

import com.calbelor.core.db.api.storage.FavoritesStorage
import com.calbelor.core.db.api.storage.data.FavoriteHotelData
import com.calbelor.core.favorites.repo.data.FavoriteDataItem
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.Search
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class FavoritesRepositoryImpl(
    val favoritesStorage: FavoritesStorage,
    val rxSchedulers: RxSchedulers,
    val searchRepository: SearchRepository
) : FavoritesRepository {

    /**
     * The subscription starts at construction and no handle to it is kept, so recording lasts as
     * long as the stream does. An error is logged and ends the subscription, so later searches are
     * no longer stored.
     */
    init {
        searchRepository.searchStream
            .ofType(Search.Initial::class.java)
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.io())
            .flatMapCompletable { search -> favoritesStorage.addSearchParams(search.initialData.searchParams) }
            .subscribeBy(onError = { e -> Timber.e(e) })
    }

    override fun observe(): Observable<List<FavoriteDataItem>> {
        // The pair's first value supplies the hotel data and server id; its second value is passed
        // through as is.
        return favoritesStorage.observeHotels()
            .map { it.map { pair -> FavoriteDataItem(pair.first.hotelData, pair.second, pair.first.serverId) } }
    }

    override fun observeCity(cityId: Int): Observable<List<FavoriteDataItem>> {
        return favoritesStorage.observeHotels(cityId)
            .map { it.map { pair -> FavoriteDataItem(pair.first.hotelData, pair.second, pair.first.serverId) } }
    }

    override fun observeFavoriteItem(hotelId: Int): Observable<FavoriteDataItem> {
        return favoritesStorage.observeHotel(hotelId)
            .map { FavoriteDataItem(it.first.hotelData, it.second, it.first.serverId) }
    }

    override fun observeIsFavorite(hotelId: Int): Observable<Boolean> = favoritesStorage.observeIsFavorite(hotelId)

    override fun observeSizeChanges(): Observable<Int> = favoritesStorage.observeHotelsCount()

    override fun size(): Int = favoritesStorage.hotelsCount()

    override fun isFavorite(hotelId: Int): Boolean = favoritesStorage.isFavorite(hotelId)

    override fun switchFavoriteState(hotelData: GodHotel): Single<Boolean> {
        // The current state is read synchronously when this method is called, not on subscription.
        // The Single then emits the new state: true after an add, false after a remove.
        return if (favoritesStorage.isFavorite(hotelData.hotel.id)) {
            favoritesStorage.removeHotel(hotelData.hotel.id).toSingle { false }
        } else {
            favoritesStorage.addHotel(FavoriteHotelData(hotelData, null))
                .toSingle { true }
        }
    }
}
