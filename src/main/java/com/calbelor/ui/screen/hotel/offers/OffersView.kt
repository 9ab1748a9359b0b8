/*
 * The screen contract: show loading, bind rows with the filter and grouping flags, reset the
 * scroll, and expose user actions as one Observable.
 */
package com.calbelor.ui.screen.hotel.offers

import cyvatix.common.mvp.MvpView
import io.reactivex.Observable

interface OffersView : MvpView {
    fun showLoading()
    fun bindTo(
        items: List<ListItem>,
        isFiltersInInitialState: Boolean,
        groupByPrice: Boolean
    )

    fun resetScrollState()
    fun getScreenActions(): Observable<OffersUiAction>
}
