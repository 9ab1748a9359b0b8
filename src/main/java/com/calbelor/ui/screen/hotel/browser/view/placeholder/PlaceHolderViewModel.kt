/*
 * Describes three placeholder kinds, each tied to a gate by id and name: an offer with price and
 * night count, a review with a link, and a room selection.
 */
package com.calbelor.ui.screen.hotel.browser.view.placeholder

sealed class PlaceHolderViewModel {

    data class Offer(
        val gateName: String,
        val offerPrice: String,
        val nights: Int,
        val gateId: Int
    ) : PlaceHolderViewModel()

    data class Review(
        val gateId: Int,
        val gateName: String,
        val link: String
    ) : PlaceHolderViewModel()

    data class RoomSelect(
        val gateId: Int,
        val gateName: String
    ) : PlaceHolderViewModel()
}
