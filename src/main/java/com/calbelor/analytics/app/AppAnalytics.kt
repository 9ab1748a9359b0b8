/*
 * Turns app-level analytics events into calls on two trackers: PropertyTracker for profile and
 * device properties, and StatisticsTracker for events and counters. sendEvent dispatches on the
 * event type and reads values from the AppAnalyticsData holders at send time, so those holders
 * must already hold the current value when an event is sent. Every parameter map is keyed by
 * StatisticsParam.CustomParam wrapping a readable string name. API errors go through
 * prepareConnectionErrorParams, which collects request details and the current network transport.
 */
package com.calbelor.analytics.app

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.common.statistics.api.StatisticsParam
import cyvatix.common.statistics.api.StatisticsProperty
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.common.statistics.propertytracker.PropertyTracker
import cyvatix.common.statistics.propertytracker.PropertyUpdateAction
import cyvatix.common.statistics.propertytracker.params.ApplicationParams
import cyvatix.common.statistics.propertytracker.params.DeviceParams
import cyvatix.common.statistics.propertytracker.params.ProfileParams
import cyvatix.common.statistics.propertytracker.params.SystemParams
import com.calbelor.analytics.AnalyticsEvent
import com.calbelor.analytics.Constants
import com.calbelor.api.error.ApiRequestError
import com.ixdelia.utils.BuildInfo

class AppAnalytics(
    private val application: Application,
    private val buildInfo: BuildInfo,
    private val analyticsData: AppAnalyticsData,
    private val propertyTracker: PropertyTracker,
    private val statisticsTracker: StatisticsTracker
) {
    /**
     * A null code or null headers become empty strings, and the final filter then drops them,
     * along with any other empty String value such as an empty path. Non-String values are kept as
     * they are. Example: an error with a code and null headers keeps Error Code and has no Server
     * Headers entry.
     */
    private fun prepareConnectionErrorParams(error: ApiRequestError): Map<String, Any> =
        mapOf(
            "Error Code" to (error.code ?: ""),
            "Server Headers" to (error.headers ?: ""),
            "Error Referrer" to error.url.encodedPath,
            "Connection Type" to run {
                // Uses the same Ethernet, Wi-Fi, Cellular priority as
                // ApplicationParamsInterceptor, read at the moment the error is reported.
                val connectivityManager =
                    application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkCapabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                when {
                    networkCapabilities == null -> "Unknown"
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "Ethernet"
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "Wi-Fi"
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Cellular"
                    else -> "Unknown"
                }
            },
            "URL" to error.url.toUrl(),
            "body" to error.requestBody
        ).filterNot { it.value is String && (it.value as String).isEmpty() }

    /**
     * An event that matches no branch sends nothing. Apart from the error carried by error events,
     * every value comes from analyticsData and is read when this call runs.
     */
    fun <S : AnalyticsEvent> sendEvent(event: S) {
        when (event) {
            is AppAnalyticsEvent.SessionStarted -> {
                // Profile and device properties are pushed only for the Calbelor app type. The
                // session event below is sent for every app type.
                if (buildInfo.appType == BuildInfo.AppType.CALBELOR) {
                    // The get() results are cast. If a holder returns a different type, the casts
                    // to DeviceParams, SystemParams or AuthState throw, and the Map cast of
                    // remoteFlags is unchecked.
                    propertyTracker.track(
                        PropertyUpdateAction.ApplicationStarted(
                            applicationParams = ApplicationParams(
                                hotelsToken = analyticsData.mobileToken.get(),
                                hotelsHost = analyticsData.host.get(),
                                isLocationRequested = analyticsData.locationRequested.get(),
                                isLocationAllowed = analyticsData.locationAllowed.get(),
                                isNotificationsAllowed = analyticsData.notificationsAllowed.get(),
                                appVersion = analyticsData.appVersionName.get(),
                                appVersionCode = analyticsData.appVersionCode.get(),
                                remoteFlags = analyticsData.remoteFlags.get() as Map<String, Any>
                            ),
                            deviceParams = analyticsData.deviceParams.get() as DeviceParams,
                            profileParams = ProfileParams(
                                currency = analyticsData.currency.get(),
                                region = analyticsData.region.get(),
                                unitSystem = analyticsData.unitSystem.get(),
                                hotelsPriceDisplay = analyticsData.priceDisplay.get(),
                                authState = analyticsData.authState.get() as ProfileParams.AuthState
                            ),
                            systemParams = analyticsData.systemParams.get() as SystemParams
                        )
                    )
                }
                // Instant sessions increment a separate counter before the session event is sent.
                // The session event itself increments HotelsSessions through its operation
                // argument.
                if (buildInfo.isInstant) {
                    statisticsTracker.incrementProperty(
                        StatisticsProperty.Operation.Increment(StatisticsProperty.HotelsInstantSessions)
                    )
                }
                // Orientation and SplitView are sent unfiltered, with whatever values the holders
                // return.
                statisticsTracker.trackEvent(
                    event = StatisticsEvent.HotelsSession,
                    params = mapOf(
                        "Orientation" to analyticsData.screenOrientation.get(),
                        "SplitView" to analyticsData.splitView.get()
                    ).mapKeys { StatisticsParam.CustomParam(it.key) },
                    operation = StatisticsProperty.Operation.Increment(StatisticsProperty.HotelsSessions)
                )
            }
            is AppAnalyticsEvent.AppInstalled -> {
                // The install event and the instant-app install click carry no parameters and no
                // counter.
                statisticsTracker.trackEvent(StatisticsEvent.Install)
            }
            is AppAnalyticsEvent.DeepLinkOpened -> {
                // filterValues drops empty values, so a link with only a target and a URL sends
                // just Deeplink Target and Deeplink URL.
                statisticsTracker.trackEvent(
                    StatisticsEvent.DeeplinkOpen,
                    mapOf(
                        "Deeplink Target" to analyticsData.deeplinkTarget.get(),
                        "Deeplink Marker" to analyticsData.deeplinkMarker.get(),
                        "Deeplink UTM Source" to analyticsData.deeplinkUtmSource.get(),
                        "Deeplink UTM Medium" to analyticsData.deeplinkUtmMedium.get(),
                        "Deeplink UTM Campaign" to analyticsData.deeplinkUtmCampaign.get(),
                        "Deeplink UTM Content" to analyticsData.deeplinkUtmContent.get(),
                        "Deeplink URL" to analyticsData.deeplinkUrl.get()
                    ).filterValues { it.isNotEmpty() }
                        .mapKeys { StatisticsParam.CustomParam(it.key) }
                )
            }
            is AppAnalyticsEvent.OnApiRequestError -> {
                when (event.error.kind) {
                    // These four kinds count as server errors: they send ErrorServerHotels and
                    // increment HotelsServerErrors.
                    ApiRequestError.Kind.NETWORK,
                    ApiRequestError.Kind.HTTP_UNAUTHORIZED,
                    ApiRequestError.Kind.HTTP_UNAVAILABLE_FOR_LEGAL_REASONS,
                    ApiRequestError.Kind.HTTP_GENERAL -> {
                        statisticsTracker.trackEvent(
                            StatisticsEvent.ErrorServerHotels,
                            prepareConnectionErrorParams(event.error).mapKeys {
                                StatisticsParam.CustomParam(
                                    it.key
                                )
                            },
                            StatisticsProperty.Operation.Increment(StatisticsProperty.HotelsServerErrors)
                        )
                    }
                    // Unexpected errors send the full request details as ErrorGeneral, tagged with
                    // Error Type Unknown, and change no counter.
                    ApiRequestError.Kind.UNEXPECTED -> {
                        statisticsTracker.trackEvent(
                            StatisticsEvent.ErrorGeneral,
                            (prepareConnectionErrorParams(event.error) + mapOf("Error Type" to "Unknown"))
                                .mapKeys { StatisticsParam.CustomParam(it.key) }
                        )
                    }
                    // Parsing failures send only the path and Error Type HotelsParsing. This map
                    // skips the empty-value filter, so an empty path is still sent.
                    ApiRequestError.Kind.CONVERSION -> {
                        statisticsTracker.trackEvent(
                            StatisticsEvent.ErrorGeneral,
                            (mapOf(
                                "Error Referrer" to event.error.url.encodedPath
                            ) + mapOf("Error Type" to "HotelsParsing"))
                                .mapKeys { StatisticsParam.CustomParam(it.key) }
                        )
                    }
                }
            }
            is AppAnalyticsEvent.InstantAppInstallDialogOpened -> {
                statisticsTracker.trackEvent(StatisticsEvent.InstantAppInstallClick)
            }
            is AppAnalyticsEvent.OnContentError -> {
                val error = event.error
                // This when is an expression with no else branch, so any new ContentError subtype
                // fails to compile until it gets a branch here.
                val medium = when (error) {
                    is Constants.ContentError.NoResults -> "no-results"
                    is Constants.ContentError.Days30 -> "30-days"
                    is Constants.ContentError.NoCitiesOrHotels -> "no-cities-or-hotels"
                    is Constants.ContentError.ToughFilters -> "tough-filters"
                }

                val errorParams =
                    mutableMapOf<String, Any>("Error Referrer" to medium)

                // Only NoCitiesOrHotels carries the query. The is check smart-casts error so that
                // its query can be read.
                if (error is Constants.ContentError.NoCitiesOrHotels) {
                    errorParams["Error Autocomplite"] = error.query
                }

                // Every content error carries Error Type HotelsContent next to Error Referrer. For
                // example, ToughFilters sends tough-filters as the referrer.
                statisticsTracker.trackEvent(
                    StatisticsEvent.ErrorGeneral,
                    (errorParams + mapOf("Error Type" to "HotelsContent"))
                        .mapKeys { StatisticsParam.CustomParam(it.key) }
                )
            }
            is AppAnalyticsEvent.PreferenceChangedCurrency -> {
                // Each preference branch first pushes the new value as a profile property, then
                // sends a change event with no parameters. The value is read from analyticsData,
                // so the holder must be updated before this event arrives.
                propertyTracker.track(
                    PropertyUpdateAction.ProfileChanged.CurrencyChanged(
                        currency = analyticsData.currency.get()
                    )
                )
                statisticsTracker.trackEvent(StatisticsEvent.ProfileCurrencyChange)
            }
            is AppAnalyticsEvent.PreferenceChangedUnitSystem -> {
                propertyTracker.track(
                    PropertyUpdateAction.ProfileChanged.UnitSystemChanged(
                        unitSystem = analyticsData.unitSystem.get()
                    )
                )
                statisticsTracker.trackEvent(StatisticsEvent.ProfileMeasuresChange)
            }
            is AppAnalyticsEvent.PreferenceChangedPriceTotal -> {
                propertyTracker.track(
                    PropertyUpdateAction.ProfileChanged.HotelsPriceDisplayChanged(
                        hotelsPriceDisplay = analyticsData.priceDisplay.get()
                    )
                )
                statisticsTracker.trackEvent(StatisticsEvent.ProfileHotelsPriceDisplayChange)
            }
        }
    }
}
