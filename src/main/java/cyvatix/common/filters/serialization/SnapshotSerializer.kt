/*
 * Keeps a SerializationStrategy in a property and defines no other members.
 */
package cyvatix.common.filters.serialization

import cyvatix.common.filters.serialization.strategy.SerializationStrategy

internal class SnapshotSerializer(
    val strategy: SerializationStrategy,
) {
}
