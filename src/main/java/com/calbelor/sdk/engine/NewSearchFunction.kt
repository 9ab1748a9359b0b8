/*
 * Turns a results stream into one that holds results back for the first 4 seconds, then passes the
 * combined stream through startWithDefault with progressObservable.
 */
package com.calbelor.sdk.engine

import com.calbelor.utils.kotlin.startWithDefault
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

class NewSearchFunction<T : Any>(
    private val engine: SearchEngine,
    private val resultsObservable: Observable<T>,
    private val progressObservable: Observable<T>,
) : Function<List<*>, Observable<*>> {

    override fun apply(list: List<*>): Observable<*> {
        // combineLatest emits only after both sources have emitted. Results that arrive before the
        // timer's single tick at 4000 ms are held, and only the latest of them is passed on; later
        // results pass straight through.
        val combined = Observable.combineLatest(
            resultsObservable,
            Observable.timer(4000L, TimeUnit.MILLISECONDS, engine.rxSchedulers.io()),
            BiFunction { results: T, _: Long -> results }
        )
        return combined.startWithDefault(progressObservable)
    }
}
