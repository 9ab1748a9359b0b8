/*
 * Wires the sort row view to its interactor and the filters router while the view is attached.
 * View models are built on the io scheduler and bound on the ui scheduler. Each click opens the
 * sort choice bottom sheet, titled with the sorting string. Both subscriptions end on detach, and
 * errors from either are logged as warnings.
 */
package com.calbelor.ui.screen.filters.sort

import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.R
import com.calbelor.ui.screen.filters.FiltersRouter
import com.calbelor.ui.screen.filters.widget.sortchoice.SortChoiceFragment
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber

class SortItemPresenter(
    private val router: FiltersRouter,
    private val interactor: SortItemContract.Interactor,
    private val rxSchedulers: RxSchedulers
) : BasePresenter<SortItemContract.View>() {

    override fun attachView(view: SortItemContract.View) {
        super.attachView(view)

        interactor.viewModel()
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(
                onNext = view::bindTo,
                onError = Timber::w
            )

        view.viewClicks()
            .subscribeUntilDetach(
                onNext = {
                    router.appRouter.openModalBottomSheet(
                        SortChoiceFragment(),
                        router.stringProvider.getString(R.string.hl_sorting)
                    )
                },
                onError = Timber::w
            )
    }
}
