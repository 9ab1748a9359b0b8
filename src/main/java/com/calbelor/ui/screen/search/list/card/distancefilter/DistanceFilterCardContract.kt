/*
 * Defines a distance filter card's view and interactor. The view emits distance, tracking and
 * label-click streams and renders a DistanceFilterCardModel. The interactor supplies that model
 * and accepts distance changes and resets.
 */
package com.calbelor.ui.screen.search.list.card.distancefilter

import com.calbelor.ui.view.recycler.ItemView
import com.calbelor.ui.screen.search.list.ResultsItemModel
import cyvatix.common.mvp.MvpView
import io.reactivex.Observable

interface DistanceFilterCardContract {

    interface Interactor {

        fun viewModel(): Observable<DistanceFilterCardModel>

        fun changeDistance(distance: Double)

        fun changeDistanceTracking(distance: Double)

        fun resetDistanceFilter()
    }

    interface View : ItemView<ResultsItemModel.DistanceFilter>, MvpView {

        fun distanceChanges(): Observable<Double>

        fun distanceTrackingChanges(): Observable<Double>

        fun distanceLabelClicks(): Observable<Unit>

        fun bindTo(viewModel: DistanceFilterCardModel)
    }
}
