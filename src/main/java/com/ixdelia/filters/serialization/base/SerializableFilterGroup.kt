/*
 * Merges the snapshots of a group's members into one map keyed by each member's tag, and routes
 * such a map back to the matching members. Members are the available filters that implement
 * SerializableFilter; snapshotType holds the map's generic type as a Gson TypeToken.
 */
package com.ixdelia.filters.serialization.base

import com.google.gson.reflect.TypeToken
import com.ixdelia.filters.base.Filter
import com.ixdelia.filters.base.FilterGroup
import java.lang.reflect.Type

abstract class SerializableFilterGroup<T, F : Filter<out T>> : FilterGroup<T, F>(), SerializableFilter<T, Map<String, Any?>> {

    @JvmField
    val snapshotType: Type = object : TypeToken<Map<String, Any?>>() {}.type

    /**
     * Only enabled members contribute, and if two members share a tag, the later one's snapshot
     * wins.
     */
    override fun takeSnapshot(): Map<String, Any?> = serializableFilters()
            .asSequence()
            .filter { it.isEnabled }
            .associateBy(
                    keySelector = { it.tag },
                    valueTransform = { it.takeSnapshot() }
            )

    override fun restoreStateFromSnapshot(snapshot: Map<String, Any?>) {
        // Entries whose tag matches no member, or that the member rejects, are skipped silently.
        serializableFilters().associateBy { it.tag }.let { filterByTagMapping ->
            snapshot.forEach { (key, value) ->
                filterByTagMapping[key]
                        ?.takeIf { it.canBeRestoredFromSnapshot(value) }
                        ?.restoreStateFromSnapshot(value)
            }
        }
    }

    /**
     * True when at least one entry can be restored, so an empty snapshot yields false.
     */
    override fun canBeRestoredFromSnapshot(snapshot: Map<String, Any?>): Boolean =
        serializableFilters().associateBy { it.tag }.let { filterByTagMapping ->
            snapshot.entries.any { (key, value) -> filterByTagMapping[key]?.canBeRestoredFromSnapshot(value) == true }
        }

    fun serializableFilters(): List<SerializableFilter<T, Any?>> = availableFilters().filterIsInstance<SerializableFilter<T, Any?>>()
}
