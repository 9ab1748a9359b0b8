/*
 * Names each app flow whose duration can be traced, pairing a readable trace key with a flag. The
 * flag defaults to true, so only the two subscription entries opt out of once-per-launch tracing.
 */
package cyvatix.common.performance

@Suppress("unused")
enum class PerformanceMetric(
    private val traceKey: String,
    private val oncePerLaunch: Boolean = true
) {
    FILTERS_APPLY("Filters apply"),
    FILTERS_RESET("Filters reset"),
    HOTELS_TAB_OPEN("Hotels tab open"),
    OPEN_JAW_SEARCH_STARTUP("Open Jaw search startup"),
    PROFILE_TAB_OPEN("Profile tab open"),
    SEARCH_DATA_PROCESSING("Search data processing"),
    SEARCH_STARTUP("Search startup"),
    SEARCH_TIME("Search time"),
    SEARCHING_MAP_INITIALIZATION("Searching map initialization"),
    SIMPLE_SEARCH_STARTUP("Simple search startup"),
    SUBSCRIPTION_SEARCH_STARTUP("Subscription search startup", oncePerLaunch = false),
    SUBSCRIPTION_TICKET_OPEN("Subscription ticket open", oncePerLaunch = false),
    TICKET_OPEN("Ticket open"),
}
