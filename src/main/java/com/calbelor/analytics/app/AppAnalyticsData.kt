/*
 * Groups the app-wide analytics properties in one holder. Most of them are typed value wrappers,
 * each built with the shared delegate and its own string key. The rest are AtomicReferences that
 * live outside that delegate and are read and written directly. Every field is created lazily on
 * first access, so an unused property costs nothing.
 */
package com.calbelor.analytics.app

import cyvatix.common.statistics.propertytracker.params.ProfileParams
import com.calbelor.analytics.AnalyticsValues.DeeplinkTargetValue
import com.calbelor.analytics.AnalyticsValues.OrientationValue
import com.calbelor.analytics.AnalyticsValues.ScreenNameValue
import com.calbelor.analytics.AnalyticsValues.SearchReferrerButtonValue
import com.calbelor.analytics.AnalyticsValues.SearchStartSourceValue
import com.calbelor.analytics.AnalyticsValues.UppercaseStringValue
import io.denison.typedvalue.common.BoolValue
import io.denison.typedvalue.common.IntValue
import io.denison.typedvalue.common.LongValue
import io.denison.typedvalue.common.StringValue
import io.denison.typedvalue.delegate.MapDelegate
import java.util.concurrent.atomic.AtomicReference

/**
 * Construction only creates the delegate. Each lazy field builds its object once, and Kotlin's
 * default lazy mode synchronizes that first build across threads.
 */
class AppAnalyticsData {

    /**
     * Passed to every typed value below, together with a distinct key for each.
     */
    val delegate = MapDelegate()

    /**
     * No fallback value is passed here, whereas the plain StringValue fields are given an empty
     * string.
     */
    val currency by lazy { UppercaseStringValue(delegate, ".KEY_CURRENCY") }

    val searchReferrer by lazy { StringValue(delegate, ".SEARCH_REFERRER", "") }

    val searchReferrerButton by lazy { SearchReferrerButtonValue(delegate, ".SEARCH_REFERRER_BUTTON") }

    /**
     * Unlike the other keys in this class, this key has no leading dot.
     */
    val searchStartSource by lazy { SearchStartSourceValue(delegate, "KEY_HOTELS_SEARCH_SOURCE") }

    /**
     * Starts as null until a caller sets it, because AtomicReference's no-argument constructor
     * holds null.
     */
    val unitSystem: AtomicReference<ProfileParams.UnitSystem> by lazy { AtomicReference<ProfileParams.UnitSystem>() }

    val priceDisplay: AtomicReference<ProfileParams.HotelsPriceDisplay> by lazy { AtomicReference<ProfileParams.HotelsPriceDisplay>() }

    val screenOrientation by lazy { OrientationValue(delegate, ".KEY_SCREEN_ORIENTATION") }

    val splitView by lazy { BoolValue(delegate, ".KEY_SCREEN_SPLIT_VIEW", false) }

    /**
     * Typed as Any, so a reader has to cast what get() returns. Like the other Any references
     * here, it is null until it is first set.
     */
    val remoteFlags: AtomicReference<Any> by lazy { AtomicReference<Any>() }

    val systemParams: AtomicReference<Any> by lazy { AtomicReference<Any>() }

    val authState: AtomicReference<Any> by lazy { AtomicReference<Any>() }

    val mobileToken by lazy { StringValue(delegate, ".KEY_MOBILE_TOKEN", "") }

    /**
     * Like currency, this is built without a fallback argument.
     */
    val appVersionCode by lazy { LongValue(delegate, ".KEY_APP_VERSION_CODE") }

    val appVersionName by lazy { StringValue(delegate, ".KEY_APP_VERSION_NAME", "") }

    val installDate by lazy { StringValue(delegate, ".KEY_INSTALL_DATE", "") }

    val installType by lazy { StringValue(delegate, ".KEY_INSTALL_TYPE", "") }

    val installMediaSource by lazy { StringValue(delegate, ".KEY_INSTALL_MEDIA_SOURCE", "") }

    val installCampaign by lazy { StringValue(delegate, ".KEY_INSTALL_CAMPAIGN", "") }

    val installMarker by lazy { StringValue(delegate, ".KEY_INSTALL_MARKER", "") }

    val installDeeplink by lazy { BoolValue(delegate, ".KEY_INSTALL_DEEPLINK", false) }

    val deviceParams: AtomicReference<Any> by lazy { AtomicReference<Any>() }

    /**
     * Given 0 as its third argument, in the same way that the boolean fields are given false.
     */
    val favorites by lazy { IntValue(delegate, ".KEY_FAVORITES", 0) }

    val locationAllowed by lazy { BoolValue(delegate, ".KEY_LOCATION_SERVICES", false) }

    val locationRequested by lazy { BoolValue(delegate, ".KEY_LOCATION_REQUESTED", false) }

    val notificationsAllowed by lazy { BoolValue(delegate, ".KEY_NOTIFICATIONS_SERVICES", false) }

    val region by lazy { StringValue(delegate, ".KEY_REGION", "") }

    val searchAuto by lazy { BoolValue(delegate, ".SEARCH_AUTO", false) }

    val deeplinkUrl by lazy { StringValue(delegate, ".KEY_DEEPLINK_URL", "") }

    val deeplinkUtmSource by lazy { StringValue(delegate, ".KEY_DEEPLINK_UTM_SOURCE", "") }

    val deeplinkUtmMedium by lazy { StringValue(delegate, ".KEY_DEEPLINK_UTM_MEDIUM", "") }

    val deeplinkUtmCampaign by lazy { StringValue(delegate, ".KEY_DEEPLINK_UTM_CAMPAIGN", "") }

    val deeplinkUtmContent by lazy { StringValue(delegate, ".KEY_DEEPLINK_UTM_CONTENT", "") }

    val deeplinkTarget by lazy { DeeplinkTargetValue(delegate, ".KEY_DEEPLINK_TYPE") }

    val deeplinkMarker by lazy { StringValue(delegate, ".KEY_DEEPLINK_MARKER", "") }

    val host by lazy { StringValue(delegate, ".KEY_HOST", "") }

    val lastAutoCompleteFailed by lazy { BoolValue(delegate, ".LAST_AUTOCOMPLETE_FAILED", false) }

    /**
     * Every field is a val, so later updates go through the wrapper or the reference, never by
     * replacing the field itself.
     */
    val currentSearchStateScreen by lazy { ScreenNameValue(delegate, ".KEY_SCREEN_NAME") }
}
