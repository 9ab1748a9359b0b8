/*
 * Moves saved favorites from older on-device databases into the current one when the database is
 * opened. applyInitialFavoritesMigration checks the app's database file names, deletes one legacy
 * file outright and passes the other to migrateRequery. migrateRequery reads the saved hotel rows
 * on a computation scheduler, refetches each hotel through the API, turns it into a
 * FavoriteDataItem and inserts it through the favorites DAO. That copy runs asynchronously, so the
 * extension returns before it finishes, and the old file is deleted only after the whole stream
 * completes.
 */
package com.calbelor.db

import android.app.Application
import android.content.Context
import com.calbelor.api.CalbelorApi
import com.calbelor.api.model.Hotel
import com.calbelor.api.model.SearchInfo
import com.calbelor.db.dao.FavoritesDao
import com.calbelor.db.entity.FavoriteDataItem
import com.calbelor.preferences.AppPreferences
import com.calbelor.search.GodHotel
import com.calbelor.search.RoomsAvailability
import com.calbelor.search.format.KidsSerializer
import com.calbelor.ui.screen.searchform.nested.data.AdditionalData
import com.calbelor.ui.screen.searchform.nested.data.CalendarData
import com.calbelor.ui.screen.searchform.nested.data.DestinationData
import com.calbelor.ui.screen.searchform.nested.data.GuestsData
import com.calbelor.ui.screen.searchform.nested.data.SearchParams
import com.ixdelia.utils.rx.AppRxSchedulers
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * Only exact file-name matches are acted on, and other names are skipped. The Disposable from
 * migrateRequery is discarded, so nothing here waits for or cancels the copy, and the same
 * database instance is returned.
 */
fun CalbelorDatabase.applyInitialFavoritesMigration(
    app: Application,
    prefs: AppPreferences,
    api: CalbelorApi
): CalbelorDatabase {
    Timber.d("Database migration opened")
    for (oldDbName in app.databaseList()) {
        when (oldDbName) {
            "calbelor_db" -> migrateRequery(
                app = app,
                oldDatabaseName = oldDbName,
                favoritesDao = favoritesDao(),
                preferences = prefs,
                api = api
            )
            "calbelor.db" -> migrateORMLite(app, oldDbName)
        }
    }
    Timber.d("Database migration ended")
    return this
}

/**
 * Nothing from this file is carried over; it is only deleted.
 */
private fun migrateORMLite(application: Application, oldDbName: String) {
    application.deleteDatabase(oldDbName)
    Timber.d("Database migration: ORMLite : db deleted")
}

/**
 * If the read, any API call or any insert fails, the error goes to the subscribe error handler and
 * is only logged. Because doOnComplete never runs in that case, the old file is kept and the copy
 * is tried again on a later launch.
 */
private fun migrateRequery(
    app: Application,
    oldDatabaseName: String,
    favoritesDao: FavoritesDao,
    preferences: AppPreferences,
    api: CalbelorApi
): Disposable {
    return Single
        .fromCallable {
            Timber.d("Database migration: Requery : started")
            // Each entry pairs a hotel id with its dates and guests; the hotel details themselves
            // come from the API later.
            val data = ArrayList<Triple<Int, CalendarData, GuestsData>>()
            app.openOrCreateDatabase(oldDatabaseName, Context.MODE_PRIVATE, null)
                .use {
                    // A failure while reading is only logged, and whatever rows were added so far
                    // still go downstream. With an empty list, the merge completes at once, so the
                    // old file is deleted without anything being copied.
                    try {
                        // This query only logs the table names; its result is not used.
                        it.rawQuery(
                            "SELECT name FROM sqlite_master WHERE type='table'",
                            null
                        ).use { cursor ->
                            if (cursor.moveToFirst()) {
                                while (!cursor.isAfterLast) {
                                    Timber.d("Database migration: Requery : table name - ${cursor.getString(0)}")
                                    cursor.moveToNext()
                                }
                            }
                        }
                        // The cursor starts before the first row, so each moveToNext lands on the
                        // next row: with 3 rows, the three calls visit positions 0, 1 and 2.
                        it.rawQuery("select * from HotelFavoriteItem", null).use { cursor ->
                            repeat(cursor.count) {
                                cursor.moveToNext()
                                val hotelId = cursor.getInt(cursor.getColumnIndex("hotelId"))
                                val checkin = cursor.getString(cursor.getColumnIndex("checkIn"))
                                val checkOut = cursor.getString(cursor.getColumnIndex("checkOut"))
                                val adults = cursor.getInt(cursor.getColumnIndex("adults"))
                                // Children are stored as text and parsed into GuestsData by
                                // KidsSerializer.
                                val children =
                                    cursor.getString(cursor.getColumnIndex("children"))
                                data.add(
                                    Triple(
                                        hotelId,
                                        CalendarData(checkin, checkOut),
                                        GuestsData(adults, KidsSerializer.parse(children))
                                    )
                                )
                            }
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            Timber.d("Database migration: Requery : old data fetched $data")
            data
        }
        .toFlowable()
        .flatMap { triples ->
            val enGatesAllowed = preferences.enGatesAllowed.get()
            // Single.merge subscribes to all hotelInfo requests together and emits results as they
            // finish, so items may be inserted in a different order from the rows.
            Single.merge(
                triples.map { (hotelId, calendarData, guestsData) ->
                    api
                        .hotelInfo(hotelId, enGatesAllowed)
                        .map {
                            toFavoriteDataItem(
                                hotel = it,
                                preferences = preferences,
                                data = calendarData,
                                guests = guestsData
                            )
                        }
                }
            )
        }
        .doOnNext { Timber.d("Database migration: Requery : Migrated favorite item: ${it.data}") }
        .flatMapCompletable {
            // Each insert is wrapped as its own Completable, and the stream completes only after
            // every insert has finished.
            Completable.fromAction { favoritesDao.addFavoriteHotel(it) }
        }
        .doOnComplete {
            // Old favorites are dropped only once every item has been stored, so later launches
            // no longer list the file.
            app.deleteDatabase(oldDatabaseName)
            Timber.d("Database migration: Requery : completed")
        }
        .subscribeOn(AppRxSchedulers.computation())
        .observeOn(AppRxSchedulers.computation())
        .subscribe(
            { },
            { Timber.e(it) }
        )
}

/**
 * Builds a favorite with no offers or chart points and NO_ROOMS availability. The destination is
 * the hotel's city, and the currency and gate setting are read from preferences at migration time.
 * SearchInfo uses empty strings and collections, a zero count and the current time.
 */
private fun toFavoriteDataItem(
    hotel: Hotel,
    preferences: AppPreferences,
    data: CalendarData,
    guests: GuestsData
): FavoriteDataItem {
    return FavoriteDataItem.create(
        godHotel = GodHotel(
            hotel = hotel,
            chartPoints = emptyList(),
            offers = emptyList(),
            highlightedOffer = null,
            roomsAvailability = RoomsAvailability.NO_ROOMS
        ),
        params = SearchParams(
            destination = DestinationData.City(hotel.city),
            calendar = data,
            guests = guests,
            additional = AdditionalData(
                currency = preferences.currency.get(),
                enGatesAllowed = preferences.enGatesAllowed.get()
            ),
            timestamp = System.currentTimeMillis()
        ),
        searchInfo = SearchInfo(
            searchId = "",
            serverTime = System.currentTimeMillis(),
            hotelsTimestamp = "",
            resultsUrl = "",
            apiPartners = listOf(),
            roomFilter = mapOf(),
            count = 0,
            partnerNameDescription = mapOf()
        )
    )
}
