/*
 * Runs the search results map screen. Camera-change actions feed the interactor, which builds the
 * map view models the view binds. Every other view action leads to a selection change, a camera
 * move, navigation or a location lookup. Marker selection lives in the interactor's selected item
 * stream: tapping hotels or clusters writes to it, while camera moves, map taps and some router
 * events clear it. Each subscription lasts until detach through subscribeUntilDetach, and
 * detaching also clears the map router's disposables.
 */
package com.calbelor.ui.screen.search.map

import cyvatix.common.mvp.MvpView
import cyvatix.common.mvp.presenter.BasePresenter
import cyvatix.common.navigation.AppRouter
import cyvatix.common.navigation.CloseBottomSheetEvent
import com.calbelor.R
import com.calbelor.core.email.toCoordinates
import com.calbelor.core.hotel.HotelSource
import com.calbelor.sdk.SearchPreferences
import com.calbelor.sdk.model.SearchParams
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.sdk.model.params.DestinationType
import com.calbelor.ui.dialog.shouldRenderedAsGroup
import com.calbelor.ui.screen.map.UserLocationInteractor
import com.calbelor.ui.screen.map.UserLocationInteractor.UserLocationResult.Failure.LocationPermissionDenied
import com.calbelor.ui.screen.map.UserLocationInteractor.UserLocationResult.Failure.LocationUnavailable
import com.calbelor.ui.screen.map.UserLocationInteractor.UserLocationResult.Success
import com.calbelor.ui.screen.map.poizone.selector.DaggerPoiZoneSelectorComponent
import com.calbelor.ui.screen.map.poizone.selector.PoiZoneSelectorFragment
import com.calbelor.ui.screen.search.SearchRouter
import com.calbelor.ui.screen.search.gates.GatesFragment
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewAction.OnCameraChange
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewAction.OnCameraMove
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewAction.OnClusterClick
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewAction.OnItemClick
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewAction.OnMapClick
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewAction.OnMyLocationClick
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewAction.OnPoiZoneClick
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewAction.OnRestartUserLocationSearchClick
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewModel.MapItem
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewModel.SelectedItem
import com.calbelor.ui.screen.search.map.interactor.ResultsMapInteractor
import com.calbelor.utils.kotlin.simpleDistanceTo
import com.ixdelia.maps.utils.toLatLng
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber

/**
 * searchParams is the fixed snapshot compared against the user's position, while searchPreferences
 * holds the stored params that a restarted location search overwrites.
 */
class ResultsMapPresenter(
    private val interactor: ResultsMapInteractor,
    private val buildInfo: BuildInfo,
    private val rxSchedulers: RxSchedulers,
    private val searchPreferences: SearchPreferences,
    private val appRouter: AppRouter,
    private val searchRouter: SearchRouter,
    private val mapRouter: ResultsMapRouter,
    private val searchParams: SearchParams,
    private val deviceInfo: DeviceInfo,
    private val userLocationInteractor: UserLocationInteractor
) : BasePresenter<MvpView>() {

    override fun attachView(view: MvpView) {
        // The attached view must implement ResultsMapContract.View; any other MvpView makes this
        // cast throw ClassCastException before anything is subscribed.
        val uiView = view as ResultsMapContract.View
        super.attachView(uiView)

        // Only camera-change actions reach the interactor's view model builder, and they move to
        // the computation scheduler before it sees them.
        val cameraChanges = uiView.viewActions()
            .ofType(OnCameraChange::class.java)
            .observeOn(rxSchedulers.computation())

        // View models are built on the computation scheduler and bound on the UI scheduler; an
        // error is only logged and ends this stream.
        subscribeUntilDetach(
            interactor.viewModel(cameraChanges)
                .subscribeOn(rxSchedulers.computation())
                .observeOn(rxSchedulers.ui()),
            uiView::bindTo,
            { Timber.w(it) }
        )

        // Resetting the side details, opening filters, or opening a hotel whose source is the
        // results suggestions clears the marker selection; other events leave it unchanged.
        subscribeUntilDetach(
            searchRouter.navigationEventStream,
            { event ->
                when (event) {
                    is SearchRouter.NavigationEvent.OnSideDetailsReset ->
                        interactor.unselectMarker()
                    is SearchRouter.NavigationEvent.OnHotelOpen ->
                        when (event.initialData.source) {
                            // A hotel opened from any other source keeps the currently selected
                            // marker.
                            HotelSource.Results.Suggestions -> interactor.unselectMarker()
                            else -> Unit
                        }
                    is SearchRouter.NavigationEvent.OnFiltersOpen ->
                        interactor.unselectMarker()
                    else -> {
                    }
                }
            },
            { Timber.w(it) }
        )

        // Closing a bottom sheet anywhere the app router reports it also clears the selected
        // marker.
        subscribeUntilDetach(
            appRouter.observeNavigationEvents(),
            { event ->
                when (event) {
                    is CloseBottomSheetEvent -> interactor.unselectMarker()
                    else -> Unit
                }
            },
            { Timber.w(it) }
        )

        // This second subscription to viewActions also receives OnCameraChange; it is ignored here
        // because the interactor stream above already consumes it.
        subscribeUntilDetach(uiView.viewActions(), { action ->
            when (action) {
                is OnItemClick -> {
                    // The camera recentres on a tapped item only on phones; on other devices the
                    // map stays where it is.
                    if (deviceInfo.isPhone) {
                        uiView.moveCameraToPosition(action.item.position)
                    }
                    when (val item = action.item) {
                        is MapItem.Hotel -> {
                            // Both hotel item kinds publish the selection first and then open the
                            // hotel; distance targets, POIs and destination points only clear the
                            // selection.
                            interactor.selectedItemStream.accept(SelectedItem.Item(item))
                            mapRouter.openHotel(item.hotelData)
                        }
                        is MapItem.DestinationHotel -> {
                            interactor.selectedItemStream.accept(SelectedItem.Item(item))
                            mapRouter.openHotel(item.hotelData)
                        }
                        is MapItem.DistanceTarget -> interactor.unselectMarker()
                        is MapItem.Poi -> interactor.unselectMarker()
                        is MapItem.DestinationPoint -> interactor.unselectMarker()
                    }
                }
                is OnClusterClick -> {
                    // A cluster that is not shown as a hotel group is split by moving the camera
                    if (!action.cluster.items.shouldRenderedAsGroup() &&
                        action.cluster.items.first() !is MapItem.Hotel.HotelWithoutPrice
                    ) {
                        // Before the camera zooms in to split the cluster, the selection is
                        // cleared and any open hotel is closed. The split happens only when the
                        // items are not rendered as a group and the first item is not a hotel
                        // without a price.
                        val cluster = action.cluster
                        interactor.unselectMarker()
                        searchRouter.closeHotel()
                        uiView.moveCameraToSplitCluster(cluster)
                    } else {
                        val cluster = action.cluster
                        // The whole cluster becomes the selection. On phones the camera also
                        // centres on the cluster position.
                        interactor.selectedItemStream.accept(SelectedItem.Cluster(cluster.items))
                        if (deviceInfo.isPhone) {
                            uiView.moveCameraToPosition(cluster.position)
                        }
                        // Every item in a cluster that reaches this branch must be a
                        // MapItem.Hotel. The list cast is unchecked, so a different element throws
                        // only when map reads its hotelData.
                        @Suppress("UNCHECKED_CAST")
                        val items = (cluster.items as List<MapItem.Hotel>).map { it.hotelData }
                        mapRouter.openHotelGroup(items)
                    }
                }
                is OnCameraMove -> {
                    // A camera move turns the my-location button state off, clears the selection
                    // and closes the open hotel. It is set back to true only after a later
                    // successful location lookup.
                    uiView.setMyLocationButtonState(false)
                    interactor.unselectMarker()
                    searchRouter.closeHotel()
                }
                is OnCameraChange -> Unit
                OnMapClick -> {
                    interactor.unselectMarker()
                    searchRouter.closeHotel()
                }
                // Each tap starts its own location subscription, held until detach.
                OnMyLocationClick ->
                    subscribeUntilDetach(userLocationInteractor.observeLocation(), { result ->
                        when (result) {
                            is Success -> {
                                val userLatLng = result.location.toLatLng()
                                val destinationData = searchParams.destinationData
                                val destinationIsCurrentLocation =
                                    destinationData.type == DestinationType.USER_LOCATION
                                // The dialog appears only when the search destination is the
                                // user's location and that stored point is more than 1000 from the
                                // new fix. For example, 1500 shows it and 800 does not.
                                if (destinationIsCurrentLocation &&
                                    destinationData.location.simpleDistanceTo(userLatLng) > 1000
                                ) {
                                    uiView.showLocationChangedDialog()
                                }
                                uiView.setMyLocationButtonState(true)
                                // The second argument is true only when the search destination is
                                // not the user's location.
                                uiView.moveCameraToShowUserLocation(userLatLng, !destinationIsCurrentLocation)
                            }
                            is LocationUnavailable ->
                                uiView.showUserLocationUnavailable()
                            is LocationPermissionDenied -> {
                                // A denial that is not permanent shows nothing; only a permanent
                                // one offers the permission dialog with build info.
                                if (result.permanentlyDenied) {
                                    uiView.showLocationPermissionDialog(buildInfo)
                                }
                            }
                        }
                    }, { Timber.w(it) })
                // Only a successful result acts here; unavailable or denied locations are ignored
                // silently.
                OnRestartUserLocationSearchClick ->
                    subscribeUntilDetach(userLocationInteractor.observeLocation(), { result ->
                        if (result is Success) {
                            val location = result.location.toCoordinates()
                            val destinationData = DestinationData.MapPoint(DestinationType.USER_LOCATION, location)
                            // The current fix replaces just the destination of the stored params,
                            // as a USER_LOCATION map point, and the copy is written back.
                            val newSearchParams = searchPreferences.searchParams.get()
                                .copy(destinationData = destinationData)
                            searchPreferences.searchParams.set(newSearchParams)
                            // The gates screen opens without a back stack entry once the new
                            // params are saved.
                            searchRouter.appRouter.openScreen(GatesFragment(), addToBackstack = false)
                        }
                    }, { Timber.w(it) })
                is OnPoiZoneClick -> {
                    // A new selector component is built on every click from the map router's app
                    // router, interactor and schedulers. The fragment then opens in a modal bottom
                    // sheet titled from string resources.
                    val component = DaggerPoiZoneSelectorComponent(
                        mapRouter.appRouter,
                        mapRouter.poiZoneSelectorInteractor,
                        mapRouter.rxSchedulers
                    )
                    val fragment = PoiZoneSelectorFragment.create(component)
                    mapRouter.appRouter.openModalBottomSheet(
                        fragment,
                        mapRouter.strings.getString(R.string.hl_poi_zone_selector_title)
                    )
                }
            }
        }, { Timber.w(it) })
    }

    override fun detachView() {
        // The map router's disposables are cleared before the base class detaches the view and
        // ends the subscriptions made here.
        mapRouter.disposables.clear()
        super.detachView()
    }
}
