/*
 * Lower-level sink that receives user IDs, string-keyed properties, counter steps and events.
 */
package cyvatix.common.statistics.api

interface TrackerDelegate {

  fun setUserId(userId: String)

  fun offerProperties(properties: Map<String, Any?>)

  fun offerIncrementProperty(property: String, byValue: Int)

  fun offerEvent(event: StatisticsEvent, params: Map<StatisticsParam, Any?>)
}
