/*
 * On attach, connects the vibe filter view to its interactor both ways. Model emissions flow from
 * the interactor to view.bindTo, and toggle events flow from the view to interactor.toggleItem.
 */
package com.calbelor.ui.screen.filters.vibe

import cyvatix.common.mvp.presenter.BasePresenter

import com.ixdelia.utils.rx.RxSchedulers

import timber.log.Timber

class VibeFilterPresenter(
    val interactor: VibeFilterContract.Interactor,
    val rxSchedulers: RxSchedulers
) : BasePresenter<VibeFilterContract.View>() {

    override fun attachView(view: VibeFilterContract.View) {
        super.attachView(view)

        // The model is produced on the io scheduler but bound on the ui one, because bindTo
        // touches views; errors are only logged.
        interactor.viewModel()
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(
                onNext = { model -> view.bindTo(model) },
                onError = { error -> Timber.w(error) }
            )

        // Toggle handling is moved onto the io scheduler, so the filter mutation runs off the ui
        // thread.
        view.toggleItem()
            .observeOn(rxSchedulers.io())
            .subscribeUntilDetach(
                onNext = { item -> interactor.toggleItem(item) },
                onError = { error -> Timber.w(error) }
            )
    }
}
