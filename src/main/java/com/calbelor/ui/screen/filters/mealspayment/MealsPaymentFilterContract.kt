/*
 * Pairs a filter row view that renders a MealsPaymentFilterViewModel and emits toggled items as
 * strings with an interactor that takes such strings and streams view models for bindTo.
 */
package com.calbelor.ui.screen.filters.mealspayment

import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.ui.view.recycler.ItemView
import cyvatix.common.mvp.MvpView
import io.reactivex.Observable

interface MealsPaymentFilterContract {

    interface View : MvpView, ItemView<FiltersItemModel.MealsPaymentFilter> {

        fun bindTo(model: MealsPaymentFilterViewModel)

        /**
         * Each emission is the item string to toggle, matching the parameter of
         * Interactor.toggleItem.
         */
        fun toggleItem(): Observable<String>
    }

    interface Interactor {

        fun viewModel(): Observable<MealsPaymentFilterViewModel>

        fun toggleItem(item: String)
    }
}
