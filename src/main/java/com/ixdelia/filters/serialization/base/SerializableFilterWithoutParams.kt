/*
 * Snapshots a parameterless filter as the Boolean held in params, which must be non-null when
 * taken.
 */
package com.ixdelia.filters.serialization.base

import com.ixdelia.filters.base.Filter
import com.ixdelia.filters.base.FilterWithoutParams

abstract class SerializableFilterWithoutParams<T> : FilterWithoutParams<T>(), SerializableFilter<T, Boolean> {

    @JvmField
    val snapshotType: Class<Boolean> = Boolean::class.java

    /**
     * Restoring is allowed only while AVAILABLE and when isEnabled differs, e.g. enabled with
     * snapshot false.
     */
    override fun canBeRestoredFromSnapshot(snapshot: Boolean): Boolean = state == Filter.State.AVAILABLE && isEnabled != snapshot

    override fun restoreStateFromSnapshot(snapshot: Boolean) {
        params = snapshot
    }

    override fun takeSnapshot(): Boolean = checkNotNull(params)
}
