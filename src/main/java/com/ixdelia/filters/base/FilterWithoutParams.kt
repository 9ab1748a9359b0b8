/*
 * Keeps an on/off flag in params and republishes the filter itself on stream when a set value
 * changes; isEnabled, toggle and reset all write through params, and a null params reads as off.
 */
package com.ixdelia.filters.base

import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.filters.base.Filter.State
import com.ixdelia.filters.base.Filter.State.NOT_INITIALIZED
import io.reactivex.Observable
import kotlin.properties.Delegates

/**
 * An on/off filter: its params are whether it is switched on.
 */
abstract class FilterWithoutParams<T> : Filter<T> {

    val stream = BehaviorRelay.createDefault(this)

    override var state: State = NOT_INITIALIZED

    /**
     * The first assignment after null emits nothing; later ones emit only on a real change, e.g.
     * true to false, not true to true.
     */
    var params: Boolean? by Delegates.observable(null) { _, oldValue, newValue ->
        if (oldValue != null && oldValue != newValue) stream.accept(this)
    }

    override var isEnabled: Boolean
        get() = params == true
        set(value) {
            params = value
        }

    fun toggle() {
        isEnabled = !isEnabled
    }

    override fun reset() {
        params = false
    }

    override fun observe(): Observable<out FilterWithoutParams<T>> = stream
}
