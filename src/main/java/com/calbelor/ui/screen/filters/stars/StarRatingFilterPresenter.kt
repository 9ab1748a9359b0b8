/*
 * Wires the star rating view to its interactor on attach. View models are built on the io
 * scheduler and bound on the ui scheduler, and toggle taps flow back to the interactor on io. Both
 * subscriptions end at detach.
 */
package com.calbelor.ui.screen.filters.stars

import cyvatix.common.mvp.MvpView
import cyvatix.common.mvp.presenter.BasePresenter
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber

internal class StarRatingFilterPresenter(
    private val interactor: StarRatingFilterContract.Interactor,
    private val rxSchedulers: RxSchedulers,
) : BasePresenter<MvpView>() {

    override fun attachView(view: MvpView) {
        // Throws ClassCastException if the attached view does not implement the contract View.
        val typedView = view as StarRatingFilterContract.View

        super.attachView(typedView)

        interactor.viewModel()
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(
                onNext = typedView::bindTo,
                onError = Timber::w
            )

        // Toggles are applied off the main thread.
        typedView.toggleItem()
            .observeOn(rxSchedulers.io())
            .subscribeUntilDetach(
                onNext = interactor::toggleItem,
                onError = Timber::w
            )
    }
}
