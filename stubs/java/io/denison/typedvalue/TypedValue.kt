// Stand-in for the io.denison:typedvalue library (typed values over a key-value store), which no
// Maven registry here serves: only the members that the app calls, written from its callers.
package io.denison.typedvalue

import io.reactivex.Observable

/**
 * One value of type T stored under [key] in [delegate]; reads give [defaultValue] while nothing is stored.
 */
abstract class TypedValue<out T>(
    val delegate: KeyValueDelegate,
    val key: String,
    val defaultValue: T
) {

    abstract fun get(): T

    abstract fun set(value: @UnsafeVariance T)

    fun isSet(): Boolean = delegate.contains(key)

    fun remove() {
        delegate.remove(key)
    }

    /**
     * The current value, then the value again each time [key] is written or removed.
     */
    fun asObservable(): Observable<@UnsafeVariance T> = Observable.create { emitter ->
        val listener: (String) -> Unit = { changedKey ->
            if (changedKey == key && !emitter.isDisposed) emitter.onNext(get())
        }
        delegate.addChangeListener(listener)
        emitter.setCancellable { delegate.removeChangeListener(listener) }
        emitter.onNext(get())
    }
}
