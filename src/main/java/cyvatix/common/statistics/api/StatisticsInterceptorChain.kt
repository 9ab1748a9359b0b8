package cyvatix.common.statistics.api

/**
 * Hands the events to the interceptor at index, and past the last one to sendEvents.
 */
class StatisticsInterceptorChain(
  override val events: MutableMap<StatisticsEvent, MutableMap<StatisticsParam, Any>>,
  private val interceptors: List<StatisticsInterceptor>,
  private val index: Int,
  private val sendEvents: (Map<StatisticsEvent, Map<StatisticsParam, Any>>) -> Unit
) : StatisticsInterceptor.Chain {

  override fun proceed(
    events: MutableMap<StatisticsEvent, MutableMap<StatisticsParam, Any>>
  ): Map<StatisticsEvent, Map<StatisticsParam, Any>> =
    if (index < interceptors.size) {
      interceptors[index].intercept(StatisticsInterceptorChain(events, interceptors, index + 1, sendEvents))
    } else {
      sendEvents(events)
      events
    }
}
