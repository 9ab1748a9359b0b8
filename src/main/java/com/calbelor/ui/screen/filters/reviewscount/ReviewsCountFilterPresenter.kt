/*
 * Connects the reviews-count filter view to its interactor while the view is attached. View models
 * from the interactor are subscribed on the io scheduler and delivered to bindTo on the ui
 * scheduler. Committed slider ranges and label clicks reach the interactor on io. Every stream
 * goes through subscribeUntilDetach, and errors are only logged as warnings.
 */
package com.calbelor.ui.screen.filters.reviewscount

import cyvatix.common.mvp.presenter.BasePresenter
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber

class ReviewsCountFilterPresenter(
    private val interactor: ReviewsCountFilterContract.Interactor,
    private val rxSchedulers: RxSchedulers,
) : BasePresenter<ReviewsCountFilterContract.View>() {

    override fun attachView(view: ReviewsCountFilterContract.View) {
        super.attachView(view)

        interactor
            .viewModel()
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(
                onNext = view::bindTo,
                onError = Timber::w
            )

        view
            .sliderRangeChanges()
            .observeOn(rxSchedulers.io())
            .subscribeUntilDetach(
                onNext = interactor::changeSliderRange,
                onError = Timber::w
            )

        // With no observeOn, changeSliderRangeTracking runs on the thread where the view's
        // tracking relay emits, which is the seek bar listener callback.
        view.sliderRangeChangesTracking()
            .subscribeUntilDetach(
                onNext = interactor::changeSliderRangeTracking,
                onError = Timber::w
            )

        // The click's Unit value is dropped, and each click clears the filter.
        view
            .labelClicks()
            .observeOn(rxSchedulers.io())
            .subscribeUntilDetach(
                onNext = { interactor.resetFilter() },
                onError = Timber::w
            )
    }
}
