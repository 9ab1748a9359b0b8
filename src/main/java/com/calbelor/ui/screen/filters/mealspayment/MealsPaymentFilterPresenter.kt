/*
 * Connects the interactor to the view on attach. View models are built on the io scheduler and
 * bound to the view on the ui scheduler. Toggle keys from the view are moved to io before they
 * reach interactor.toggleItem. Both subscriptions last until the view detaches, and their errors
 * are logged as warnings.
 */
package com.calbelor.ui.screen.filters.mealspayment

import cyvatix.common.mvp.presenter.BasePresenter
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber

class MealsPaymentFilterPresenter(
    private val interactor: MealsPaymentFilterContract.Interactor,
    private val rxSchedulers: RxSchedulers
) : BasePresenter<MealsPaymentFilterContract.View>() {

    override fun attachView(view: MealsPaymentFilterContract.View) {
        super.attachView(view)

        interactor.viewModel()
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(
                onError = { Timber.w(it) },
                onNext = view::bindTo
            )

        view.toggleItem()
            .observeOn(rxSchedulers.io())
            .subscribeUntilDetach(
                onError = { Timber.w(it) },
                onNext = interactor::toggleItem
            )
    }
}
