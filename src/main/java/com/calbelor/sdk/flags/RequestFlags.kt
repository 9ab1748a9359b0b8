/*
 * Builds the extra flags sent with a city search started from the search form. The one factory
 * reads nearly every value from stored app and developer preferences, and derives only the section
 * from the search params. Empty stored markers collapse to null, while the other stored values are
 * copied exactly as they are.
 */
package com.calbelor.sdk.flags

import com.calbelor.app.preferences.AppPreferences
import com.calbelor.core.developer.preferences.DeveloperPreferences
import com.calbelor.sdk.SearchPreferences
import com.calbelor.sdk.model.SearchParams
import com.calbelor.sdk.model.params.DestinationType
import cyvatix.common.date.DateUtils

/**
 * marker is the only nullable field. The factory sets it to null when both the forced marker and
 * the deeplink marker are empty strings.
 */
data class RequestFlags constructor(
        val marker: String?,
        val source: String,
        val section: String,
        val func: String,
        val badge: String,
        val hls: String,
        val utmDetail: String
) {

    companion object Factory {
        /**
         * The section is set to this value only when isTonight holds. Every other search gets an
         * empty section.
         */
        private const val SECTION_TONIGHT = "tonight"

        // func and badge are always empty here; a marker forced in the developer settings wins
        // over the deeplink one.
        fun citySearchFromSearchForm(
            appPreferences: AppPreferences,
            developerPreferences: DeveloperPreferences,
            searchPreferences: SearchPreferences,
            searchParams: SearchParams
        ): RequestFlags = RequestFlags(
            marker = developerPreferences.forceMarkerValue.get().takeIf { it.isNotEmpty() }
                ?: appPreferences.deeplinkMarker.get().takeIf { it.isNotEmpty() },
            source = appPreferences.urlSource.get(),
            section = if (isTonight(searchParams)) SECTION_TONIGHT else "",
            func = "",
            badge = "",
            hls = appPreferences.deeplinkHls.get(),
            utmDetail = appPreferences.deeplinkUtmDetails.get()
        )

        // A search around the user's location that checks in today.
        private fun isTonight(params: SearchParams): Boolean =
            params.destinationData.type == DestinationType.USER_LOCATION &&
                params.calendarData.checkIn == DateUtils.today()
    }
}
