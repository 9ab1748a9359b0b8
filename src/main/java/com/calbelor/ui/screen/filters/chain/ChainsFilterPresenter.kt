/*
 * Connects the chains filter row to its interactor. On attach it subscribes to the interactor's
 * view model on the io scheduler, passes each model to the view on the ui scheduler and logs
 * errors as warnings. The router is public so the view can open the chain picker.
 */
package com.calbelor.ui.screen.filters.chain

import cyvatix.common.mvp.presenter.BasePresenter

import com.calbelor.ui.screen.filters.FiltersRouter
import com.ixdelia.utils.rx.RxSchedulers

import timber.log.Timber

class ChainsFilterPresenter(
    private val interactor: ChainsFilterContract.Interactor,
    private val rxSchedulers: RxSchedulers,
    val router: FiltersRouter
) : BasePresenter<ChainsFilterContract.View>() {

    override fun attachView(view: ChainsFilterContract.View) {
        super.attachView(view)

        interactor.viewModel
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(
                onNext = view::bindTo,
                onError = Timber::w
            )
    }
}
