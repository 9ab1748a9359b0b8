/*
 * Declares the filters screen's MVP contract, in which the view takes a FiltersViewModel and
 * reports each click as an RxJava Observable<Unit> stream.
 */
package com.calbelor.ui.screen.filters

import cyvatix.common.mvp.MvpView
import io.reactivex.Observable

interface FiltersContract {

    interface View : MvpView {
        fun bindTo(viewModel: FiltersViewModel)

        fun navigationIconClicks(): Observable<Unit>
        fun resetFiltersAndSortClicks(): Observable<Unit>
        fun resetFiltersClicks(): Observable<Unit>
        fun showHotelsClicks(): Observable<Unit>
    }

    interface Router
    interface Interactor
}
