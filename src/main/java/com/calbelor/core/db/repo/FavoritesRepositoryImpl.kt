/*
 * Keeps favorite hotels in the database and mirrors their ids in an in-memory set, so isFavorite
 * and size answer synchronously without a query. The set and a size relay are refilled on every id
 * emission from the DAO, while search results store gate info and rewrite favorites that appear in
 * them. Toggling writes through the DAO and updates the set in the same callable, so the cache
 * changes before the DAO stream re-emits.
 */
package com.calbelor.core.db.repo

import com.calbelor.api.model.SearchInfo
import com.calbelor.core.db.FavoritesRepository
import com.calbelor.core.db.dao.FavoritesDao
import com.calbelor.core.db.dao.GatesAdditionalInfoDao
import com.calbelor.core.db.data.FavoriteDataItem
import com.calbelor.core.db.entity.FavoriteItemModel
import com.calbelor.core.db.entity.GatesAdditionalInfoEntity
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.Search
import com.calbelor.sdk.model.SearchParams
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class FavoritesRepositoryImpl(
    private val favoritesDao: FavoritesDao,
    private val gatesInfoDao: GatesAdditionalInfoDao,
    private val searchRepository: SearchRepository,
    private val rxSchedulers: RxSchedulers
) : FavoritesRepository {

    /**
     * Empty until the first id emission, so until then isFavorite returns false and size returns
     * 0.
     */
    private var idCache: MutableSet<Int> = mutableSetOf()
    /**
     * Replays the latest count to each new subscriber and, being a relay, never errors or
     * completes.
     */
    private val sizeRelay = BehaviorRelay.create<Int>()

    init {
        // No scheduler is set here, so updateWith runs on the thread the search stream emits on,
        // and only Results events get through.
        searchRepository.searchStream
            .ofType(Search.Results::class.java)
            .subscribeBy(
                onError = Timber::e,
                onNext = ::updateWith
            )

        // toHashSet builds a fresh set, so later add and remove calls on idCache never touch the
        // emitted list.
        favoritesDao.favoriteIds()
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.io())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    idCache = it.toHashSet()
                    sizeRelay.accept(idCache.size)
                }
            )
    }

    override fun observe(): Observable<List<FavoriteDataItem>> {
        return favoritesDao.hotels()
            .toObservable()
            .map { it.map(FavoriteItemModel::toFavoriteDataItem) }
            .subscribeOn(rxSchedulers.io())
    }

    override fun observeCity(cityId: Int): Observable<List<FavoriteDataItem>> {
        return favoritesDao.hotels(cityId = cityId)
            .toObservable()
            .map { it.map(FavoriteItemModel::toFavoriteDataItem) }
            .subscribeOn(rxSchedulers.io())
    }

    override fun observeSizeChanges(): Observable<Int> = sizeRelay.subscribeOn(rxSchedulers.io())

    override fun observeFavoriteItem(id: Int): Observable<FavoriteDataItem> {
        return favoritesDao.hotel(id)
            .toObservable()
            .map { it.toFavoriteDataItem() }
            .subscribeOn(rxSchedulers.io())
    }

    override fun isFavorite(hotelId: Int): Boolean = idCache.contains(hotelId)

    override fun observeIsFavorite(hotelId: Int): Observable<Boolean> {
        return favoritesDao.isFavorite(hotelId)
            .toObservable()
            .subscribeOn(rxSchedulers.io())
    }

    override fun switchFavoriteState(
        hotelData: GodHotel,
        searchParams: SearchParams,
        searchInfo: SearchInfo
    ): Single<Boolean> {
        return Single.fromCallable {
            val model = FavoriteItemModel.create(hotelData, searchParams, searchInfo)
            // The Boolean emitted is the new state: with id 42 cached, the hotel is removed and
            // false returned; otherwise it is added and true returned.
            when (isFavorite(model.data.id)) {
                true -> {
                    favoritesDao.removeFavoriteHotel(model)
                    idCache.remove(model.data.id)
                    false
                }

                else -> {
                    favoritesDao.addFavoriteHotel(model)
                    idCache.add(model.data.id)
                    true
                }
            }
        }.subscribeOn(rxSchedulers.io())
    }

    override fun size() = idCache.size

    // Stores gate info from the results and refreshes saved favorites with the new search data.
    private fun updateWith(results: Search.Results) {
        val gatesInfo = results.gatesInfoMap
            .map { GatesAdditionalInfoEntity.create(it.value) }
        // Gate info is stored for every gate in the results, even when no hotel in them is a
        // favorite.
        gatesInfoDao.upsert(gatesInfo)

        results.hotels
            .asSequence()
            .filter { idCache.contains(it.hotel.id) }
            .map { FavoriteItemModel.create(it, results.initialData.searchParams, results.searchInfo) }
            .forEach { favoritesDao.addFavoriteHotel(it) }
    }
}
