package cyvatix.common.statistics.api

/**
 * Sees the events that a tracker sends before its delegates do; it may change their params and
 * hands them on with chain.proceed.
 */
interface StatisticsInterceptor {

  fun intercept(chain: Chain): Map<StatisticsEvent, Map<StatisticsParam, Any>>

  interface Chain {

    val events: MutableMap<StatisticsEvent, MutableMap<StatisticsParam, Any>>

    fun proceed(
      events: MutableMap<StatisticsEvent, MutableMap<StatisticsParam, Any>>
    ): Map<StatisticsEvent, Map<StatisticsParam, Any>>
  }
}
