/*
 * Closed set of parameterless hotel-screen actions; each is a singleton object, so one instance
 * stands for every occurrence.
 */
package com.calbelor.ui.screen.hotel.main

sealed class HotelScreenActions {

    object OnRetryAfterError : HotelScreenActions()
    object OnFavoriteClick : HotelScreenActions()
    object OnRemoveFromFavoritesConfirm : HotelScreenActions()
    object OnShareClick : HotelScreenActions()
    object OnCloseClick : HotelScreenActions()
    object OnCloseWithBackPressed : HotelScreenActions()
}
