/*
 * Events that hotel cards publish into the uiActions relay. Clicked, InteractionHappened and
 * PhotoSwiped carry the card's model and a page number. LikeClicked carries only the model.
 * SwipeAnimationHintShown carries no data.
 */
package com.calbelor.ui.view.hotel

sealed class HotelListItemViewAction {
    data class Clicked(val model: HotelListItemViewModel, val page: Int) : HotelListItemViewAction()
    data class InteractionHappened(val model: HotelListItemViewModel, val page: Int) : HotelListItemViewAction()
    data class LikeClicked(val model: HotelListItemViewModel) : HotelListItemViewAction()
    data class PhotoSwiped(val model: HotelListItemViewModel, val page: Int) : HotelListItemViewAction()
    object SwipeAnimationHintShown : HotelListItemViewAction()
}
