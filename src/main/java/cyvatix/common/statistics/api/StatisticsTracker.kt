/*
 * Front-facing contract for recording analytics: setting single or bulk properties, adjusting
 * counters and logging events.
 */
package cyvatix.common.statistics.api

interface StatisticsTracker {
  fun setProperty(property: StatisticsProperty, value: Any?)

  fun setProperties(properties: Map<StatisticsProperty, Any?>)

  fun incrementProperty(operation: StatisticsProperty.Operation)

  /**
   * params defaults to an empty map and operation to null, so a bare event call adjusts no
   * property.
   */
  fun trackEvent(
    event: StatisticsEvent,
    params: Map<StatisticsParam, Any?> = emptyMap(),
    operation: StatisticsProperty.Operation? = null
  )
}
