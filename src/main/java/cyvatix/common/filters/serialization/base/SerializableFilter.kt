package cyvatix.common.filters.serialization.base

import cyvatix.common.filters.base.Filter

/**
 * A filter whose settings can be saved as a snapshot under its tag and restored from it.
 */
interface SerializableFilter<T, S> : Filter<T> {

    val tag: String

    fun takeSnapshot(): S

    fun canBeRestoredFromSnapshot(snapshot: S): Boolean

    fun restoreStateFromSnapshot(snapshot: S)
}
