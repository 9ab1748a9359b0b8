/*
 * Defines a filter whose state is saved as a tagged snapshot and restored after a check.
 */
package com.ixdelia.filters.serialization.base

import com.ixdelia.filters.base.Filter

interface SerializableFilter<T, S> : Filter<T> {
    val tag: String

    fun takeSnapshot(): S

    fun canBeRestoredFromSnapshot(snapshot: S): Boolean

    fun restoreStateFromSnapshot(snapshot: S)
}
