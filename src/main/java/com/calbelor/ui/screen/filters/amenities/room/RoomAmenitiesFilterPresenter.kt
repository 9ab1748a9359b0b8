/*
 * Connects the room amenities view to its interactor while the view is attached. View models are
 * built on the io scheduler and bound on the ui scheduler, and toggle events go back to the
 * interactor on io.
 */
package com.calbelor.ui.screen.filters.amenities.room

import cyvatix.common.mvp.presenter.BasePresenter

import com.ixdelia.utils.rx.RxSchedulers

import timber.log.Timber

class RoomAmenitiesFilterPresenter(
    private val interactor: RoomAmenitiesFilterContract.Interactor,
    private val rxSchedulers: RxSchedulers
) : BasePresenter<RoomAmenitiesFilterContract.View>() {

    override fun attachView(view: RoomAmenitiesFilterContract.View) {
        super.attachView(view)
        interactor.viewModel()
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(
                onNext = view::bindTo,
                onError = { Timber.w(it) }
            )
        // Errors are only logged. By the Rx contract an error ends that stream, so no further
        // toggles arrive until the next attach.
        view.toggleItem()
            .observeOn(rxSchedulers.io())
            .subscribeUntilDetach(
                onNext = interactor::toggleItem,
                onError = { Timber.w(it) }
            )
    }
}
