/*
 * Contract for the distance filter item: the view exposes user input as Rx streams, and the
 * interactor emits DistanceFilterViewModel values that the view renders with bindTo.
 */
package com.calbelor.ui.screen.filters.distance

import com.calbelor.ui.view.recycler.ItemView
import com.calbelor.ui.screen.filters.FiltersItemModel
import cyvatix.common.mvp.MvpView

import io.reactivex.Observable

interface DistanceFilterContract {
    interface View : MvpView, ItemView<FiltersItemModel.DistanceFilter> {
        fun distanceChanges(): Observable<Double>
        fun distanceLabelClicks(): Observable<Unit>
        /**
         * This stream is kept separate from distanceChanges and is paired with its own interactor
         * call, changeDistanceTracking.
         */
        fun distanceTrackingChanges(): Observable<Double>
        fun selectOnMapButtonClicks(): Observable<Unit>
        fun targetClicks(): Observable<Unit>

        fun bindTo(viewModel: DistanceFilterViewModel)
    }

    interface Interactor {
        fun viewModel(): Observable<DistanceFilterViewModel>
        fun changeDistance(distance: Double)
        fun changeDistanceTracking(distance: Double)
        fun resetDistance()
    }
}
