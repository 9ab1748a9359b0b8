package com.calbelor.core.db

/**
 * Exposes the three repositories of the core database to other components.
 */
interface CoreDatabaseApi {
    fun destinationHistoryRepository(): DestinationHistoryRepository
    fun favoritesRepository(): FavoritesRepository
    fun gatesAdditionalInfoRepository(): GatesAdditionalInfoRepository
}
