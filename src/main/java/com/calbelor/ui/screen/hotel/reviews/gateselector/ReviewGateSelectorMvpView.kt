/*
 * Links the presenter and the fragment: the presenter pushes the gate selector model in through
 * bindTo and subscribes to observeSelections for the rows the user picks.
 */
package com.calbelor.ui.screen.hotel.reviews.gateselector

import cyvatix.common.mvp.MvpView

import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsModel
import com.calbelor.ui.screen.hotel.reviews.gateselector.item.ReviewGateItemModel

import io.reactivex.Observable

interface ReviewGateSelectorMvpView : MvpView {

    fun bindTo(model: DetailedReviewsModel.ViewModel.Item.GateSelector)

    fun observeSelections(): Observable<ReviewGateItemModel>
}
