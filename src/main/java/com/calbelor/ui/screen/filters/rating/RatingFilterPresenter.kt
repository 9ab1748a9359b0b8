/*
 * Connects a rating filter view to its interactor while the view is attached. View models are
 * built on the io scheduler and bound on the ui scheduler, and label clicks and min-rating changes
 * are moved to io before reaching the interactor. Any error is logged and ends that one stream.
 */
package com.calbelor.ui.screen.filters.rating

import cyvatix.common.mvp.presenter.BasePresenter

import com.ixdelia.utils.rx.RxSchedulers

import timber.log.Timber

open class RatingFilterPresenter<V : RatingFilterContract.View>(
    private val interactor: RatingFilterContract.Interactor,
    private val rxSchedulers: RxSchedulers
) : BasePresenter<V>() {

    override fun attachView(view: V) {
        super.attachView(view)
        interactor.viewModel()
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(onNext = { view.bindTo(it) }, onError = { Timber.w(it) })

        view.ratingLabelClicks()
            .observeOn(rxSchedulers.io())
            .subscribeUntilDetach(onNext = { interactor.resetRatingFilter() }, onError = { Timber.w(it) })

        view.minRatingChanges()
            .observeOn(rxSchedulers.io())
            .subscribeUntilDetach(onNext = { interactor.changeMinRating(it) }, onError = { Timber.w(it) })
    }
}
