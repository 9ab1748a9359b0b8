/*
 * Contract for the current filters and sort, relays carrying filtered hotels and price values, and
 * a filters snapshot kept from a previous search.
 */
package com.calbelor.core.filters

import com.calbelor.sdk.model.GodHotel
import com.jakewharton.rxrelay2.BehaviorRelay

interface FiltersRepository {

    val filters: Filters?

    val sort: Sort?

    val filteredAndSortedHotelsStream: BehaviorRelay<List<GodHotel>>

    /**
     * JvmSuppressWildcards keeps the Java signature as List<Double> rather than a wildcard element
     * type.
     */
    val priceFilterDataStream: BehaviorRelay<List<@JvmSuppressWildcards Double>>

    fun restoreFiltersFromPreviousSearchSnapshot()

    fun canFiltersBeRestoredFromPreviousSearchSnapshot(): Boolean

    fun hasPreviousSearchFiltersSnapshot(): Boolean

    fun removePreviousSearchFiltersSnapshot()
}
