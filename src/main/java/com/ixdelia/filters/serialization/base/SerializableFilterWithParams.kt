/*
 * Uses the filter's params as its snapshot; taking one throws IllegalStateException while params
 * is null.
 */
package com.ixdelia.filters.serialization.base

import com.ixdelia.filters.base.FilterWithParams

abstract class SerializableFilterWithParams<T, P : Any> : FilterWithParams<T, P>(), SerializableFilter<T, P> {

    override fun takeSnapshot(): P = checkNotNull(params)

    override fun restoreStateFromSnapshot(snapshot: P) {
        params = snapshot
    }
}
