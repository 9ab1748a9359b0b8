/*
 * Connects the amenity view to its interactor on attach. View models are built on the io scheduler
 * and bound on the ui scheduler. Toggles from the view reach the interactor on io. Both
 * subscriptions end at detach, and their errors are only logged.
 */
package com.calbelor.ui.screen.filters.amenities.hotel

import cyvatix.common.mvp.presenter.BasePresenter

import com.ixdelia.utils.rx.RxSchedulers

import timber.log.Timber

class HotelAmenitiesFilterPresenter(
    val interactor: HotelAmenitiesFilterContract.Interactor,
    val rxSchedulers: RxSchedulers,
) : BasePresenter<HotelAmenitiesFilterContract.View>() {

    override fun attachView(view: HotelAmenitiesFilterContract.View) {
        super.attachView(view)

        interactor
            .viewModel()
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(
                onNext = { view.bindTo(it) },
                onError = { Timber.w(it) },
            )

        // The strings sent here are the item keys the interactor placed in the view model.
        view.toggleItem()
            .observeOn(rxSchedulers.io())
            .subscribeUntilDetach(
                onNext = { interactor.toggleItem(it) },
                onError = { Timber.w(it) },
            )
    }
}
