/*
 * Base delegate that turns typed events and params into string names before forwarding them, while
 * ignoring property offers.
 */
package cyvatix.common.statistics.api

abstract class TrackerDelegateImpl(trackingSystemData: Class<out TrackingSystemData>) : TrackerDelegate {

  abstract fun trackEvent(name: String, params: Map<String, Any?>)

  abstract fun processParam(param: StatisticsParam): String?

  abstract fun getEventName(event: StatisticsEvent): String?

  override fun offerEvent(event: StatisticsEvent, params: Map<StatisticsParam, Any?>) {
    // If getEventName returns null, the event is dropped before any params are processed.
    val eventName = getEventName(event) ?: return
    // Params mapped to null are skipped. If two params map to the same string, toMap keeps the
    // later value.
    params.mapNotNull { (param, value) ->
      processParam(param)?.to(value)
    }.toMap()
      .let { params -> trackEvent(eventName, params) }
  }

  /**
   * Both property hooks do nothing unless a subclass overrides them.
   */
  override fun offerProperties(properties: Map<String, Any?>) = Unit

  override fun offerIncrementProperty(property: String, byValue: Int) = Unit
}
