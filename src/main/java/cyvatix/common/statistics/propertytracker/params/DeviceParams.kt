/*
 * Immutable record of device traits such as type, countries, display metrics and accessibility
 * settings; as a data class, its equals, hashCode, toString and copy come from all constructor
 * properties.
 */
package cyvatix.common.statistics.propertytracker.params

import android.util.Size

data class DeviceParams(
    val deviceType: DeviceType,
    val systemCountry: String?,
    val simCountry: String?,
    val geoIpCountry: String?,
    val advertisingId: String?,
    val displayResolution: Size,
    val displayDiagonal: Double,
    val displayDensity: Float,
    val isGooglePlayServicesAvailable: Boolean,
    val fontScale: Float,
    val isDarkMode: Boolean,
    val isScreenReaderOn: Boolean,
    val externalAppsParams: ExternalAppsParams
) {
    /**
     * `value` holds the lowercase string form of each type.
     */
    enum class DeviceType(val value: String) {
        PHONE("phone"),
        TABLET("tablet")
    }

    /**
     * Named, empty companion, so extension functions can be declared on DeviceParams.Factory.
     */
    companion object Factory
}
