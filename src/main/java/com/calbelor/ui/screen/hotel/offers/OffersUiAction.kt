/*
 * A closed set of user actions the offers list emits, each class carrying just the values its
 * handler needs.
 */
package com.calbelor.ui.screen.hotel.offers

import com.calbelor.api.model.RoomType

sealed class OffersUiAction {

    data class OnBook(
        val offerId: Int
    ) : OffersUiAction()

    data class OnShowRoomPhotos(
        val roomType: RoomType?,
        val photos: List<Long>
    ) : OffersUiAction()

    data class OnOutdatedOfferClicked(
        val roomId: Int,
        val gateId: Int,
        val expirationTimeout: Int,
        val searchTimeStamp: Long
    ) : OffersUiAction()

    data class OnToggleExpandClick(
        val roomTypeId: Int
    ) : OffersUiAction()

    /**
     * Actions without a payload are singletons, so every emission is the same instance.
     */
    object OnFiltersClick : OffersUiAction()
    object OnResetFiltersClick : OffersUiAction()
}
