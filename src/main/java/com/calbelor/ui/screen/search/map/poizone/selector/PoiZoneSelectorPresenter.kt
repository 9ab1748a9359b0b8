/*
 * Connects the POI-zone selector to the results-map interactor while a view is attached. The
 * selector model is loaded on the io scheduler and bound to the view on the ui one. The view's
 * actions flow back through handleViewAction. Errors from either stream are only logged.
 */
package com.calbelor.ui.screen.search.map.poizone.selector

import com.calbelor.ui.screen.search.map.interactor.ResultsMapInteractor
import cyvatix.common.navigation.AppRouter
import com.ixdelia.utils.rx.RxSchedulers
import cyvatix.common.mvp.presenter.BasePresenter
import javax.inject.Inject
import timber.log.Timber

class PoiZoneSelectorPresenter @Inject constructor(
        private val router: AppRouter,
        private val rxSchedulers: RxSchedulers,
        private val interactor: ResultsMapInteractor
) : BasePresenter<PoiZoneSelectorContract.View>() {

    override fun attachView(view: PoiZoneSelectorContract.View) {
        super.attachView(view)
        subscribeUntilDetach(
                interactor.poiZoneSelectorModel()
                        .subscribeOn(rxSchedulers.io())
                        .observeOn(rxSchedulers.ui()),
                view::bindTo, Timber::w
        )
        subscribeUntilDetach(
                view.viewActions(),
                ::handleViewAction, Timber::w
        )
    }

    private fun handleViewAction(action: PoiZoneSelectorContract.ViewAction) = when (action) {
        is PoiZoneSelectorContract.ViewAction.OnPoiZoneSelect -> onPoiZoneSelect(action.poiZone)
    }

    /**
     * A null zone is passed to the interactor as is. The interactor is updated before the modal
     * sheet closes.
     */
    private fun onPoiZoneSelect(poiZone: String?) {
        interactor.selectPoiZone(poiZone)
        router.closeModalBottomSheet()
    }
}
