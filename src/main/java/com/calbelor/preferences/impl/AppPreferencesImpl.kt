/*
 * Exposes the app's stored settings as typed values, each bound to one key in the default
 * SharedPreferences through a single shared PreferenceDelegate. The constructor builds the
 * delegate first and then creates every value over it, so all of them read and write the same
 * preference file. Defaults are worked out once at construction from the locale, the build info
 * and the device units, using the companion helpers. The one exception is the
 * total-price-per-night flag. Remote config can seed it asynchronously after construction, but
 * only while the user has not stored a value of their own.
 */
package com.calbelor.preferences.impl

import android.app.Application
import android.content.res.Resources
import android.preference.PreferenceManager
import com.calbelor.common.config.RemoteConfigRepository
import com.calbelor.preferences.AppPreferences
import com.calbelor.preferences.values.DevSettingsBoolValue
import com.calbelor.preferences.values.ExpirationStringValue
import com.calbelor.preferences.values.FiltersSnapshotValue
import com.calbelor.preferences.values.SearchParamsValue
import com.calbelor.preferences.values.UnitSystemValue
import com.calbelor.ui.screen.searchform.nested.data.SearchFormDataFactory
import com.calbelor.ui.screen.searchform.nested.data.SearchParams
import com.calbelor.utils.AndroidUtils
import com.calbelor.utils.BuildInfo
import com.calbelor.utils.LocaleUtils
import com.ixdelia.utils.rx.RxSchedulers
import com.ixdelia.utils.distance.UnitSystem
import io.denison.typedvalue.common.BoolValue
import io.denison.typedvalue.common.IntValue
import io.denison.typedvalue.common.StringValue
import io.denison.typedvalue.delegate.PreferenceDelegate
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import java.util.concurrent.TimeUnit

class AppPreferencesImpl(
    app: Application,
    buildInfo: BuildInfo,
    rxSchedulers: RxSchedulers,
    remoteConfig: RemoteConfigRepository
) : AppPreferences {

    /**
     * Built first in init, because every value below is created over it.
     */
    private val delegate: PreferenceDelegate

    override val searchParams: SearchParamsValue
    override val lastSearchSearchParams: SearchParamsValue
    override val currency: StringValue
    override val sessionsCount: IntValue
    override val searchCount: IntValue
    override val searchDownCounter: IntValue
    override val addToFavoriteToastShown: BoolValue
    override val appRated: BoolValue
    override val rateShowsCount: IntValue
    override val urlSource: StringValue
    override val enGatesAllowed: BoolValue
    override val filtersSnapshot: FiltersSnapshotValue
    override val showDormitoryRoomsAndSharedBathrooms: BoolValue
    override val medianUserLanguagePercentageThreshold: IntValue
    override val shortBrowserPredictedTimeouts: BoolValue
    override val hideGateLogosOnProgress: BoolValue
    override val totalPricePerNight: BoolValue
    override val deeplinkMarker: ExpirationStringValue
    override val deeplinkHls: ExpirationStringValue
    override val deeplinkUtmDetails: ExpirationStringValue
    override val lastKnownLocationId: IntValue
    override val unitSystem: UnitSystemValue
    override val forceABValue: StringValue
    override val forceFinalResults: BoolValue
    override val forceLiveResults: BoolValue
    override val showEnGatesQuestionInResults: BoolValue
    override val showResultsSwipeHintAnimation: DevSettingsBoolValue

    /**
     * totalPricePerNight must be assigned before the subscription, since the onNext lambda reads
     * it and Kotlin rejects reading a val before it is initialized.
     */
    init {
        val preferences = PreferenceManager.getDefaultSharedPreferences(app)
        delegate = PreferenceDelegate(preferences)
        // Stays false until the remote-config subscription below stores a value.
        totalPricePerNight = BoolValue(delegate, "TOTAL_PRICE_PER_NIGHT", false)

        // Once remote config is ready, seed the total-price setting unless the user already set it
        remoteConfig.observeConfigReady()
            .subscribeOn(rxSchedulers.io())
            .subscribeBy(
                onError = Timber::w,
                onNext = {
                    if (!totalPricePerNight.isSet && !buildInfo.isInstant) {
                        // The isSet check means only the first ready signal that finds the key
                        // unset writes it. Later emissions leave it alone. Instant builds never
                        // seed it, so they keep the false default. Because of subscribeOn(io),
                        // this write can land after the constructor has returned.
                        totalPricePerNight.set(remoteConfig.showTotalPricePerNight())
                    }
                }
            )

        // The current form and the last search each call defaultSearchFormData separately, so each
        // gets its own default object built from the resources and locale at construction.
        searchParams = SearchParamsValue(
            delegate = delegate,
            key = "search_form_1",
            default = defaultSearchFormData(app.resources)
        )
        lastSearchSearchParams = SearchParamsValue(
            delegate = delegate,
            key = "LAST_SEARCH_SEARCH_PARAMS",
            default = defaultSearchFormData(app.resources)
        )
        // The locale currency is evaluated once here, so a later locale change does not change
        // this default within the same instance.
        currency = StringValue(delegate, "currency", LocaleUtils.defaultCurrency())
        sessionsCount = IntValue(delegate, "SESSIONS_COUNT", 0)
        searchCount = IntValue(delegate, "SEARCH_COUNT", 0)
        // Passed 3 as its default, unlike the other counters, which start from 0.
        searchDownCounter = IntValue(delegate, "SEARCH_DOWN_COUNT", 3)
        addToFavoriteToastShown = BoolValue(delegate, "ADD_FAVORITE_TOAST_SHOWN")
        appRated = BoolValue(delegate, "RATE_CONDITION_RATING")
        rateShowsCount = IntValue(delegate, "RATE_SHOWS_COUNT", 0)
        urlSource = StringValue(delegate, "URL_SOURCE")
        // Defaults to true only for the CALBELOR app type when the current language is not
        // Russian. Every other app type defaults to false whatever the language.
        enGatesAllowed = BoolValue(
            delegate,
            "ALLOW_EN_AGENCIES",
            default = buildInfo.appType == BuildInfo.AppType.CALBELOR && defaultEnGatesAllowed()
        )
        filtersSnapshot = FiltersSnapshotValue(delegate, "FILTERS_SNAPSHOT")
        showDormitoryRoomsAndSharedBathrooms = BoolValue(delegate, "SHOW_DORMITORY_ROOMS_AND_SHARED_BATHROOMS", true)
        // The default threshold is 50, given as a plain integer value.
        medianUserLanguagePercentageThreshold = IntValue(delegate, "MEDIAN_USER_LANGUAGE_PERCENTAGE_THRESHOLD", 50)
        shortBrowserPredictedTimeouts = BoolValue(delegate, "SHORT_PREDICTED_TIME")
        hideGateLogosOnProgress = BoolValue(delegate, "HIDE_GATE_LOGOS_PROGRESS")
        // The marker is given 30 days, which is 2,592,000,000 ms.
        deeplinkMarker = ExpirationStringValue(delegate, "DEEPLINK_MARKER", DEEPLINK_MARKER_EXPIRATION)
        // HLS and UTM details share the 7-day expiration, which is 604,800,000 ms.
        deeplinkHls = ExpirationStringValue(delegate, "DEEPLINK_HLS", DEEPLINK_DEFAULT_EXPIRATION)
        deeplinkUtmDetails = ExpirationStringValue(delegate, "DEEPLINK_UTM_DETAILS", DEEPLINK_DEFAULT_EXPIRATION)
        lastKnownLocationId = IntValue(delegate, "LAST_KNOWN_LOCATION_ID")
        // The default follows the device at construction, either metric or US customary.
        unitSystem = UnitSystemValue(delegate, "UNIT_SYSTEM", defaultUnitSystem())
        forceABValue = StringValue(delegate, "FORCE_AB_AVAILABILITY_CHECK")
        forceFinalResults = BoolValue(delegate, "FORCE_FINAL_RESULTS")
        forceLiveResults = BoolValue(delegate, "FORCE_LIVE_RESULTS")
        showEnGatesQuestionInResults = BoolValue(delegate, "SHOW_EN_AGENCIES_QUESTION_IN_RESULT", true)
        showResultsSwipeHintAnimation = DevSettingsBoolValue(delegate, "SHOW_RESULT_SWIPE_HINT_ANIMATION", true)
    }

    companion object {
        /**
         * These are computed once when the companion is initialised and passed as milliseconds to
         * ExpirationStringValue.
         */
        private val DEEPLINK_MARKER_EXPIRATION = TimeUnit.DAYS.toMillis(30)
        private val DEEPLINK_DEFAULT_EXPIRATION = TimeUnit.DAYS.toMillis(7)

        /**
         * Only the Russian-language check decides this. Any other language, or a failed match,
         * yields true.
         */
        private fun defaultEnGatesAllowed(): Boolean = !AndroidUtils.isCurrentLanguageRussian()

        /**
         * Any answer other than metric falls back to US_CUSTOMARY, so there is no third default.
         */
        private fun defaultUnitSystem(): UnitSystem =
            if (AndroidUtils.isMetricUnits()) UnitSystem.METRICS else UnitSystem.US_CUSTOMARY

        /**
         * Uses the same language rule as enGatesAllowed but without the app-type check, so
         * non-CALBELOR builds can still get enAgenciesAllowed = true here.
         */
        fun defaultSearchFormData(resources: Resources): SearchParams {
            // The currency comes from the same locale helper as the currency preference, so a
            // fresh search form and the stored currency start out matching.
            return SearchFormDataFactory.createDefaultSearchFormData(
                resources = resources,
                currencyCode = LocaleUtils.defaultCurrency(),
                enAgenciesAllowed = defaultEnGatesAllowed()
            )
        }
    }
}
