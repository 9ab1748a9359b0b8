/*
 * Exposes typed values that persist in the app's default shared preferences, each built from a
 * storage key and a starting value. All of them read and write through one PreferenceDelegate. The
 * counters, flags and URL source keep whatever was last written. The three deeplink values are
 * ExpirationStringValue objects, which record the time of each write and read back as empty once
 * their window has passed.
 */
package com.calbelor.app.preferences

import android.app.Application
import android.preference.PreferenceManager

import com.calbelor.app.preferences.value.ExpirationStringValue

import io.denison.typedvalue.common.BoolValue
import io.denison.typedvalue.common.IntValue
import io.denison.typedvalue.common.StringValue
import io.denison.typedvalue.delegate.PreferenceDelegate

import java.util.concurrent.TimeUnit

class AppPreferencesImpl(
    app: Application
) : AppPreferences {

    /**
     * Every value below shares this delegate, so all of them live in the app's single default
     * preferences file.
     */
    private val delegate: PreferenceDelegate = PreferenceDelegate(PreferenceManager.getDefaultSharedPreferences(app))

    override val sessionsCount = IntValue(delegate, "SESSIONS_COUNT", 0)
    override val searchCount = IntValue(delegate, "SEARCH_COUNT", 0)
    override val addToFavoriteToastShown = BoolValue(delegate, "ADD_FAVORITE_TOAST_SHOWN", false)
    /**
     * The stored key says agencies where the property says gates; renaming the key would leave
     * earlier saved values unread.
     */
    override val showEnGatesQuestionInResults = BoolValue(delegate, "SHOW_EN_AGENCIES_QUESTION_IN_RESULT", true)
    override val showResultsSwipeHintAnimation =
        BoolValue(delegate, "SHOW_RESULT_SWIPE_HINT_ANIMATION", true)
    override val urlSource = StringValue(delegate, "URL_SOURCE", "")

    /**
     * The marker stays readable for 30 days after its last set: TimeUnit.DAYS.toMillis(30) =
     * 2,592,000,000 ms.
     */
    override val deeplinkMarker: StringValue = ExpirationStringValue(
        delegate = delegate,
        key = "DEEPLINK_MARKER",
        expiration = DEEPLINK_MARKER_EXPIRATION
    )

    /**
     * The HLS and UTM detail values use the shorter 7-day window, which is 604,800,000 ms.
     */
    override val deeplinkHls: StringValue = ExpirationStringValue(
        delegate = delegate,
        key = "DEEPLINK_HLS",
        expiration = DEEPLINK_DEFAULT_EXPIRATION
    )

    override val deeplinkUtmDetails: StringValue = ExpirationStringValue(
        delegate = delegate,
        key = "DEEPLINK_UTM_DETAILS",
        expiration = DEEPLINK_DEFAULT_EXPIRATION
    )

    companion object {
        private val DEEPLINK_MARKER_EXPIRATION = TimeUnit.DAYS.toMillis(30)
        private val DEEPLINK_DEFAULT_EXPIRATION = TimeUnit.DAYS.toMillis(7)
    }
}
