/*
 * Holds one immutable snapshot of application-level settings: the flights and hotels tokens and
 * hosts, the location and notification permission flags, the app version and a map of remote
 * flags. Equality compares every field in turn. The hash folds the same fields in the same order
 * with multiplier 31, so equal snapshots always hash alike.
 */
package cyvatix.common.statistics.propertytracker.params

/**
 * Only flightsToken and flightsHost are nullable and have defaults, so callers using named
 * arguments may omit them.
 */
class ApplicationParams(
    val flightsToken: String? = null,
    val hotelsToken: String,
    val flightsHost: String? = null,
    val hotelsHost: String,
    val isLocationRequested: Boolean,
    val isLocationAllowed: Boolean,
    val isNotificationsAllowed: Boolean,
    val appVersion: String,
    val appVersionCode: Long,
    val remoteFlags: Map<String, Any>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApplicationParams) return false

        if (flightsToken != other.flightsToken) return false
        if (hotelsToken != other.hotelsToken) return false
        if (flightsHost != other.flightsHost) return false
        if (hotelsHost != other.hotelsHost) return false
        if (isLocationRequested != other.isLocationRequested) return false
        if (isLocationAllowed != other.isLocationAllowed) return false
        if (isNotificationsAllowed != other.isNotificationsAllowed) return false
        if (appVersion != other.appVersion) return false
        if (appVersionCode != other.appVersionCode) return false
        // Map equality compares entries, not insertion order; values are compared with their own
        // equals.
        if (remoteFlags != other.remoteFlags) return false

        return true
    }

    override fun hashCode(): Int {
        // A null token contributes 0, so a snapshot with flightsToken = null starts the fold at 0.
        var result = flightsToken?.hashCode() ?: 0
        result = 31 * result + hotelsToken.hashCode()
        result = 31 * result + (flightsHost?.hashCode() ?: 0)
        result = 31 * result + hotelsHost.hashCode()
        // Booleans count as 1 or 0; for example, true, false and true in the three flags each add
        // 1, 0 and 1 at their step.
        result = 31 * result + (if (isLocationRequested) 1 else 0)
        result = 31 * result + (if (isLocationAllowed) 1 else 0)
        result = 31 * result + (if (isNotificationsAllowed) 1 else 0)
        result = 31 * result + appVersion.hashCode()
        // Long.hashCode xors the high and low 32 bits, so a small code such as 5 contributes 5.
        result = 31 * result + appVersionCode.hashCode()
        result = 31 * result + remoteFlags.hashCode()
        return result
    }

    override fun toString(): String {
        return "ApplicationParams(flightsToken=$flightsToken, hotelsToken=$hotelsToken, flightsHost=$flightsHost, " +
            "hotelsHost=$hotelsHost, isLocationRequested=$isLocationRequested, isLocationAllowed=$isLocationAllowed, " +
            "isNotificationsAllowed=$isNotificationsAllowed, appVersion=$appVersion, appVersionCode=$appVersionCode, " +
            "remoteFlags=$remoteFlags)"
    }
}
