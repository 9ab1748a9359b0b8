/*
 * Holds fixed build configuration as immutable value types. BuildInfo carries app identity, build
 * flags, store and sharing settings, and nests Keys for external service credentials, along with
 * three enums that classify the app, the build stage and the hotel search mode.
 */
package com.ixdelia.utils

data class BuildInfo(
    val affiliateMarker: String? = null,
    val appName: String,
    val appType: AppType,
    val buildType: BuildType,
    val hotelsSearchMode: HotelsSearchMode,
    val packageName: String,
    val isInstant: Boolean,
    val debug: Boolean,
    val store: String,
    val referrer: String,
    val marker: String,
    val iosAppPackage: String,
    val iosAppId: String,
    val fileProviderAuthority: String,
    val keys: Keys,
    val shortenerServiceUrl: String?,
    /** Whether sharing of hotels is enabled. */
    val sharingHotelsEnabled: Boolean
) {

    data class Keys(
        val appsflyerKey: String,
        val facebookKey: String,
        val firebaseDynamicLinkDomain: String,
        val googleClientId: String,
        val twitterKey: String,
        val twitterSecretKey: String,
        val vkAppId: Int,
        val lineChannelId: String,
        val mailRuKey: String,
        val mailRuSecretKey: String,
        val okAppId: String,
        val okAppKeyPublic: String,
        val weChatAppId: String,
        val weChatAppSecret: String,
        val mapboxKey: String
    )

    enum class AppType { CYVATIX, IXDELIA, CALBELOR, SDK }
    enum class BuildType { DEV, QA, RELEASE }
    /**
     * Each mode carries an engine string, so the mode can be passed on as a plain text value.
     */
    enum class HotelsSearchMode(val engine: String) { BOOKING_EXCLUSIVE("booking"), META("meta") }
}
