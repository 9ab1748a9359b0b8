/*
 * Wires a price filter view to its interactor while the view is attached. The interactor's view
 * model is subscribed on the io scheduler and bound to the view on the ui scheduler. Label clicks
 * and range changes become interactor calls on io, and every subscription ends at detach and logs
 * errors through Timber.
 */
package com.calbelor.ui.screen.filters.price

import cyvatix.common.mvp.presenter.BasePresenter
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber

open class PriceFilterPresenter<V : PriceFilterContract.View>(
    open val interactor: PriceFilterContract.Interactor,
    val rxSchedulers: RxSchedulers,
) : BasePresenter<V>() {

    override fun attachView(view: V) {
        super.attachView(view)
        interactor.viewModel()
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(view::bindTo, Timber::w)

        view.priceLabelClicks()
            .observeOn(rxSchedulers.io())
            .subscribeUntilDetach({ interactor.resetPriceFilter() }, Timber::w)

        view.priceRangeChanges()
            .observeOn(rxSchedulers.io())
            .subscribeUntilDetach({ interactor.changeSliderRange(it) }, Timber::w)

        // With no observeOn here, tracking changes reach the interactor on whatever thread the
        // view stream emits them.
        view.priceRangeTrackingChanges()
            .subscribeUntilDetach({ interactor.changePriceRangeTracking(it) }, Timber::w)
    }
}
