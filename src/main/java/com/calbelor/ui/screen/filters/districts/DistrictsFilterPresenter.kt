/*
 * Feeds the interactor's district list model to the attached view, building it on the io scheduler
 * and binding on the ui one, until the view detaches.
 */
package com.calbelor.ui.screen.filters.districts

import cyvatix.common.mvp.MvpView
import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.ui.screen.filters.FiltersRouter
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber

class DistrictsFilterPresenter(
    private val interactor: DistrictsFilterContract.Interactor,
    private val rxSchedulers: RxSchedulers,
    val router: FiltersRouter,
) : BasePresenter<MvpView>() {

    override fun attachView(view: MvpView) {
        // The cast throws unless the view implements the district contract.
        view as DistrictsFilterContract.View
        super.attachView(view)
        subscribeUntilDetach(
            interactor
                .viewModel
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.ui()),
            { view.bindTo(it) },
            { Timber.w(it) }
        )
    }
}
