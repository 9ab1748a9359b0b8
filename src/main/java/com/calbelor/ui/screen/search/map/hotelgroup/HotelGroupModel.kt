package com.calbelor.ui.screen.search.map.hotelgroup

import com.calbelor.sdk.model.GodHotel
import com.calbelor.ui.screen.search.list.ResultsItemModel

class HotelGroupModel {
    data class ViewModel(
        val items: List<ResultsItemModel.HotelListItemModel>
    )

    sealed class ViewAction {
        data class OnItemClicked(val item: ResultsItemModel.HotelListItemModel, val page: Int) : ViewAction()
        data class OnInteractionHappened(val item: ResultsItemModel.HotelListItemModel, val page: Int) : ViewAction()
        data class OnLikeClicked(val item: ResultsItemModel.HotelListItemModel) : ViewAction()
        /**
         * An object because closing carries no data.
         */
        object OnCloseButtonClicked : ViewAction()
        /**
         * Unlike OnLikeClicked, this is the confirmed result of the dialog from
         * showDeleteFromFavoritesDialog.
         */
        data class OnRemoveFromFavoritesConfirm(val item: ResultsItemModel.HotelListItemModel) : ViewAction()
        data class OnListScrolled(val impressions: List<Pair<Int, GodHotel>>) : ViewAction()
    }
}
