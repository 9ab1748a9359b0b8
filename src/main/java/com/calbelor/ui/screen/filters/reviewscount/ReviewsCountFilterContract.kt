/*
 * Declares the reviews-count filter's view and interactor roles: the view emits label clicks and
 * slider ranges as Observables and binds view models, while the interactor takes ranges or a reset
 * and streams view models back.
 */
package com.calbelor.ui.screen.filters.reviewscount

import com.calbelor.ui.view.recycler.ItemView
import com.calbelor.ui.screen.filters.FiltersItemModel
import cyvatix.common.mvp.MvpView
import io.reactivex.Observable
import kotlin.ranges.ClosedFloatingPointRange

interface ReviewsCountFilterContract {

    interface View : MvpView, ItemView<FiltersItemModel.ReviewsCountFilter> {

        fun bindTo(viewModel: ReviewsCountFilterViewModel)

        fun labelClicks(): Observable<Unit>

        fun sliderRangeChanges(): Observable<ClosedFloatingPointRange<Double>>

        fun sliderRangeChangesTracking(): Observable<ClosedFloatingPointRange<Double>>
    }

    interface Interactor {

        fun changeSliderRange(range: ClosedFloatingPointRange<Double>)

        fun changeSliderRangeTracking(range: ClosedFloatingPointRange<Double>)

        fun resetFilter()

        /**
         * The change and reset methods return nothing, so updated state reaches callers only
         * through this stream.
         */
        fun viewModel(): Observable<ReviewsCountFilterViewModel>
    }
}
