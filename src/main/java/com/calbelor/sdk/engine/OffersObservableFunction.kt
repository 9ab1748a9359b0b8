/*
 * Builds the polling stream of search results. Each poll waits one second and then fires a result
 * request, and polling repeats until the newest stored response has the stop flag. Every response
 * is added to the shared receivedResults list, which the request and stop check also read, and the
 * list itself is emitted.
 */
package com.calbelor.sdk.engine

import com.calbelor.api.model.SearchInfo
import com.calbelor.api.model.SearchResultResponse
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

class OffersObservableFunction(
    val engine: SearchEngine,
    val receivedResults: CopyOnWriteArrayList<SearchResultResponse>
) : Function<SearchInfo, Any> {

    override fun apply(searchInfo: SearchInfo): Any {
        // repeatUntil resubscribes this timer on each round, so every poll is delayed one second
        // after the previous one finishes.
        val tickObservable =
            Observable.timer(1000, TimeUnit.MILLISECONDS, engine.rxSchedulers.io())
        val offers = tickObservable.flatMapSingle(OffersRequestFunction(this, searchInfo))
        // Polls again until the last received response carries the stop flag
        val resultsObservable = offers.repeatUntil(StopFlagSupplier(this))
        return Observable.concatArray(
            Observable.fromIterable(emptyList<SearchResultResponse>()),
            resultsObservable
        ).map(AddResultFunction(this))
    }
}
