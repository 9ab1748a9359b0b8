/*
 * Holds one favorite switch: the hotel, optional search params, list position, source and new
 * state, as read by FavoritesAnalytics.
 */
package com.calbelor.analytics.favorites

import com.calbelor.analytics.AnalyticsEvent
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.SearchParams

data class FavoritesStateSwitchedEvent(
    val hotel: GodHotel,
    val searchParams: SearchParams?,
    val positionInList: Int,
    val source: FavoritesActionSource,
    val isFavorite: Boolean,
) : AnalyticsEvent()
