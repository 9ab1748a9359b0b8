/*
 * Extends the price filter's view and interactor contracts with toasts for adjustments that leave
 * no hotels (two taking caller-supplied text, one without) and an Observable of adjustment events
 * from the interactor.
 */
package com.calbelor.ui.screen.search.list.card.price

import com.calbelor.ui.screen.filters.price.PriceFilterContract
import io.reactivex.Observable

interface PriceFilterCardContract {

    interface View : PriceFilterContract.View {

        fun showFilterAdjustmentNoHotelsCheaperToast(text: String)

        fun showFilterAdjustmentNoHotelsExpensiveToast(text: String)

        fun showFilterAdjustmentNoHotelsToast()
    }

    interface Interactor : PriceFilterContract.Interactor {
        fun observeAdjustments(): Observable<PriceFilterCardInteractor.Adjustment>
    }
}
