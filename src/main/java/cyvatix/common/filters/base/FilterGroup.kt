/*
 * Merges child filters into one filter whose state and enablement come from its children, with
 * match helpers that look only at enabled, available children. Assigning childFilters pushes the
 * new list into itemsStream, and observe switches onto that relay so only the current children are
 * watched. Child changes are debounced into a single emission of the group itself.
 */
package cyvatix.common.filters.base

import cyvatix.common.filters.base.Filter.State
import cyvatix.common.filters.base.Filter.State.AVAILABLE
import cyvatix.common.filters.base.Filter.State.NOT_AVAILABLE
import cyvatix.common.filters.base.Filter.State.NOT_INITIALIZED
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.properties.Delegates

abstract class FilterGroup<T, F : Filter<T>> : Filter<T> {

    /**
     * The callback runs only on assignment, so itemsStream starts with the empty default list.
     */
    var childFilters: List<F> by Delegates.observable(emptyList()) { _, _, newValue ->
        itemsStream.accept(newValue)
    }
    val itemsStream: BehaviorRelay<List<F>> = BehaviorRelay.createDefault(childFilters)

    /**
     * With no enabled children this returns 0.0.
     */
    fun anyMatch(value: T): Double =
        if (enabledFilters().any { it.match(value) != 0.0 }) 1.0 else 0.0

    /**
     * Starting from 1.0 means no enabled children gives 1.0; matches 0.8 and 0.5 give 0.5, and the
     * loop stops at the first 0.0.
     */
    fun smallestMatch(value: T): Double {
        var result = 1.0
        for (filter in enabledFilters()) {
            result = min(filter.match(value), result)
            if (result == 0.0) return 0.0
        }
        return result
    }

    fun availableFilters() =
        childFilters.filter { it.state == AVAILABLE }

    fun enabledFilters() =
        childFilters.filter { it.state == AVAILABLE && it.isEnabled }

    /**
     * Computed from the children unless an initializer has set it.
     */
    private var assignedState: State? = null

    override var state: State
        get() = assignedState ?: when {
            childFilters.any { it.state == AVAILABLE } -> AVAILABLE
            childFilters.any { it.state == NOT_AVAILABLE } -> NOT_AVAILABLE
            else -> NOT_INITIALIZED
        }
        set(value) {
            assignedState = value
        }

    override val isEnabled: Boolean
        get() = childFilters.any { it.isEnabled }

    override fun observe(): Observable<FilterGroup<T, F>> =
        itemsStream.switchMap({ filters ->
            val childObservables = filters.map { it.observe().skip(1) }
            Observable.merge(childObservables)
                .debounce(25, TimeUnit.MILLISECONDS, Schedulers.computation())
                .map { this }
        })
            .startWith(this)

    override fun reset() {
        childFilters.forEach(Filter<*>::reset)
    }
}
