package cyvatix.common.filters.serialization.base

import cyvatix.common.filters.base.FilterWithParams

/**
 * Provides the default implementation of [takeSnapshot] and [restoreStateFromSnapshot] methods:
 * serialization snapshot is just a [params] object.
 */
public abstract class SerializableFilterWithParams<T : Any, P : Any>
    : FilterWithParams<T, P>(), SerializableFilter<T, P> {

    override fun takeSnapshot(): P = checkNotNull(params)

    override fun restoreStateFromSnapshot(snapshot: P) {
        params = snapshot
    }
}
