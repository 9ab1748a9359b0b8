/*
 * Turns app-state update actions into statistics properties and passes them to the injected
 * StatisticsTracker. track dispatches on the action type. On application start it merges the maps
 * from the private prepare* builders into one setProperties call. Profile changes send only the
 * properties that changed. Each builder except the auth one drops entries whose value is null, so
 * absent data is left out rather than sent.
 */
package cyvatix.common.statistics.propertytracker

import cyvatix.common.statistics.api.StatisticsProperty
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.common.statistics.propertytracker.params.ApplicationParams
import cyvatix.common.statistics.propertytracker.params.DeviceParams
import cyvatix.common.statistics.propertytracker.params.ExternalAppsParams
import cyvatix.common.statistics.propertytracker.params.ProfileParams
import cyvatix.common.statistics.propertytracker.params.SystemParams
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

/**
 * Holds no state beyond the tracker reference, so each track call is independent of earlier calls
 * and needs no ordering.
 */
class PropertyTracker(
    private val statisticsTracker: StatisticsTracker,
) {
    fun track(action: PropertyUpdateAction) {
        when (action) {
            is PropertyUpdateAction.ApplicationStarted -> {
                statisticsTracker.setProperties(
                    buildMap {
                        // The five builders use disjoint property keys, so the putAll order does
                        // not decide any value; a key shared later would be won by the last
                        // putAll.
                        putAll(prepareApplicationParams(action.applicationParams))
                        putAll(prepareDeviceParams(action.deviceParams))
                        putAll(prepareProfileParams(action.profileParams))
                        // Unlike the other builders, the auth map is not null-filtered, so for an
                        // unauthorized profile AuthMethod and AuthUserID go out explicitly as null
                        // within the start-up batch.
                        putAll(prepareAuthStateProperties(action.profileParams.authState))
                        putAll(prepareSystemParams(action.systemParams))
                    }
                )
            }
            is PropertyUpdateAction.ConversionParamsReceived -> {
                throw NullPointerException()
            }
            is PropertyUpdateAction.ProfileChanged -> {
                // Each profile-change branch reuses the same property keys as the start-up path,
                // so a later change overwrites the value first sent at start.
                when (action) {
                    is PropertyUpdateAction.ProfileChanged.AuthStateChanged -> {
                        statisticsTracker.setProperties(
                            prepareAuthStateProperties(action.authState)
                        )
                    }
                    is PropertyUpdateAction.ProfileChanged.CurrencyChanged -> {
                        statisticsTracker.setProperty(
                            StatisticsProperty.Currency,
                            action.currency
                        )
                    }
                    is PropertyUpdateAction.ProfileChanged.FlightsPriceDisplayChanged -> {
                        statisticsTracker.setProperty(
                            StatisticsProperty.FlightsPriceDisplay,
                            action.flightsPriceDisplay.value
                        )
                    }
                    is PropertyUpdateAction.ProfileChanged.HotelsPriceDisplayChanged -> {
                        statisticsTracker.setProperty(
                            StatisticsProperty.HotelsPriceDisplay,
                            action.hotelsPriceDisplay.value
                        )
                    }
                    is PropertyUpdateAction.ProfileChanged.RegionChanged -> {
                        // The RegionChanged action's fields are not read; this branch sends
                        // FlightsHost and RegionSettings with null values together in one call.
                        statisticsTracker.setProperties(
                            mapOf(
                                StatisticsProperty.FlightsHost to null,
                                StatisticsProperty.RegionSettings to null
                            )
                        )
                    }
                    is PropertyUpdateAction.ProfileChanged.UnitSystemChanged -> {
                        statisticsTracker.setProperty(
                            StatisticsProperty.AndroidMeasures,
                            action.unitSystem.value
                        )
                    }
                }
            }
        }
    }

    /**
     * Any of carrier, language, platform or os that is null is removed by filterValues, so the
     * result may hold from zero to four entries.
     */
    private fun prepareSystemParams(systemParams: SystemParams): Map<StatisticsProperty, Any?> {
        return mapOf(
            StatisticsProperty.Carrier to systemParams.carrier,
            StatisticsProperty.Language to systemParams.language,
            StatisticsProperty.Platform to systemParams.platform,
            StatisticsProperty.OS to systemParams.os,
        ).filterValues { it != null }
    }

    /**
     * The when is used as an expression with no else branch, so every AuthState subtype needs its
     * own branch here or the code will not compile.
     */
    private fun prepareAuthStateProperties(authState: ProfileParams.AuthState): Map<StatisticsProperty, Any?> {
        return when (authState) {
            // Authed is always a non-null Boolean, while the two identity keys are paired with
            // null so both branches return the same three keys.
            ProfileParams.AuthState.Unauthorized -> {
                mapOf(
                    StatisticsProperty.Authed to false,
                    StatisticsProperty.AuthMethod to null,
                    StatisticsProperty.AuthUserID to null
                )
            }
            is ProfileParams.AuthState.Authorized -> {
                // AuthMethod takes the social network's value string and AuthUserID takes the raw
                // user id.
                mapOf(
                    StatisticsProperty.Authed to true,
                    StatisticsProperty.AuthMethod to authState.socialNetwork.value,
                    StatisticsProperty.AuthUserID to authState.userId
                )
            }
        }
    }

    /**
     * Only flightsPriceDisplay is read through a safe call, so it is the one display setting whose
     * key can vanish here when it is absent; currency and region are dropped too when null.
     */
    private fun prepareProfileParams(profileParams: ProfileParams): Map<StatisticsProperty, Any?> {
        return mapOf(
            StatisticsProperty.Currency to profileParams.currency,
            StatisticsProperty.RegionSettings to profileParams.region,
            StatisticsProperty.AndroidMeasures to profileParams.unitSystem.value,
            StatisticsProperty.FlightsPriceDisplay to profileParams.flightsPriceDisplay?.value,
            StatisticsProperty.HotelsPriceDisplay to profileParams.hotelsPriceDisplay.value
        )
            .filterValues { it != null }
    }

    /**
     * Booleans, numbers and strings are passed through as they are. Only the resolution and the
     * external-app lists are turned into text before the null filter runs.
     */
    private fun prepareDeviceParams(deviceParams: DeviceParams): Map<StatisticsProperty, Any?> {
        return mapOf(
            StatisticsProperty.DeviceType to deviceParams.deviceType.value,
            StatisticsProperty.DeviceRegionSettings to deviceParams.systemCountry,
            StatisticsProperty.DeviceSimCountry to deviceParams.simCountry,
            StatisticsProperty.DeviceGeoIpCountry to deviceParams.geoIpCountry,
            StatisticsProperty.DeviceADID to deviceParams.advertisingId,
            StatisticsProperty.DeviceResolution to deviceParams.displayResolution.let { "${it.width} x ${it.height}" },
            StatisticsProperty.DeviceScreen to deviceParams.displayDiagonal,
            StatisticsProperty.DeviceDensity to deviceParams.displayDensity,
            StatisticsProperty.GooglePlayServices to deviceParams.isGooglePlayServicesAvailable,
            StatisticsProperty.DynamicType to deviceParams.fontScale,
            StatisticsProperty.DarkMode to deviceParams.isDarkMode,
            StatisticsProperty.TalkBack to deviceParams.isScreenReaderOn,
            StatisticsProperty.AppsAirlines to deviceParams.externalAppsParams.airlines?.asString(),
            StatisticsProperty.AppsAuth to deviceParams.externalAppsParams.auth?.asString(),
            StatisticsProperty.AppsMessangers to deviceParams.externalAppsParams.messengers?.asString(),
            StatisticsProperty.AppsRivals to deviceParams.externalAppsParams.rivals?.asString(),
        ).filterValues { it != null }
    }

    /**
     * Joins app names with a bare comma and no spaces, so apps named A and B give "A,B".
     */
    private fun List<ExternalAppsParams.ExternalApp>.asString(): String {
        return joinToString(",") { it.appName }
    }

    /**
     * Tokens, hosts and version data are copied unchanged. Any null field is filtered out, so
     * start-up never sends a null for these keys.
     */
    private fun prepareApplicationParams(applicationParams: ApplicationParams): Map<StatisticsProperty, Any?> {
        return mapOf(
            StatisticsProperty.FlightsToken to applicationParams.flightsToken,
            StatisticsProperty.HotelsToken to applicationParams.hotelsToken,
            StatisticsProperty.FlightsHost to applicationParams.flightsHost,
            StatisticsProperty.HotelsHost to applicationParams.hotelsHost,
            StatisticsProperty.LocationRequested to applicationParams.isLocationRequested,
            StatisticsProperty.LocationAllowed to applicationParams.isLocationAllowed,
            StatisticsProperty.NotificationsAllowed to applicationParams.isNotificationsAllowed,
            StatisticsProperty.Version to applicationParams.appVersion,
            StatisticsProperty.VersionCode to applicationParams.appVersionCode,
            StatisticsProperty.RemoteFlags to applicationParams.remoteFlags
        )
            .filterValues { it != null }
    }

    companion object {
        @Deprecated(
            message = "Timestamps should be removed from statistics"
        )
        val DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US)
    }
}
