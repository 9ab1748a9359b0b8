/*
 * Keeps a params value beside a baseline. The filter is enabled once it is available and its
 * params differ from the baseline.
 */
package com.ixdelia.filters.base

import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.filters.base.Filter.State
import com.ixdelia.filters.base.Filter.State.AVAILABLE
import com.ixdelia.filters.base.Filter.State.NOT_INITIALIZED
import io.reactivex.Observable
import kotlin.properties.Delegates

abstract class FilterWithParams<T, P> : Filter<T> {

    val stream = BehaviorRelay.createDefault(this)

    override var state: State = NOT_INITIALIZED

    /**
     * Assigning a baseline calls reset, which copies it into params.
     */
    var initialParams: P by Delegates.observable(null as P) { _, _, _ -> reset() }

    /**
     * This emits only when the old value is non-null and differs. So the first copy from null
     * (initialParams = A) is silent, but a later params = B emits.
     */
    var params: P by Delegates.observable(initialParams) { _, oldValue, newValue ->
        if (oldValue != null && oldValue != newValue) stream.accept(this)
    }

    override val isEnabled: Boolean
        get() = state == AVAILABLE && initialParams != params

    override fun reset() {
        params = initialParams
    }

    override fun observe(): Observable<out FilterWithParams<T, P>> = stream

}
