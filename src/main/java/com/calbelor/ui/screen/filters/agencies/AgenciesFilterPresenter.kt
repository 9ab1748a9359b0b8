/*
 * Attaches the agency filter view to the interactor's list model: the stream is subscribed on the
 * io scheduler and delivered on the ui scheduler. It stays subscribed until the view detaches, and
 * errors are only logged.
 */
package com.calbelor.ui.screen.filters.agencies

import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.ui.screen.filters.FiltersRouter
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber

class AgenciesFilterPresenter(
    private val interactor: AgenciesFilterContract.Interactor,
    private val rxSchedulers: RxSchedulers,
    val router: FiltersRouter,
) : BasePresenter<AgenciesFilterContract.View>() {

    override fun attachView(view: AgenciesFilterContract.View) {
        super.attachView(view)

        interactor.viewModel
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(
                onNext = { view.bindTo(it) },
                onError = { Timber.w(it) }
            )
    }
}
