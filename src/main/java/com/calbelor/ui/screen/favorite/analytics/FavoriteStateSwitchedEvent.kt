/*
 * Payload for one favorite toggle: the hotel, its search context, its list position, the screen it
 * came from and the new favorite state, read by FavoriteAnalytics.
 */
package com.calbelor.ui.screen.favorite.analytics

import com.calbelor.analytics.AnalyticsEvent
import com.calbelor.api.model.SearchInfo
import com.calbelor.search.GodHotel
import com.calbelor.ui.screen.searchform.nested.data.SearchParams

data class FavoriteStateSwitchedEvent(
    val hotel: GodHotel,
    val searchInfo: SearchInfo,
    val searchParams: SearchParams,
    val positionInList: Int,
    val source: FavoriteActionSource,
    val isFavorite: Boolean,
) : AnalyticsEvent()
