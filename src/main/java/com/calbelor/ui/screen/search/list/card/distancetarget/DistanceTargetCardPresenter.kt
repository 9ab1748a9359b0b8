/*
 * On attach, wires the card view to its interactor: the interactor's model stream is bound to the
 * view, and label clicks, distance changes and tracking changes are each passed to an interactor
 * method on the io scheduler.
 */
package com.calbelor.ui.screen.search.list.card.distancetarget

import cyvatix.common.mvp.presenter.BasePresenter

import com.ixdelia.utils.rx.RxSchedulers

class DistanceTargetCardPresenter(
    @JvmField val interactor: DistanceTargetCardContract.Interactor,
    @JvmField val rxSchedulers: RxSchedulers
) : BasePresenter<DistanceTargetCardContract.View>() {

    override fun attachView(view: DistanceTargetCardContract.View) {
        super.attachView(view)

        interactor.viewModel()
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(view::bindTo)

        // A label click ignores its emitted value and only calls resetDistance.
        view.distanceLabelClicks()
            .observeOn(rxSchedulers.io())
            .subscribeUntilDetach({ interactor.resetDistance() })

        view.distanceChanges()
            .observeOn(rxSchedulers.io())
            .subscribeUntilDetach(interactor::changeDistance)

        view.distanceTrackingChanges()
            .observeOn(rxSchedulers.io())
            .subscribeUntilDetach(interactor::changeDistanceTracking)
    }
}
