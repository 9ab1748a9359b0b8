package cyvatix.common.filters.base

import io.reactivex.Observable

interface Filter<T> {

    enum class State {
        NOT_INITIALIZED,
        NOT_AVAILABLE,
        AVAILABLE
    }

    val state: State

    val isEnabled: Boolean

    /**
     * Emits the filter itself; subscribers re-read its fields.
     */
    fun observe(): Observable<out Filter<T>>

    /**
     * 1.0 for a full match, 0.0 for none.
     */
    fun match(item: T): Double

    fun reset()
}
