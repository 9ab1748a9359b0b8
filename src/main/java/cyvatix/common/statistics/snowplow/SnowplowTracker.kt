/*
 * Sends analytics events to a Snowplow Tracker as structured events. offerEvent acts only on
 * events that carry Snowplow tracking data. It renames known parameters and adds them as an
 * "event" context. It also adds, as a "user" context, every property queued by offerProperties
 * since the last event that got that far, then empties that queue. setUserId writes straight to
 * the tracker's subject.
 */
package cyvatix.common.statistics.snowplow

import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.common.statistics.api.StatisticsParam
import cyvatix.common.statistics.api.TrackerDelegate
import cyvatix.common.statistics.api.TrackingSystemData
import com.snowplowanalytics.snowplow.tracker.Tracker
import com.snowplowanalytics.snowplow.tracker.events.Structured
import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson
import java.util.Collections
import java.util.HashMap
import timber.log.Timber

class SnowplowTracker(
  private val tracker: Tracker,
  private val isLogEnabled: Boolean
) : TrackerDelegate {

  /**
   * Pending user properties, shared by offerProperties and offerEvent; the synchronized wrapper
   * locks on the map itself, which the snapshot in offerEvent relies on.
   */
  private val properties: MutableMap<String, Any?> = Collections.synchronizedMap(HashMap())

  override fun offerEvent(event: StatisticsEvent, params: Map<StatisticsParam, Any?>) {
    // Compares exact runtime classes, so a subclass of TrackingSystemData.Snowplow would not match
    // and the event would be dropped.
    val snowplowTrackingSystemData = event.trackingSystemData
      .find { it::class.java == TrackingSystemData.Snowplow::class.java } as TrackingSystemData.Snowplow?

    if (snowplowTrackingSystemData == null) {
      return
    }

    // Convert statistics parameters to corresponding snowplow event parameters.
    val eventParameters: Map<String, Any?> = params
      .mapNotNull { (param, value) ->
        val eventParameterName = when (param) {
          StatisticsParam.AndroidBuild -> "Android Build"
          StatisticsParam.App -> "App"
          StatisticsParam.ConnectionType -> "Connection Type"
          StatisticsParam.ContentId -> "item_id"
          StatisticsParam.ContentType -> "content_type"
          StatisticsParam.Destination -> "destination"
          StatisticsParam.Duration -> "Duration"
          StatisticsParam.LastScreen -> "Last Screen"
          StatisticsParam.LocationAllowed -> "Location Allowed"
          StatisticsParam.Origin -> "origin"
          StatisticsParam.Passengers -> "number_of_passengers"
          StatisticsParam.ProfileCreated -> "Profile"
          StatisticsParam.TravelClass -> "travel_class"
          is StatisticsParam.CustomParam -> param.name
          else -> null
        }
        // Parameters with no mapping are dropped; for example ContentId becomes "item_id", and a
        // CustomParam keeps its own name.
        if (eventParameterName != null) {
          eventParameterName to value
        } else null
      }
      .toMap()
    val action = snowplowTrackingSystemData.action
    val category = snowplowTrackingSystemData.category
    val label = snowplowTrackingSystemData.label

    if (isLogEnabled) {
      Timber.d("track event: $action, category: $category, label: $label, " + "with params: $eventParameters, with properties: $properties")
    }

    val eventJson = SelfDescribingJson("event", eventParameters)
    // Copy and clear happen under the map's lock, so a concurrent put is neither lost nor sent
    // twice; each property therefore rides on one event only.
    val propertiesSnapshot: Map<String, Any?> = synchronized(properties) {
      HashMap(properties).also { properties.clear() }
    }
    val propertiesJson = SelfDescribingJson("user", propertiesSnapshot)

    val builder = Structured.builder()
      .category(category)
      .action(action)
    if (label != null) {
      builder.label(label)
    }

    tracker.track(
      builder
        .customContext(listOf(eventJson, propertiesJson))
        .build()
    )
  }

  /**
   * Merges into the pending map, so a later value for the same key replaces the earlier one until
   * the next event sends them.
   */
  override fun offerProperties(properties: Map<String, Any?>) {
    if (isLogEnabled) {
      Timber.d("set properties: $properties")
    }
    this.properties.putAll(properties)
  }

  override fun offerIncrementProperty(property: String, by: Int) {
  }

  override fun setUserId(id: String) {
    tracker.subject.setUserId(id)
  }
}
