/*
 * Types for the user-language filter's view and interactor: the view emits slider values and
 * clicked label states, and the interactor takes inputs of the same types and streams view models
 * for the view to bind.
 */
package com.calbelor.ui.screen.filters.userlanguage

import com.calbelor.core.filters.filter.UserLanguageFilter
import com.calbelor.ui.view.recycler.ItemView
import com.calbelor.ui.screen.filters.FiltersItemModel
import cyvatix.common.mvp.MvpView

import io.reactivex.Observable

interface UserLanguageFilterContract {

    /**
     * The view also serves as a list item for the user-language entry.
     */
    interface View : MvpView, ItemView<FiltersItemModel.UserLanguageFilter> {

        fun bindTo(viewModel: UserLanguageFilterViewModel)

        fun sliderValueChanges(): Observable<Double>

        fun labelsClicks(): Observable<UserLanguageFilter.Params.State>
    }

    interface Interactor {

        fun viewModel(): Observable<UserLanguageFilterViewModel>

        fun changeSliderValue(sliderValue: Double)

        fun changeState(state: UserLanguageFilter.Params.State)
    }
}
