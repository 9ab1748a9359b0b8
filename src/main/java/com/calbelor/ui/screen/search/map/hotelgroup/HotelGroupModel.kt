/*
 * Declares the data passed to and from the view: ViewModel is the list state given to bindTo, and
 * the sealed ViewAction set covers everything observeViewActions emits, so a when over it can be
 * exhaustive.
 */
package com.calbelor.ui.screen.search.map.hotelgroup

import com.calbelor.ui.view.hotel.HotelListItemViewModel
import com.calbelor.sdk.model.GodHotel

class HotelGroupModel {
    data class ViewModel(
        val items: List<HotelListItemViewModel>
    )

    sealed class ViewAction {
        data class OnItemClicked(val item: HotelListItemViewModel, val page: Int) : ViewAction()
        data class OnInteractionHappened(val item: HotelListItemViewModel, val page: Int) : ViewAction()
        data class OnLikeClicked(val item: HotelListItemViewModel) : ViewAction()
        /**
         * A singleton object, since closing carries no data.
         */
        object OnCloseButtonClicked : ViewAction()
        data class OnRemoveFromFavoritesConfirm(val item: HotelListItemViewModel) : ViewAction()
        data class OnListScrolled(val impressions: List<Pair<Int, GodHotel>>) : ViewAction()
    }
}
