/*
 * Connects the picker view to the districts filter interactor while attached: each initialized
 * model is rendered on the UI thread, and debounced item clicks become toggles.
 */
package com.calbelor.ui.screen.filters.districts.choice

import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.ui.screen.filters.districts.DistrictsFilterContract
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterModel
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.rxkotlin.ofType
import timber.log.Timber
import java.util.concurrent.TimeUnit

class DistrictsPickerPresenter(
    private val interactor: DistrictsFilterContract.Interactor,
    private val rxSchedulers: RxSchedulers
) : BasePresenter<DistrictsPickerView>() {

    override fun attachView(view: DistrictsPickerView) {
        super.attachView(view)
        // ofType drops any model state other than Initialized; errors are only logged.
        interactor.viewModel
            .ofType<MultiChoiceFilterModel.Initialized>()
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(view::bindTo, Timber::w)

        // Only the last click of a burst within 50 ms is forwarded, so two quick taps on different
        // items toggle just the second.
        view.getItemsClicks()
            .debounce(50, TimeUnit.MILLISECONDS, rxSchedulers.computation())
            .subscribeUntilDetach({ click -> interactor.toggleItem(click.model) }, Timber::w)
    }
}
