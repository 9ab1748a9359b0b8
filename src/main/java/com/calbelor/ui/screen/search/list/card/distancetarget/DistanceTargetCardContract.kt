/*
 * Declares the two halves of a distance-filter card in the search results list. The View turns
 * user input into Rx streams and draws a DistanceTargetCardModel. The Interactor emits those
 * models and takes distance changes and resets.
 */
package com.calbelor.ui.screen.search.list.card.distancetarget

import com.calbelor.ui.view.recycler.ItemView
import com.calbelor.ui.screen.search.list.ResultsItemModel
import cyvatix.common.mvp.MvpView

import io.reactivex.Observable

interface DistanceTargetCardContract {
    interface View : ItemView<ResultsItemModel.ClosableDistanceFilter>, MvpView {
        fun distanceTrackingChanges(): Observable<Double>
        fun distanceChanges(): Observable<Double>
        fun distanceLabelClicks(): Observable<Unit>

        /**
         * Renders one card model, such as each model emitted by Interactor.viewModel().
         */
        fun bindTo(viewModel: DistanceTargetCardModel)
    }

    interface Interactor {
        fun viewModel(): Observable<DistanceTargetCardModel>

        /**
         * Takes a distance value of the same Double type that the View's distance streams emit.
         */
        fun changeDistance(distance: Double)
        fun changeDistanceTracking(distance: Double)

        fun resetDistance()
    }
}
