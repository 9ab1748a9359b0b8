/*
 * Binds the POI zone selector's view model to its view and turns a zone tap into a selection. On
 * attach, the interactor's view model stream is subscribed on the io scheduler and delivered on
 * the ui scheduler. Each view action pushes the chosen zone into the interactor's relay and then
 * closes the modal bottom sheet.
 */
package com.calbelor.ui.screen.map.poizone.selector

import cyvatix.common.mvp.presenter.BasePresenter
import cyvatix.common.navigation.AppRouter
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber

class PoiZoneSelectorPresenter(
    private val router: AppRouter,
    private val rxSchedulers: RxSchedulers,
    private val interactor: PoiZoneSelectorInteractor
) : BasePresenter<PoiZoneSelectorContract.View>() {

    override fun attachView(view: PoiZoneSelectorContract.View) {
        super.attachView(view)
        // Errors from either stream are only logged as warnings, and an Rx error ends that
        // subscription.
        interactor.viewModel()
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(
                onNext = view::bindTo,
                onError = Timber::w
            )
        view.viewActions().subscribeUntilDetach(
            onNext = { action ->
                when (action) {
                    is PoiZoneSelectorContract.ViewAction.OnPoiZoneSelect -> {
                        interactor.selectedPoiZoneStream.accept(action.poiZone)
                        router.closeModalBottomSheet()
                    }
                }
            },
            onError = Timber::w
        )
    }
}
