/*
 * Combines child filters into one filter whose state, enabled flag and reset come from its
 * children. Assigning items pushes the new list into itemsStream. observe then switches to the new
 * children's change streams and drops the old ones.
 */
package com.ixdelia.filters.base

import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.filters.base.Filter.State
import com.ixdelia.filters.base.Filter.State.AVAILABLE
import com.ixdelia.filters.base.Filter.State.NOT_AVAILABLE
import com.ixdelia.filters.base.Filter.State.NOT_INITIALIZED
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates

abstract class FilterGroup<T, F : Filter<out T>> : Filter<T> {

    /**
     * Only a later reassignment notifies. itemsStream is built just after this and starts with the
     * initial empty list.
     */
    var items: List<F> by Delegates.observable(listOf()) { _, _, newValue ->
        itemsStream.accept(newValue)
    }

    val itemsStream = BehaviorRelay.createDefault(items)

    override val state: State
        get() {
            // AVAILABLE is returned as soon as one child has it. Otherwise, any NOT_AVAILABLE
            // child gives NOT_AVAILABLE, and an empty list gives NOT_INITIALIZED. Example:
            // [NOT_INITIALIZED, NOT_AVAILABLE] yields NOT_AVAILABLE.
            var anyNotAvailable = false
            items.forEach {
                if (it.state == AVAILABLE) return AVAILABLE
                if (it.state == NOT_AVAILABLE) anyNotAvailable = true
            }
            return if (anyNotAvailable) NOT_AVAILABLE else NOT_INITIALIZED
        }

    override val isEnabled: Boolean
        get() = items.any { it.isEnabled }

    override fun reset() = items.forEach {
        it.reset()
    }

    // Re-emits this group whenever any child filter changes, debounced to coalesce bursts
    override fun observe(): Observable<FilterGroup<T, F>> =
            itemsStream
                    .switchMap { items ->
                        Observable.merge(items.map { it.observe().skip(1) })
                                .debounce(25, TimeUnit.MILLISECONDS, Schedulers.computation())
                                .map { this }
                    }
                    .startWith(this)

    fun availableFilters(): List<F> = items.filter { it.state == AVAILABLE }

    fun enabledFilters(): List<F> = items.filter { it.isEnabled }

}
