/*
 * Extends the rating-filter presenter for the results card: after the base attach, it shows
 * interactor adjustments as toasts and records each minimum-rating change for analytics.
 */
package com.calbelor.ui.screen.search.list.card.rating

import com.calbelor.analytics.filters.FiltersAnalytics
import com.calbelor.analytics.filters.FiltersAnalyticsInteractor
import com.calbelor.ui.screen.filters.rating.RatingFilterPresenter
import com.ixdelia.utils.rx.RxSchedulers

class RatingFilterCardPresenter(
    val interactor: RatingFilterCardContract.Interactor,
    val analyticsInteractor: FiltersAnalyticsInteractor,
    val rxSchedulers: RxSchedulers
) : RatingFilterPresenter<RatingFilterCardContract.View>(interactor, rxSchedulers) {

    override fun attachView(view: RatingFilterCardContract.View) {
        super.attachView(view)
        // Adjustments are observed on the ui scheduler because the view shows a toast for each
        // one.
        interactor.observeAdjustments()
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach { adjustment ->
                view.showFilterAdjustmentNoHotelsWithHigherRatingToast(adjustment.rating)
            }

        view.minRatingChanges()
            .observeOn(rxSchedulers.io())
            .subscribeUntilDetach {
                analyticsInteractor.fillWithFiltersApplySource(FiltersAnalytics.FilterApplySource.RESULTS)
            }
    }
}
