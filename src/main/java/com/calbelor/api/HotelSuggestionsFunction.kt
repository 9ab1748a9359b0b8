/*
 * Converts a hotel suggest response into HotelSuggestion items, keeping only each suggestion's id
 * and price, in response order, for use as an RxJava Function.
 */
package com.calbelor.api

import com.calbelor.api.model.HotelSuggestion
import com.calbelor.api.proto.HotelSuggestResponse
import io.reactivex.functions.Function

internal object HotelSuggestionsFunction : Function<HotelSuggestResponse, List<HotelSuggestion>> {
    override fun apply(response: HotelSuggestResponse): List<HotelSuggestion> {
        return response.suggestsList
            .map { suggests ->
                HotelSuggestion(
                    id = suggests.id,
                    price = suggests.price
                )
            }
    }
}
