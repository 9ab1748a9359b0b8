/*
 * Collects an event's tracking-system descriptors into a set, dropping duplicates.
 */
package cyvatix.common.statistics.api

abstract class AbstractEvent(vararg trackingSystemData: TrackingSystemData) {

    val trackingSystemData: Set<TrackingSystemData> = setOf(*trackingSystemData)
}
