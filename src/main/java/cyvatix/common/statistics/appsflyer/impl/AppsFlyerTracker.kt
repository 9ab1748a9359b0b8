/*
 * Adapts the AppsFlyer SDK to the shared tracker contract inherited from TrackerDelegateImpl,
 * keyed on TrackingSystemData.AppsFlyer. Statistics params are translated to AppsFlyer parameter
 * names, event names are read from an event's AppsFlyer tracking data, and events are logged
 * through the injected AppsFlyerLib with the application as context. It also implements the
 * AppsFlyer interface by registering a conversion listener that removes itself after one result,
 * and by forwarding uninstall tokens.
 */
package cyvatix.common.statistics.appsflyer.impl

import android.app.Application
import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.common.statistics.api.StatisticsParam
import cyvatix.common.statistics.api.TrackerDelegateImpl
import cyvatix.common.statistics.api.TrackingSystemData
import cyvatix.common.statistics.appsflyer.AppsFlyer
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import timber.log.Timber

internal class AppsFlyerTracker(
    private val application: Application,
    private val appsFlyerLib: AppsFlyerLib
) : TrackerDelegateImpl(TrackingSystemData.AppsFlyer::class.java), AppsFlyer {

    /**
     * Maps each listed param to its AppsFlyer key; any param not listed here, such as Nights or
     * Marker, yields null.
     */
    override fun processParam(param: StatisticsParam): String? {
        return when (param) {
            StatisticsParam.Adults -> "af_num_adults"
            StatisticsParam.Children -> "af_num_children"
            StatisticsParam.Infants -> "af_num_infants"
            StatisticsParam.Origin -> "af_destination_a"
            StatisticsParam.Destination -> "af_destination_b"
            StatisticsParam.CheckInDate -> "af_date_a"
            StatisticsParam.CheckOutDate -> "af_date_b"
            StatisticsParam.ContentId -> "af_content_id"
            StatisticsParam.ContentType -> "af_content_type"
            StatisticsParam.DepartingArrival -> "af_departing_arrival_date"
            StatisticsParam.DepartingDeparture -> "af_departing_departure_date"
            StatisticsParam.TravelClass -> "af_class"
            StatisticsParam.ReturningArrival -> "af_returning_arrival_date"
            StatisticsParam.ReturningDeparture -> "af_returning_departure_date"
            StatisticsParam.Country -> "af_country"
            StatisticsParam.Region -> "af_region"
            StatisticsParam.City -> "af_city"
            StatisticsParam.TravelStart -> "af_travel_start"
            StatisticsParam.TravelEnd -> "af_travel_end"
            else -> null
        }
    }

    /**
     * Forwards the id to the SDK as the AppsFlyer customer user id.
     */
    override fun setUserId(id: String) {
        appsFlyerLib.setCustomerUserId(id)
    }

    /**
     * Each call registers a new listener; onSuccess runs at most once for it, and is never called
     * if the conversion data request fails.
     */
    override fun getConversionData(onSuccess: (Map<String, String>) -> Unit) {
        appsFlyerLib.registerConversionListener(application, object : AppsFlyerConversionListener {
            override fun onAppOpenAttribution(attributionData: MutableMap<String, String>) {
            }

            // Attribution failures are only logged and leave the listener registered.
            override fun onAttributionFailure(errorMessage: String) {
                Timber.e(errorMessage)
            }

            override fun onConversionDataFail(errorMessage: String) {
                Timber.e(errorMessage)
                // The listener is removed after a conversion failure, so this registration will
                // not call onSuccess.
                appsFlyerLib.unregisterConversionListener()
            }

            override fun onConversionDataSuccess(conversionData: MutableMap<String, Any?>) {
                Timber.d("conversion data received: $conversionData")
                // Values are turned into strings, and null becomes an empty string:
                // {"is_first_launch": true, "media_source": null} becomes {"is_first_launch":
                // "true", "media_source": ""}.
                onSuccess(conversionData.mapValues { (_, value) -> value?.toString() ?: "" }.toMutableMap())
                appsFlyerLib.unregisterConversionListener()
            }
        })
    }

    /**
     * Picks the first tracking data whose runtime class is exactly TrackingSystemData.AppsFlyer
     * and returns its name, or null when the event carries no such entry.
     */
    override fun getEventName(event: StatisticsEvent): String? {
        return (
            event.trackingSystemData.firstOrNull { it::class.java == TrackingSystemData.AppsFlyer::class.java }
                as? TrackingSystemData.AppsFlyer
            )?.name
    }

    override fun trackEvent(name: String, params: Map<String, Any?>) {
        Timber.d("track event: $name, with params: $params")
        // Params are passed to the SDK unchanged, under whatever keys the caller supplies.
        appsFlyerLib.logEvent(application, name, params as Map<String, Any>)
    }

    override fun updateServerUninstallToken(token: String) {
        appsFlyerLib.updateServerUninstallToken(application, token)
    }
}
