/*
 * Sealed set of per-backend event descriptors. Snowplow defaults its category to "mobile_app" and
 * its label to null.
 */
package cyvatix.common.statistics.api

sealed class TrackingSystemData {
  class Firebase(val name: String) : TrackingSystemData()
  class Snowplow(val action: String, val category: String = "mobile_app", val label: String? = null) : TrackingSystemData()
  class AppsFlyer(val name: String) : TrackingSystemData()
}
