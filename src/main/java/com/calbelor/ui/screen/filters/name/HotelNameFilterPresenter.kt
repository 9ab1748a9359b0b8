/*
 * Drives the hotel-name filter row. On attach it opens three subscriptions, all ended on detach:
 * interactor view models bound to the view, row clicks opening the name picker overlay, and clear
 * clicks resetting the filter.
 */
package com.calbelor.ui.screen.filters.name

import cyvatix.common.mvp.MvpView
import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.ui.screen.filters.FiltersRouter
import com.calbelor.ui.screen.filters.name.picker.HotelNamePickerFragment
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber

class HotelNameFilterPresenter(
    private val router: FiltersRouter,
    private val interactor: HotelNameFilterContract.Interactor,
    private val rxSchedulers: RxSchedulers
) : BasePresenter<MvpView>() {

    override fun attachView(view: MvpView) {
        // Unchecked cast: attaching any other MvpView throws ClassCastException. After it, the
        // smart cast lets the contract's view methods be called below.
        view as HotelNameFilterContract.View
        super.attachView(view)

        subscribeUntilDetach(
            observable = interactor.viewModel()
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.ui()),
            onNext = { viewModel ->
                view.bindTo(viewModel)
            },
            onError = Timber::w
        )

        subscribeUntilDetach(
            observable = view.viewClicks(),
            onNext = {
                router.appRouter.openOverlay(HotelNamePickerFragment())
            },
            onError = Timber::w
        )

        // Clear clicks arrive on the main thread and are moved to io before the filter is reset.
        // The row only changes if the view-model subscription above emits again.
        subscribeUntilDetach(
            observable = view.clearClicks().observeOn(rxSchedulers.io()),
            onNext = {
                interactor.clear()
            },
            onError = Timber::w
        )
    }
}
