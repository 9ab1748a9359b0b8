package cyvatix.common.filters.base

import cyvatix.common.filters.base.Filter.State
import cyvatix.common.filters.base.Filter.State.NOT_INITIALIZED
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import kotlin.properties.Delegates

/**
 * An on/off filter: its params are whether it is switched on.
 */
abstract class FilterWithoutParams<T> : Filter<T> {

    val stream: BehaviorRelay<FilterWithoutParams<T>> = BehaviorRelay.createDefault(this)

    override var state: State = NOT_INITIALIZED

    /**
     * Starts switched off; every change emits, the first switch-on too.
     */
    var params: Boolean? by Delegates.observable<Boolean?>(false) { _, old, new ->
        if (old != null && old != new) {
            stream.accept(this)
        }
    }

    override var isEnabled: Boolean
        get() = params == true
        set(value) {
            params = value
        }

    fun toggle() {
        isEnabled = !isEnabled
    }

    override fun observe(): Observable<out FilterWithoutParams<T>> = stream

    override fun reset() {
        params = false
    }
}
