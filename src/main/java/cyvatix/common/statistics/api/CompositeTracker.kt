package cyvatix.common.statistics.api

/**
 * Fans every event and property out to all delegates, in the order they were passed.
 */
class CompositeTracker(
    private val appPrefix: String?,
    private vararg val delegates: TrackerDelegate
) : StatisticsTracker {

    private val interceptors: Set<StatisticsInterceptor> = mutableSetOf()

    override fun trackEvent(
        event: StatisticsEvent,
        params: Map<StatisticsParam, Any?>,
        operation: StatisticsProperty.Operation?
    ) {
        // increment property
        operation?.let { incrementProperty(it) }

        // Copies params into a new mutable map so interceptors can change entries without touching
        // the caller's map; params with a null value are left out.
        val events = mutableMapOf(event to params.filterValues { it != null }.mapValues { it.value!! }.toMutableMap())
        // Snapshot taken per event. The chain continues from index 1 because the first interceptor
        // is called directly below.
        val interceptorList = interceptors.toList()
        // Every event in the map goes to every delegate, so an interceptor may pass on more events
        // than it received.
        val sendEvents: (Map<StatisticsEvent, Map<StatisticsParam, Any>>) -> Unit = { sentEvents ->
            sentEvents.forEach { (sentEvent, sentParams) ->
                delegates.forEach { tracker ->
                    tracker.offerEvent(sentEvent, sentParams)
                }
            }
        }
        // Without interceptors the events go straight to the delegates,
        // otherwise the first interceptor receives a chain pointing at the next one
        if (interceptorList.isEmpty()) {
            sendEvents(events)
        } else {
            interceptorList[0].intercept(StatisticsInterceptorChain(events, interceptorList, 1, sendEvents))
        }
    }

    /**
     * Increment sends 1 and any other operation sends -1. The key is the bare property name, never
     * prefixed.
     */
    override fun incrementProperty(propertyOperation: StatisticsProperty.Operation) {
        delegates.forEach {
            it.offerIncrementProperty(
                property = propertyOperation.property.name,
                byValue = if (propertyOperation is StatisticsProperty.Operation.Increment) 1 else -1,
            )
        }
    }

    override fun setProperties(properties: Map<StatisticsProperty, Any?>) {
        // Keys are rebuilt for each delegate. If two properties end up with the same key, only the
        // last value is kept.
        delegates.forEach { delegate ->
            delegate.offerProperties(properties.mapKeys { (property, _) ->
                buildString {
                    // With prefix "hotels" and name "Open Count" the key is "hotels Open Count". A
                    // null prefix or withAppPrefix false leaves the bare name.
                    if (property.withAppPrefix && appPrefix != null) {
                        append("$appPrefix ")
                    }
                    append(property.name)
                }
            })
        }
    }

    override fun setProperty(property: StatisticsProperty, value: Any?) {
        // A single property goes through the same prefixing as a batch.
        setProperties(mapOf(property to value))
    }
}
