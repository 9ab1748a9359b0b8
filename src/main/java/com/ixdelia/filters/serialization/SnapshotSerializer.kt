package com.ixdelia.filters.serialization

import com.ixdelia.filters.serialization.strategy.SerializationStrategy

/**
 * Both directions go to strategy, which decides the string format.
 */
class SnapshotSerializer(val strategy: SerializationStrategy) {
    fun serialize(snapshot: Map<String, Any>) = strategy.serialize(snapshot)

    /**
     * The strategy drops null values, so the map holds no nulls; null when the string can't be read.
     */
    @Suppress("UNCHECKED_CAST")
    fun deserialize(serialized: String): Map<String, Any>? = strategy.deserialize(serialized) as Map<String, Any>?
}
