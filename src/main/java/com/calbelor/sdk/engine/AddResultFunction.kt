/*
 * Appends each incoming search result to the parent's shared list and emits that whole, growing
 * list downstream.
 */
package com.calbelor.sdk.engine

import com.calbelor.api.model.SearchResultResponse
import io.reactivex.functions.Function

class AddResultFunction(
    private val parent: OffersObservableFunction
) : Function<SearchResultResponse, Any> {

    override fun apply(result: SearchResultResponse): Any {
        parent.receivedResults.add(result)
        return parent.receivedResults
    }
}
