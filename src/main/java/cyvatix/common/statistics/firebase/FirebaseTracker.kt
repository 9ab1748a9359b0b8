/*
 * Adapts Firebase Analytics to the shared tracker contract inherited from TrackerDelegateImpl,
 * keyed on TrackingSystemData.Firebase. Event names come from an event's Firebase tracking data,
 * params are renamed to Firebase keys, and each event is logged as a Bundle of string values.
 */
package cyvatix.common.statistics.firebase

import android.os.Bundle
import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.common.statistics.api.StatisticsParam
import cyvatix.common.statistics.api.TrackerDelegateImpl
import cyvatix.common.statistics.api.TrackingSystemData
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber

internal class FirebaseTracker(
    private val firebase: FirebaseAnalytics
) : TrackerDelegateImpl(TrackingSystemData.Firebase::class.java) {

    /**
     * Returns the name of the first tracking data whose runtime class is exactly
     * TrackingSystemData.Firebase, or null if the event has no such entry.
     */
    override fun getEventName(event: StatisticsEvent): String? =
        (
            event.trackingSystemData.firstOrNull { it::class.java == TrackingSystemData.Firebase::class.java }
                as? TrackingSystemData.Firebase
            )?.name

    /**
     * Params without a Firebase key listed here, such as Adults or Country, map to null.
     */
    override fun processParam(param: StatisticsParam): String? {
        return when (param) {
            StatisticsParam.Origin -> "origin"
            StatisticsParam.Destination -> "destination"
            StatisticsParam.LaunchMethod -> "Launch method"
            StatisticsParam.Marker -> "Marker"
            StatisticsParam.Link -> "Link"
            StatisticsParam.CheckInDate -> "start_date"
            StatisticsParam.CheckOutDate -> "end_date"
            StatisticsParam.Nights -> "number_of_nights"
            StatisticsParam.Passengers -> "number_of_passengers"
            StatisticsParam.TravelClass -> "travel_class"
            StatisticsParam.BuildVersion -> "Build_version"
            StatisticsParam.ContentId -> "item_id"
            StatisticsParam.ContentType -> "content_type"
            else -> null
        }
    }

    override fun setUserId(id: String) {
        firebase.setUserId(id)
    }

    /**
     * Null values are left out, and every other value is stored with putString, so a numeric 3 is
     * logged as the string "3", not as a number.
     */
    override fun trackEvent(name: String, params: Map<String, Any?>) {
        Timber.d("track event: $name, with params: $params")
        Bundle().apply {
            params.forEach { (key, value) ->
                if (value != null) {
                    putString(key, value.toString())
                }
            }
        }.also { bundle ->
            firebase.logEvent(name, bundle)
        }
    }
}
