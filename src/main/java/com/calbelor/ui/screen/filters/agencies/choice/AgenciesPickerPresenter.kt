/*
 * Links the interactor's filter state to the view while it is attached: models flow to bindTo and
 * debounced clicks flow back to toggleItem.
 */
package com.calbelor.ui.screen.filters.agencies.choice

import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.ui.screen.filters.agencies.AgenciesFilterContract
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterModel
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

class AgenciesPickerPresenter(
    private val interactor: AgenciesFilterContract.Interactor,
    private val rxSchedulers: RxSchedulers
) : BasePresenter<AgenciesPickerView>() {

    override fun attachView(view: AgenciesPickerView) {
        super.attachView(view)

        // Only Initialized models reach the view; other states are dropped, and results are
        // delivered on the UI thread because bindTo touches views.
        interactor.viewModel
            .ofType(MultiChoiceFilterModel.Initialized::class.java)
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(view::bindTo) {
                Timber.w(it)
            }

        // Only the last click in a 50 ms burst is toggled, e.g. taps 30 ms apart toggle only the
        // second; toggleItem runs on the computation scheduler.
        view.itemsClicks
            .debounce(50, TimeUnit.MILLISECONDS, rxSchedulers.computation())
            .subscribeUntilDetach({ click ->
                interactor.toggleItem(click.model)
            }, {
                Timber.w(it)
            })
    }
}
