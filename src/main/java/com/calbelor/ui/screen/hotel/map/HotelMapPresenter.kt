/*
 * Connects the hotel map view to its interactors while the view is attached. On attach it sends
 * the map model and the POI zone model to the view on the UI scheduler. Starting the map stream
 * also starts the interactor's data observation, and ending it clears the interactor's
 * disposables. View events are routed to external navigation, a user location lookup, item
 * selection or a POI zone selector sheet. Last of all, a POI scores sheet is opened as a
 * persistent overlay.
 */
package com.calbelor.ui.screen.hotel.map

import android.content.Intent
import android.net.Uri

import cyvatix.common.mvp.presenter.BasePresenter

import com.calbelor.R
import com.calbelor.ui.screen.hotel.HotelScreenRouter
import com.calbelor.ui.screen.hotel.map.poi.PoiScoresBottomSheetDialogFragment
import com.calbelor.ui.screen.map.UserLocationInteractor
import com.calbelor.ui.screen.map.poizone.selector.DaggerPoiZoneSelectorComponent
import com.calbelor.ui.screen.map.poizone.selector.PoiZoneSelectorFragment
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.rx.RxSchedulers

import java.util.Locale

import timber.log.Timber

class HotelMapPresenter(
    val router: HotelScreenRouter,
    val buildInfo: BuildInfo,
    val userLocationInteractor: UserLocationInteractor,
    val hotelMapInteractor: HotelMapInteractor,
    val rxSchedulers: RxSchedulers,
    val component: HotelMapComponent
) : BasePresenter<HotelMapView>() {

    override fun attachView(view: HotelMapView) {
        super.attachView(view)

        // doOnSubscribe makes startMapDataObserving run when this subscription starts. doFinally
        // clears the interactor's disposables on completion, error or disposal, which ties the
        // interactor's work to this one stream.
        subscribeUntilDetach(
            hotelMapInteractor.mapViewModel.doOnNext { Timber.tag("MapScreenModel").i("$it") }
                .doOnSubscribe { hotelMapInteractor.startMapDataObserving() }
                .doFinally { hotelMapInteractor.disposables.clear() }
                .observeOn(rxSchedulers.ui()),
            {
                // This uses the view passed into attachView, whereas the location callback below
                // reads this.view on each result.
                view.bindTo(it)
            },
            Timber::w
        )

        subscribeUntilDetach(
            hotelMapInteractor.poiZoneViewModel.observeOn(rxSchedulers.ui()),
            {
                view.showPoiZone(it)
            },
            Timber::w
        )

        subscribeUntilDetach(
            view.eventStream.doOnNext { Timber.tag("MapScreenEvent").i("$it") },
            {
                when (it) {
                    is HotelMapView.Action.OnNavigationClick -> {
                        // Locale.US keeps a dot as the decimal separator. A latitude of 48.5
                        // therefore becomes "48.500000" rather than the "48,500000" some locales
                        // print, which would add an extra comma to the query.
                        val uri = Uri.parse(
                            String.format(
                                Locale.US,
                                "http://maps.google.com/maps?daddr=%f,%f",
                                it.hotelLocation.latitude,
                                it.hotelLocation.longitude
                            )
                        )
                        // The analytics flag is set before launching. If the router has no
                        // activity, no intent is started but the flag stays set.
                        router.analyticsData.routeViewed.set(true)
                        router.activity?.startActivity(Intent(Intent.ACTION_VIEW, uri))
                    }
                    is HotelMapView.Action.OnMyLocationClick -> {
                        // The view is looked up on each result, as it may be detached by then
                        subscribeUntilDetach(
                            userLocationInteractor.observeLocation(),
                            { result ->
                                when (result) {
                                    is UserLocationInteractor.UserLocationResult.Success -> this.view?.showUserLocation(result.location)
                                    is UserLocationInteractor.UserLocationResult.Failure.LocationUnavailable -> this.view?.showUserLocationUnavailable()
                                    is UserLocationInteractor.UserLocationResult.Failure.LocationPermissionDenied -> {
                                        // Only a permanent denial shows the permission dialog; a
                                        // denial that is not permanent produces no UI.
                                        if (result.permanentlyDenied) {
                                            this.view?.showLocationPermissionDialog(buildInfo)
                                        }
                                    }
                                }
                            },
                            Timber::w
                        )
                    }
                    is HotelMapView.Action.OnItemClick -> hotelMapInteractor.onItemSelect(HotelMapView.SelectedItem.Item(it.item))
                    is HotelMapView.Action.OnUnselectItem -> hotelMapInteractor.onItemSelect(HotelMapView.SelectedItem.None)
                    is HotelMapView.Action.OnPoiZoneClick -> {
                        // A new selector component is built on every click, sharing the app router
                        // and schedulers with this screen.
                        val selectorComponent = DaggerPoiZoneSelectorComponent(
                            router.appRouter,
                            component.poiZoneSelectorInteractor(),
                            router.rxSchedulers
                        )
                        val fragment = PoiZoneSelectorFragment.create(selectorComponent)
                        router.appRouter.openModalBottomSheet(
                            fragment,
                            router.strings.getString(R.string.hl_poi_zone_selector_title)
                        )
                    }
                }
            }
        )

        // This runs once per attach, after the subscriptions above are registered. If appRouter
        // has no activity the sheet is skipped, and a null navigator or overlay also skips it
        // through the safe calls.
        val poiScoresComponent = component.poiScoresComponentBuilder().build()
        val appRouter = router.appRouter
        val fragment = PoiScoresBottomSheetDialogFragment().apply { initialComponent = poiScoresComponent }
        val activity = appRouter.activity
        if (activity != null) {
            appRouter.navigator?.overlayPersistentBottomSheetNavigation?.open(activity, fragment, 4)
        }
    }
}
