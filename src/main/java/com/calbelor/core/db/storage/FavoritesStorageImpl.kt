/*
 * Wraps FavoritesDao in Rx streams and keeps an in-memory copy of the favorite hotel ids. The
 * constructor subscribes to the DAO's id stream. Each emission replaces that id set and pushes its
 * size to a relay, which serves the synchronous isFavorite and hotelsCount and the count stream.
 * Other reads map DAO rows to pairs of hotel data and optional search params, and every write is a
 * deferred Completable run on the io scheduler.
 */
package com.calbelor.core.db.storage

import com.calbelor.api.model.format.ServerDateFormatter
import com.calbelor.core.db.api.storage.FavoritesStorage
import com.calbelor.core.db.api.storage.data.FavoriteHotelData
import com.calbelor.core.db.dao.FavoritesDao
import com.calbelor.core.db.entity.HotelDataEntity
import com.calbelor.core.db.entity.SearchParamsEntity
import com.calbelor.core.db.entity.embedded.HotelEntity
import com.calbelor.sdk.model.SearchParams
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.utils.rx.RxSchedulers

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy

import timber.log.Timber

class FavoritesStorageImpl(
    private val dao: FavoritesDao,
    private val rxSchedulers: RxSchedulers
) : FavoritesStorage {

    /**
     * Empty until the first id emission, so isFavorite returns false and hotelsCount 0 before
     * then. It is replaced with a new set, never mutated.
     */
    private var idCache: Set<Int> = emptySet()

    /**
     * Replays the latest count to each new subscriber but holds no value before the first DAO
     * emission. A relay never sends completion or error.
     */
    private val hotelsCountStream = BehaviorRelay.create<Int>()

    /**
     * A DAO error is only logged, and the cache and count keep their last values.
     */
    init {
        dao.hotelsIds()
            .subscribeOn(rxSchedulers.io())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { ids ->
                    idCache = ids.toHashSet()
                    hotelsCountStream.accept(idCache.size)
                }
            )
    }

    override fun isFavorite(hotelId: Int): Boolean {
        return idCache.contains(hotelId)
    }

    override fun hotelsCount(): Int {
        return idCache.size
    }

    override fun observeHotel(id: Int): Observable<Pair<FavoriteHotelData, SearchParams?>> {
        return dao.hotel(id)
            .toObservable()
            .map { it.toHotelDataWithSearchParams() }
            .subscribeOn(rxSchedulers.io())
    }

    override fun observeHotels(): Observable<List<Pair<FavoriteHotelData, SearchParams?>>> {
        return dao.hotels()
            .toObservable()
            .map { list -> list.map { item -> item.toHotelDataWithSearchParams() } }
            .subscribeOn(rxSchedulers.io())
    }

    override fun observeHotels(cityId: Int): Observable<List<Pair<FavoriteHotelData, SearchParams?>>> {
        return dao.hotels(cityId)
            .toObservable()
            .map { list -> list.map { item -> item.toHotelDataWithSearchParams() } }
            .subscribeOn(rxSchedulers.io())
    }

    override fun observeHotelsCount(): Observable<Int> {
        return hotelsCountStream
    }

    /**
     * Unlike isFavorite, this reads the DAO directly, so it does not wait for or depend on
     * idCache.
     */
    override fun observeIsFavorite(hotelId: Int): Observable<Boolean> {
        return dao.isFavorite(hotelId)
            .toObservable()
            .subscribeOn(rxSchedulers.io())
    }

    /**
     * The work is deferred until subscription. The entity keeps the item's serverId.
     */
    override fun addHotel(item: FavoriteHotelData): Completable {
        return Completable.fromAction {
            val hotelDataEntity = HotelDataEntity(
                hotel = HotelEntity.create(item.hotelData.hotel),
                badges = item.hotelData.badges,
                rank = item.hotelData.hotelRank,
                serverId = item.serverId
            )
            dao.addHotel(hotelDataEntity)
        }.subscribeOn(rxSchedulers.io())
    }

    /**
     * Dates are stored in ServerDateFormatter's format. The city comes from
     * destinationData.cityId, so the saved params are tied to that city.
     */
    override fun addSearchParams(item: SearchParams): Completable {
        return Completable.fromAction {
            val searchParamsEntity = SearchParamsEntity(
                cityId = item.destinationData.cityId,
                checkIn = ServerDateFormatter.toServerFormat(item.calendarData.checkIn),
                checkOut = ServerDateFormatter.toServerFormat(item.calendarData.checkOut),
                adults = item.guestsData.adults,
                kids = item.guestsData.kids,
                currency = item.additionalData.currency
            )
            dao.addSearchParams(searchParamsEntity)
        }.subscribeOn(rxSchedulers.io())
    }

    /**
     * Removal triggers a new id emission if the DAO stream reacts to table changes, and that
     * emission then updates idCache and the count.
     */
    override fun removeHotel(id: Int): Completable {
        return Completable.fromAction {
            dao.removeHotel(id)
        }.subscribeOn(rxSchedulers.io())
    }

}
