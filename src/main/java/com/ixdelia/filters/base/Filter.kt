/*
 * Defines a filter over items of type T, with availability state, an enabled flag, change
 * notifications, matching and reset.
 */
package com.ixdelia.filters.base

import io.reactivex.Observable

interface Filter<T> {

    enum class State {
        NOT_INITIALIZED,
        NOT_AVAILABLE,
        AVAILABLE
    }

    val state: State

    val isEnabled: Boolean

    fun observe(): Observable<out Filter<T>>
    fun match(item: T): Boolean
    fun reset()
}
