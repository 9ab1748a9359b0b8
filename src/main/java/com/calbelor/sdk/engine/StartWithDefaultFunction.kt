package com.calbelor.sdk.engine

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * The original source gets two subscriptions: one as the takeUntil trigger and one as the
 * concatenated stream.
 */
class StartWithDefaultFunction<T, R>(
    @JvmField val defaultObservable: Observable<T>
) : Function<Observable<T>, ObservableSource<T>> {

    // Emits the default values until the original source emits, then continues with the original.
    override fun apply(originalObservable: Observable<T>): ObservableSource<T> =
        Observable.concatEager(listOf(defaultObservable.takeUntil(originalObservable), originalObservable))
}
