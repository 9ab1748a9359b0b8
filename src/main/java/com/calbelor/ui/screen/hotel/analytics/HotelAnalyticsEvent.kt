/*
 * Defines the closed set of analytics events the hotel screen can report, all of them subtypes of
 * AnalyticsEvent. Because the class is sealed, a when over it can cover every case without an else
 * branch.
 */
package com.calbelor.ui.screen.hotel.analytics

import com.calbelor.analytics.AnalyticsEvent

sealed class HotelAnalyticsEvent : AnalyticsEvent() {
  /**
   * Each object is a single shared instance that carries no data.
   */
  object OnAddedToFavorite : HotelAnalyticsEvent()
  object OnRemovedFromFavorite : HotelAnalyticsEvent()
  object OnOpenHotelScreen : HotelAnalyticsEvent()
  object OnCloseHotelScreen : HotelAnalyticsEvent()
  object OnConfirmOpened : HotelAnalyticsEvent()
  object OnFrameOpened : HotelAnalyticsEvent()
  object OnFrameClosed : HotelAnalyticsEvent()
  object OnBrowserHelpRequested : HotelAnalyticsEvent()
  object OnExternalBrowserOpened : HotelAnalyticsEvent()
  object OnOutOfDateBooking : HotelAnalyticsEvent()
  object OnHotelBookingPredicted : HotelAnalyticsEvent()
  object OnOffersFiltersClosed : HotelAnalyticsEvent()
  object OnHotelShare : HotelAnalyticsEvent()
  object OnOffersOpened : HotelAnalyticsEvent()
  object OnHotelRoomSelectOpened : HotelAnalyticsEvent()
  object OnHotelBookingRoomSelect : HotelAnalyticsEvent()
  /**
   * Only this event carries data. As a data class, two instances are equal when their hotelId
   * matches.
   */
  data class OnHotelOpen(val hotelId: Int) : HotelAnalyticsEvent()
}
