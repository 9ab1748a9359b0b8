package com.calbelor.core.db

import com.calbelor.core.db.api.storage.DestinationHistoryStorage
import com.calbelor.core.db.api.storage.FavoritesStorage

/**
 * Exposes the storages of the core database to other components.
 */
interface CoreDatabaseApi {
    fun destinationHistoryStorage(): DestinationHistoryStorage
    fun favoritesStorage(): FavoritesStorage
}
