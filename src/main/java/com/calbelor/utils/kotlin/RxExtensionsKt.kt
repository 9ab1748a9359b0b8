/*
 * Emits the fallback observable until the source emits, then only the source; publish shares a
 * single subscription to the source.
 */
package com.calbelor.utils.kotlin

import io.reactivex.Observable

fun <T> Observable<T>.startWithDefault(observable: Observable<T>): Observable<T> {
    return publish { original ->
        return@publish Observable.concatEager(listOf(observable.takeUntil(original), original))
    }
}
