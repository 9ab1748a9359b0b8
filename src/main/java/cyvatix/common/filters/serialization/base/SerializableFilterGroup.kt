/*
 * Treats a filter group as one serializable filter whose snapshot maps each child's tag to that
 * child's own snapshot. Only children from availableFilters() that implement SerializableFilter
 * take part. Restoring sends each entry to the child with the same tag, skipping unknown tags and
 * entries the child refuses.
 */
package cyvatix.common.filters.serialization.base

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.base.FilterGroup

public abstract class SerializableFilterGroup<T : Any, F : Filter<T>>
    : FilterGroup<T, F>(), SerializableFilter<T, Map<String, Any>> {

    fun serializableFilters(): List<SerializableFilter<T, Any>> =
        availableFilters().filterIsInstance<SerializableFilter<T, Any>>()

    override fun canBeRestoredFromSnapshot(snapshot: Map<String, Any>): Boolean {
        // nothing to restore
        if (snapshot.isEmpty()) return false

        // If two children share a tag, associateBy keeps the last one.
        val filterByTag = serializableFilters().associateBy(SerializableFilter<T, Any>::tag)
        snapshot.forEach { (tag, snapshot) ->
            val filter = filterByTag[tag] ?: return@forEach
            // Returns true as soon as any one child accepts its entry, so a single restorable
            // entry makes the whole snapshot restorable.
            if (filter.canBeRestoredFromSnapshot(snapshot)) return true
        }
        return false
    }

    override fun restoreStateFromSnapshot(snapshot: Map<String, Any>) {
        val filterByTag = serializableFilters().associateBy(SerializableFilter<T, Any>::tag)
        snapshot.forEach { (tag, snapshot) ->
            filterByTag[tag]
                ?.takeIf { it.canBeRestoredFromSnapshot(snapshot) }
                ?.restoreStateFromSnapshot(snapshot)
        }
    }

    /**
     * Disabled children are left out, so a restored group only gets entries for filters that were
     * enabled.
     */
    override fun takeSnapshot(): Map<String, Any> {
        return serializableFilters()
            .filter { it.isEnabled }
            .associate { it.tag to it.takeSnapshot() }
    }
}
