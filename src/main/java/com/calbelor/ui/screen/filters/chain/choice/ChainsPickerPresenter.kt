/*
 * Links the interactor's filter state to the picker view and the view's item taps back to the
 * interactor. Both subscriptions end when the view detaches.
 */
package com.calbelor.ui.screen.filters.chain.choice

import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.ui.screen.filters.chain.ChainsFilterContract
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterModel
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

class ChainsPickerPresenter(
    private val interactor: ChainsFilterContract.Interactor,
    private val rxSchedulers: RxSchedulers,
) : BasePresenter<ChainsPickerView>() {

    override fun attachView(view: ChainsPickerView) {
        super.attachView(view)

        // Only Initialized models reach the view, and other states are dropped. Delivery happens
        // on the ui scheduler because bindTo touches views.
        interactor.viewModel.ofType(MultiChoiceFilterModel.Initialized::class.java)
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(
                onNext = view::bindTo,
                onError = Timber::w,
            )

        // Taps arriving within 50 ms of each other collapse into the last one, so a quick double
        // tap toggles once; toggleItem then runs on the computation scheduler.
        view.itemsClicks
            .debounce(50, TimeUnit.MILLISECONDS, rxSchedulers.computation())
            .subscribeUntilDetach(
                onNext = {
                    interactor.toggleItem(it.model)
                },
                onError = Timber::w,
            )
    }

}
