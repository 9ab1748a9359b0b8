/*
 * Holds attribution values for a search request and turns them into query parameters keyed by
 * flags[...] names. The Factory builds an instance from stored preferences and the search form. It
 * marks the section as tonight when the user's last known location is the chosen city and check-in
 * is today. marker is held alongside the other values but is not part of the parameter map.
 */
package com.calbelor.search.flags

import com.calbelor.preferences.AppPreferences
import com.calbelor.ui.screen.searchform.nested.data.SearchParams
import com.calbelor.utils.kotlin.DateUtils

data class RequestFlags(
    val marker: String,
    private val source: String,
    private val section: String,
    private val func: String,
    private val badge: String,
    private val hls: String,
    private val utmDetail: String
) {

    /**
     * marker is left out of the map, and hls is sent under the flags[utm] key.
     */
    fun toMap(): Map<String, String> = mapOf(
        SOURCE to source,
        SECTION to section,
        FUNC to func,
        BADGE to badge,
        UTM to hls,
        UTM_DETAIL to utmDetail
    )

    companion object Factory {
        private const val SOURCE = "flags[mobile_source]"
        private const val SECTION = "flags[mobile_section]"
        private const val FUNC = "flags[mobile_func]"
        private const val BADGE = "flags[mobile_badge]"
        private const val UTM = "flags[utm]"
        private const val UTM_DETAIL = "flags[utmDetail]"
        private const val SECTION_TONIGHT = "tonight"

        // func and badge are always empty here, and the other values are read from preferences
        // each time this is called.
        fun citySearchFromSearchForm(prefs: AppPreferences, searchParams: SearchParams): RequestFlags =
            RequestFlags(
                marker = prefs.deeplinkMarker.get(),
                source = prefs.urlSource.get(),
                section = getSection(prefs, searchParams),
                func = "",
                badge = "",
                hls = prefs.deeplinkHls.get(),
                utmDetail = prefs.deeplinkUtmDetails.get()
            )

        private fun getSection(
            preferences: AppPreferences,
            params: SearchParams
        ): String = if (checkIsTonight(preferences, params)) {
            SECTION_TONIGHT
        } else {
            ""
        }

        // isSet is checked first, so get() is only read when a location is stored; for example, a
        // stored 42 gives tonight only for cityId 42 with check-in equal to DateUtils.today().
        private fun checkIsTonight(
            preferences: AppPreferences,
            params: SearchParams
        ) = preferences.lastKnownLocationId.let { destId ->
            (destId.isSet && destId.get().toInt() == params.destinationData.cityId
                && params.calendarData.checkIn == DateUtils.today())
        }
    }
}
