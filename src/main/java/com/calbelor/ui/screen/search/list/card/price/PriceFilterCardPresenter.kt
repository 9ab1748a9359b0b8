/*
 * Drives the results-list price card on top of the shared price filter presenter. Each range
 * adjustment from the interactor becomes one of three toasts, and each price range change from the
 * view is recorded as a filter applied from results. Both subscriptions end on detach.
 */
package com.calbelor.ui.screen.search.list.card.price

import com.calbelor.analytics.filters.FiltersAnalytics
import com.calbelor.analytics.filters.FiltersAnalyticsInteractor
import com.calbelor.core.search.priceformatter.PriceFormatter
import com.calbelor.sdk.SearchPreferences
import com.calbelor.ui.screen.filters.price.PriceFilterPresenter
import com.ixdelia.utils.rx.RxSchedulers

class PriceFilterCardPresenter(
    searchPreferences: SearchPreferences,
    val priceFormatter: PriceFormatter,
    override val interactor: PriceFilterCardContract.Interactor,
    val analyticsInteractor: FiltersAnalyticsInteractor,
    rxSchedulers: RxSchedulers
) : PriceFilterPresenter<PriceFilterCardContract.View>(interactor, rxSchedulers) {

    /**
     * Read once at construction, so later currency changes in the search params do not reach the
     * toasts.
     */
    val currency = searchPreferences.searchParams.get().additionalData.currency

    override fun attachView(view: PriceFilterCardContract.View) {
        super.attachView(view)
        interactor.observeAdjustments()
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach {
                // The start moved and the applied end is at or above the highest price; e.g. with
                // prices up to 300 and 310..400 adjusted to 300..400, the expensive toast shows
                // 300.
                if (it.changedSegment == PriceFilterCardInteractor.Adjustment.Segment.START && it.adjustedRange.endInclusive >= it.priceRange.endInclusive) {
                    view.showFilterAdjustmentNoHotelsExpensiveToast(priceFormatter.format(it.adjustedRange.start, currency))
                } else if (it.changedSegment == PriceFilterCardInteractor.Adjustment.Segment.END && it.adjustedRange.start <= it.priceRange.start) {
                    view.showFilterAdjustmentNoHotelsCheaperToast(priceFormatter.format(it.adjustedRange.endInclusive, currency))
                } else {
                    view.showFilterAdjustmentNoHotelsToast()
                }
            }
        view.priceRangeChanges()
            .observeOn(rxSchedulers.io())
            .subscribeUntilDetach { analyticsInteractor.fillWithFiltersApplySource(FiltersAnalytics.FilterApplySource.RESULTS) }
    }
}
