/*
 * Reduces hotel suggestions to their ids, keeping order and duplicates.
 */
package com.calbelor.sdk.engine

import com.calbelor.api.model.HotelSuggestion
import io.reactivex.functions.Function

object SuggestionIdsFunction : Function<List<HotelSuggestion>, Any> {
    override fun apply(hotels: List<HotelSuggestion>): Any {
        return hotels.map { it.id }
    }
}
