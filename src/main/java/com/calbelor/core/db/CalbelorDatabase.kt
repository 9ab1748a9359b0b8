/*
 * Room database whose two abstract accessors supply the destination-history and favorites DAOs.
 */
package com.calbelor.core.db

import androidx.room.RoomDatabase

import com.calbelor.core.db.dao.DestinationHistoryDao
import com.calbelor.core.db.dao.FavoritesDao

abstract class CalbelorDatabase : RoomDatabase() {

    abstract fun destinationHistoryDao(): DestinationHistoryDao

    abstract fun favoritesDao(): FavoritesDao

}
