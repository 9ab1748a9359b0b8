/*
 * On attach, feeds the view's query streams to the interactor and binds the resulting view models
 * back to the view on the ui scheduler.
 */
package com.calbelor.ui.screen.filters.name.picker

import cyvatix.common.mvp.presenter.BasePresenter
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber

class HotelNamePickerPresenter(
    private val rxSchedulers: RxSchedulers,
    private val interactor: HotelNamePickerContract.Interactor
) : BasePresenter<HotelNamePickerContract.View>() {

    override fun attachView(view: HotelNamePickerContract.View) {
        super.attachView(view)

        val viewModelStream = interactor.viewModel(view.queryChanges(), view.querySubmits())
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())

        // Errors are logged as warnings, and the subscription ends on detach.
        subscribeUntilDetach(viewModelStream, view::bindTo, Timber::w)
    }
}
