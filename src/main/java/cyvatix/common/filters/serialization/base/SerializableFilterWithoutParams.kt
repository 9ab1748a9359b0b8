package cyvatix.common.filters.serialization.base

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.base.FilterWithoutParams

/**
 * Provides the default implementation of [takeSnapshot], [restoreStateFromSnapshot]
 * and [canBeRestoredFromSnapshot] methods:
 * serialization snapshot is the [Boolean] params value.
 */
public abstract class SerializableFilterWithoutParams<T : Any>
    : FilterWithoutParams<T>(), SerializableFilter<T, Boolean> {

    override fun takeSnapshot(): Boolean = checkNotNull(params)

    override fun restoreStateFromSnapshot(snapshot: Boolean) {
        params = snapshot
    }

    override fun canBeRestoredFromSnapshot(snapshot: Boolean): Boolean {
        return state == Filter.State.AVAILABLE && isEnabled != snapshot
    }
}
