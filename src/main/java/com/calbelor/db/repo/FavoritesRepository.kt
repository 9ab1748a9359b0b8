/*
 * Stores favorite hotels through a DAO and keeps an in-memory set of favorite ids for synchronous
 * checks. On construction it subscribes to the DAO's id stream, replacing the set and publishing
 * its size to a relay on each emission. Query methods wrap DAO streams. switchFavoriteState
 * toggles an item using the set, and updateWith re-stores cached favorites from new search
 * results.
 */
package com.calbelor.db.repo

import com.calbelor.db.dao.FavoritesDao
import com.calbelor.db.entity.FavoriteDataItem
import com.calbelor.search.Search
import com.ixdelia.utils.rx.RxSchedulers
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy

import timber.log.Timber

open class FavoritesRepository(
        private val favoritesDao: FavoritesDao,
        private val rxSchedulers: RxSchedulers
) {

    /**
     * Replaced wholesale on each DAO emission, edited in place by switchFavoriteState, and read by
     * isFavorite, size and updateWith.
     */
    private var idCache = mutableSetOf<Int>()
    /**
     * BehaviorRelay replays the latest size to each new subscriber.
     */
    private val sizeRelay = BehaviorRelay.create<Int>()

    init {
        favoritesDao.favoriteIds()
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.io())
                .subscribeBy(onError = Timber::e) {
                    idCache = it.toHashSet()
                    sizeRelay.accept(idCache.size)
                }
    }

    open fun observe(): Observable<List<FavoriteDataItem>> {
        return favoritesDao.hotels()
                .toObservable()
                .subscribeOn(rxSchedulers.io())
    }

    open fun observeCity(city: Int): Observable<List<FavoriteDataItem>> {
        return favoritesDao.hotels(city)
                .toObservable()
                .subscribeOn(rxSchedulers.io())
    }

    fun observeFavoriteItem(id: Int): Observable<FavoriteDataItem> {
        return favoritesDao.hotel(id)
                .toObservable()
                .subscribeOn(rxSchedulers.io())
    }

    fun observeSizeChanges(): Observable<Int> {
        return sizeRelay.subscribeOn(rxSchedulers.io())
    }

    fun isFavorite(id: Int) = idCache.contains(id)

    fun observeIsFavorite(id: Int): Observable<Boolean> {
        return favoritesDao.isFavorite(id)
                .toObservable()
                .subscribeOn(rxSchedulers.io())
    }

    fun switchFavoriteState(item: FavoriteDataItem): Single<Boolean> {
        return Single.fromCallable {
            // The result is the new state: false after removal and true after adding.
            if (isFavorite(item.data.id)) {
                favoritesDao.removeFavoriteHotel(item)
                idCache.remove(item.data.id)
                false
            } else {
                favoritesDao.addFavoriteHotel(item)
                idCache.add(item.data.id)
                true
            }
        }.subscribeOn(rxSchedulers.io())
    }

    open fun size(): Int {
        return idCache.size.also { size ->
            Timber.d("Favorites size: $size")
        }
    }

    /**
     * Only hotels whose ids are already cached are written, paired with this search's params and
     * info. The write runs on the caller's thread.
     */
    fun updateWith(results: Search.Results) {
        results.hotels.asSequence()
                .filter { idCache.contains(it.hotel.id) }
                .map {
                    FavoriteDataItem.create(it, results.initialData.searchParams, results.searchInfo)
                }
                .forEach { item ->
                    favoritesDao.addFavoriteHotel(item)
                }
    }
}
