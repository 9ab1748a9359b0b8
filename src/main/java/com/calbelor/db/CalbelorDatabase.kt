/*
 * Room database whose abstract accessors return the DAOs for the favorites, gates additional info
 * and destination history stored in it.
 */
package com.calbelor.db

import android.arch.persistence.room.RoomDatabase
import com.calbelor.db.dao.DestinationHistoryDao
import com.calbelor.db.dao.FavoritesDao
import com.calbelor.db.dao.GatesAdditionalInfoDao

abstract class CalbelorDatabase : RoomDatabase() {
    abstract fun favoritesDao(): FavoritesDao

    abstract fun gatesAdditionalInfoDao(): GatesAdditionalInfoDao

    abstract fun destinationHistoryDao(): DestinationHistoryDao
}
