/*
 * Declares the price filter's view and interactor contracts: ranges travel as closed Double
 * ranges, so both ends are inclusive, and user input reaches callers as Observables.
 */
package com.calbelor.ui.screen.filters.price

import com.calbelor.ui.view.recycler.ItemView
import cyvatix.common.mvp.MvpView

import io.reactivex.Observable

import kotlin.ranges.ClosedFloatingPointRange

interface PriceFilterContract {

    interface View : MvpView, ItemView<Any> {

        fun bindTo(viewModel: PriceFilterViewModel)
        fun priceRangeTrackingChanges(): Observable<ClosedFloatingPointRange<Double>>
        fun priceRangeChanges(): Observable<ClosedFloatingPointRange<Double>>
        fun priceLabelClicks(): Observable<Unit>
    }

    interface Interactor {

        fun viewModel(): Observable<PriceFilterViewModel>
        /**
         * Takes the same range type that the view's range streams emit, so their values can be
         * passed on unchanged.
         */
        fun changePriceRangeTracking(sliderRange: ClosedFloatingPointRange<Double>)
        fun changeSliderRange(sliderRange: ClosedFloatingPointRange<Double>)
        fun resetPriceFilter()
    }
}
