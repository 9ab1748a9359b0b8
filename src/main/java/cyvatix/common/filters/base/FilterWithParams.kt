package cyvatix.common.filters.base

import cyvatix.common.filters.base.Filter.State
import cyvatix.common.filters.base.Filter.State.AVAILABLE
import cyvatix.common.filters.base.Filter.State.NOT_INITIALIZED
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import kotlin.properties.Delegates

/**
 * A filter driven by a parameter value: it is enabled only while available and params differs from
 * initialParams. It pushes itself into stream when params changes, and assigning initialParams
 * calls reset, which copies that value into params.
 */
abstract class FilterWithParams<T, P> : Filter<T> {

    val stream: BehaviorRelay<FilterWithParams<T, P>> = BehaviorRelay.createDefault(this)
    override var state: State = NOT_INITIALIZED

    var initialParams: P? by Delegates.observable(null) { _, _, _ ->
        reset()
    }
    /**
     * Only changes from a non-null previous value emit, so the first assignment after null stays
     * silent.
     */
    var params: P? by Delegates.observable(initialParams) { _, old, _ ->
            if (old != null) {
                stream.accept(this)
            }
    }

    override val isEnabled: Boolean
        get() = state == AVAILABLE && initialParams != params

    override fun observe(): Observable<out FilterWithParams<T, P>> = stream

    override fun reset() {
        params = initialParams
    }
}
