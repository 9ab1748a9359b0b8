/*
 * Shows the root search screen: a nested SearchFormFragment above either a map marker or a city
 * image, depending on the destination. The presenter pushes SearchParams into bindTo. When
 * background images are enabled, city destinations fill the city views and other destinations go
 * to bindMap. If the map is not ready yet, the destination waits in cachedMapPointData until
 * onMapReady hands it to showCachedMapPoint. The last drawn location and type let bindMap skip
 * redraws; onDestroyView clears them. The Dagger component and child fragment states outlive view
 * recreation through NonConfigurationInstanceLazy and the InitialSearchFormSnapshot from
 * takeSnapshot and restoreStateFromSnapshot.
 */
package com.calbelor.ui.screen.searchform.root

import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import com.calbelor.R
import com.calbelor.api.model.Coordinates
import com.calbelor.dependencies.searchFormFeatureDependencies
import com.calbelor.sdk.model.SearchParams
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.sdk.model.params.DestinationType
import com.calbelor.ui.dialog.afterMeasured
import com.calbelor.ui.screen.map.BaseMapMvpFragment
import com.calbelor.ui.screen.searchform.nested.SearchFormFragment
import com.calbelor.ui.screen.searchform.nested.SearchFormFragment.ExternalAction
import com.calbelor.ui.utils.UiMetrics
import com.calbelor.ui.view.hotel.dpToPx
import com.calbelor.ui.view.hotel.isLandscape
import com.calbelor.ui.view.hotel.isTablet
import com.calbelor.utils.kotlin.fromVectorDrawable
import com.calbelor.utils.kotlin.restoreChildSnapshots
import com.calbelor.utils.setDetailedMapStyle
import com.calbelor.utils.kotlin.takeChildSnapshots
import com.calbelor.utils.kotlin.toLatLng
import com.ixdelia.maps.CameraUpdate
import com.ixdelia.maps.CameraUpdateFactory
import com.ixdelia.maps.JetMap
import com.ixdelia.maps.model.BitmapDescriptorFactory
import com.ixdelia.maps.model.LatLng
import com.ixdelia.maps.model.MarkerOptions
import com.ixdelia.utils.BuildInfo.AppType
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.hl_fragment_root_search_form.*
import timber.log.Timber
import kotlin.LazyThreadSafetyMode

class RootSearchFormFragment :
    BaseMapMvpFragment(),
    RootSearchFormMvpView {

    /**
     * The component is built lazily from dependencies and kept in a fragment-scoped
     * NonConfigurationInstanceHolder, so dependencies must be assigned before component is first
     * read; a forcedValue set from a snapshot takes the place of a newly built one.
     */
    private val nonConfigurationInstanceDelegate = NonConfigurationInstanceLazy<RootSearchFormFeatureComponent>(
        { DaggerRootSearchFormFeatureComponent(dependencies) },
        viewModels<NonConfigurationInstanceHolder>()
    )

    val component: RootSearchFormFeatureComponent by nonConfigurationInstanceDelegate

    /**
     * Zero means no city is bound; bindTo compares city ids with it so the same city is not
     * rebound.
     */
    private var currentCityId = 0
    /**
     * Holds a non-city destination that arrived before the map was ready; only the latest one is
     * kept.
     */
    private var cachedMapPointData: DestinationData? = null
    /**
     * Read once in onViewCreated and then cleared.
     */
    var autoStartAction: AutoStartAction? = null

    lateinit var dependencies: RootSearchFormFeatureDependencies

    /**
     * Resolved from the component on first access, so it needs the component to be available; it
     * picks the layout and switches background-image mode, which only the CALBELOR app type uses.
     */
    private val appType by lazy(LazyThreadSafetyMode.NONE) { component.buildInfo().appType }
    private val isBackgroundImageEnabled by lazy(LazyThreadSafetyMode.NONE) { appType == AppType.CALBELOR }

    private var lastLocation: Coordinates? = null
    private var lastDestinationType: DestinationType? = null

    /**
     * Returns early for an unchanged location and type, so repeated bindTo calls with the same
     * destination do not clear and redraw the marker or move the camera.
     */
    private fun bindMap(map: JetMap, location: Coordinates, type: DestinationType) {
        if (location == lastLocation && type == lastDestinationType) return
        lastLocation = location
        lastDestinationType = type

        map.original.clear()
        val point = location.toLatLng()

        val icon = when (type) {
            DestinationType.LOCATION_POI -> BitmapDescriptorFactory.fromVectorDrawable(requireContext(), R.drawable.hl_ic_location_poi)
            DestinationType.LOCATION_AIRPORT -> BitmapDescriptorFactory.fromVectorDrawable(requireContext(), R.drawable.hl_ic_location_station)
            DestinationType.CITY, DestinationType.HOTEL, DestinationType.USER_LOCATION -> BitmapDescriptorFactory.fromVectorDrawable(
                requireContext(),
                R.drawable.hl_ic_location_pin
            )
            else -> null
        }
        // A vertical anchor of 0.94 puts the coordinate near the bottom edge of the icon; airport
        // icons and other types are centred on it.
        val iconAnchor = when (type) {
            DestinationType.LOCATION_POI, DestinationType.CITY, DestinationType.HOTEL, DestinationType.USER_LOCATION -> 0.5f to 0.94f
            else -> 0.5f to 0.5f
        }

        // Types without an icon leave marker null and add nothing; requireNotNull throws if the
        // map returns no marker.
        val marker = icon?.let {
            requireNotNull(
                map.addMarker(
                    MarkerOptions()
                        .icon(it)
                        .position(point)
                        .anchor(iconAnchor.first, iconAnchor.second)
                )
            )
        }

        // The user-location marker starts fully transparent and is faded in by the animator with a
        // delay of 700.
        if (type == DestinationType.USER_LOCATION) {
            marker?.alpha = 0f
            SearchFormUserLocationMarkerAnimator(resources, marker).animateAppearing(delay = 700L)
        }
        // Zoom 13 is used for the listed types and 12 for any other.
        val zoom: Float = when (type) {
            DestinationType.LOCATION_POI, DestinationType.LOCATION_AIRPORT, DestinationType.CITY, DestinationType.HOTEL, DestinationType.USER_LOCATION -> 13f
            else -> 12f
        }
        map.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                point,
                zoom,
            )
        )
        // On tablets or in landscape a second camera move shifts the marker above the search form.
        // That shift reads mapView().height, so with a zero height it waits for measurement; the
        // subscription is disposed when the fragment is destroyed.
        if (context.isTablet() || context.isLandscape()) {
            if (mapView().height == 0) {
                mapView().afterMeasured()
                        .subscribeBy(
                                onError = Timber::w,
                        ) {
                            map.moveCamera(
                                    createCameraUpdateToShowMarkerAboveSearchForm(map, point, zoom)
                            )
                        }.keepUntilDestroy()
            } else {
                map.moveCamera(
                        createCameraUpdateToShowMarkerAboveSearchForm(map, point, zoom)
                )
            }
        }
        // A map destination shows the map group and hides the city views.
        mapGroup?.isVisible = true
        cityGroup?.isVisible = false
    }

    // Shifts the camera so that the marker stays visible above the search form
    private fun createCameraUpdateToShowMarkerAboveSearchForm(map: JetMap, point: LatLng, zoom: Float): CameraUpdate {
        // The projection reflects the camera that bindMap has just moved, so that move has to come
        // first for the marker's screen point to be correct.
        val projection = map.projection
        val searchFormFragment = childFragmentManager.findFragmentById(R.id.searchFormContainer) as? SearchFormFragment
        val searchFormViewLocation = IntArray(2)
        // Throws if no SearchFormFragment sits in the container or its view is not created yet.
        checkNotNull(searchFormFragment).requireView().getLocationOnScreen(searchFormViewLocation)
        val searchFormYOnScreen = searchFormViewLocation[1]
        // Worked example with integer division: a form top at 800 px and a status bar of 48 px
        // give 400 + 24 = 424; a map height of 1200 gives a centre of 600 and a delta of 176.
        val deltaToHideSearchForm = searchFormYOnScreen / 2
        val correctlyPositionedMarkerDeltaY =
            deltaToHideSearchForm + UiMetrics(requireContext()).statusBarHeight / 2
        val mapCenterY = mapView().height / 2
        val delta = mapCenterY - correctlyPositionedMarkerDeltaY
        val markerScreenPoint = projection.toScreenLocation(point)!!
        // The new centre lies delta pixels below the marker, so the marker ends up delta pixels
        // above the map centre, 176 px in the example.
        val newCameraCenter = projection.fromScreenLocation(
            Point(
                markerScreenPoint.x,
                markerScreenPoint.y + delta
            )
        )
        return CameraUpdateFactory.newLatLngZoom(newCameraCenter, zoom)
    }

    override fun createPresenter() = component.presenter()

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (snapshot as InitialSearchFormSnapshot?)?.let {
            // A snapshot from the base class restores the kept component and child states before
            // the children are restored and the layout is inflated.
            nonConfigurationInstanceDelegate.forcedValue = it.component
            childSnapshots = it.childSnapshots
        }

        restoreChildSnapshots(childSnapshots)
        return inflater.inflate(
            if (appType == AppType.CYVATIX || appType == AppType.IXDELIA) {
                R.layout.hl_as_fragment_root_search_form
            } else {
                R.layout.hl_fragment_root_search_form
            },
            parent,
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The new view has an empty map and fresh city views, so these resets make the next bindTo
        // draw everything again, even for an unchanged destination.
        lastLocation = null
        lastDestinationType = null
        currentCityId = 0
    }

    override fun onMapReady(map: JetMap) {
        super.onMapReady(map)
        map.setDetailedMapStyle(requireContext())
        // Adds a 16 dp bottom padding to the map.
        map.setPadding(0, 0, 0, requireContext().dpToPx(16))
        cachedMapPointData?.let {
            // The cached point is shown only after the map view has been measured.
            if (mapView().height == 0) {
                mapView().afterMeasured()
                        .subscribeBy(
                                onError = Timber::w,
                        ) { showCachedMapPoint() }.keepUntilDestroy()
            } else {
                showCachedMapPoint()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.window?.setSoftInputMode(SOFT_INPUT_ADJUST_PAN)
        setMapView(jetMap)
        super.onViewCreated(view, savedInstanceState)
        // Only on first creation; after a state restore, the fragment manager brings back the
        // existing child.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.searchFormContainer,
                    SearchFormFragment().apply {
                        this.dependencies = searchFormFeatureDependencies(null)
                    }
                )
                .commit()
        }

        // In background-image mode, taps on the overlay or the city image ask the child form to
        // open the destination picker, and the city name is pushed down by the status bar height;
        // otherwise the whole view is padded instead.
        if (isBackgroundImageEnabled) {
            mapOverlay?.setOnClickListener(object : MonkeySafeClickListener() {
                        override fun onSafeClick(v: View) {
                            (childFragmentManager.findFragmentById(R.id.searchFormContainer) as? SearchFormFragment)?.handleExternalAction(
                                ExternalAction.REQUEST_DESTINATION_PICKER
                            )
                        }
                    })
            cityImageView?.setOnClickListener(object : MonkeySafeClickListener() {
                        override fun onSafeClick(v: View) {
                            (childFragmentManager.findFragmentById(R.id.searchFormContainer) as? SearchFormFragment)?.handleExternalAction(
                                ExternalAction.REQUEST_DESTINATION_PICKER
                            )
                        }
                    })
            cityNameView?.let { cityNameView ->
                val top = UiMetrics(cityNameView.context).statusBarHeight
                val params = cityNameView.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(params.leftMargin, params.topMargin + top, params.rightMargin, params.bottomMargin)
            }
        } else {
            val top = UiMetrics(view.context).statusBarHeight
            view.updatePadding(top = view.paddingTop + top)
        }

        // Runs the pending commit so the child added above is attached before autoStartAction is
        // forwarded to it.
        childFragmentManager.executePendingTransactions()

        autoStartAction?.let {
            // Sent once: a recreated view must not start the location search again.
            autoStartAction = null
            when (it) {
                AutoStartAction.NONE -> Unit
                AutoStartAction.MY_LOCATION -> (childFragmentManager.findFragmentById(R.id.searchFormContainer) as? SearchFormFragment)?.handleExternalAction(
                    ExternalAction.REQUEST_MY_LOCATION
                )
            }
        }

        tvHotelsPromoText?.text =
            getString(R.string.hl_search_form_promo, component.buildInfo().appName)
    }

    /**
     * Child states taken from a snapshot; they are reused by takeSnapshot while the fragment is
     * not added.
     */
    private var childSnapshots: Map<String, Any?> = mapOf()

    override fun restoreStateFromSnapshot(snapshot: Any) {
        snapshot as InitialSearchFormSnapshot
        nonConfigurationInstanceDelegate.forcedValue = snapshot.component
        childSnapshots = snapshot.childSnapshots
    }

    private fun showCachedMapPoint() {
        // Returns without clearing the cache if the map is still missing, so a later onMapReady
        // can draw it.
        val map = map ?: return
        val cachedMapPointData = cachedMapPointData ?: return
        bindMap(map, cachedMapPointData.location, cachedMapPointData.type)
        this.cachedMapPointData = null
    }

    override fun bindTo(data: SearchParams) {
        // The promo logo is set before the early return, so it is updated for every app type.
        val iconId = if (data.destinationData.metaSearchRequired) {
            R.drawable.hl_ic_as_logo
        } else {
            R.drawable.hl_ic_booking_com_logo
        }
        ivPromoLogo?.setImageResource(iconId)
        if (!isBackgroundImageEnabled) return

        when (val destinationData = data.destinationData) {
            is DestinationData.City -> {
                val city = destinationData.city
                mapGroup?.isVisible = false
                cityGroup?.isVisible = true

                // Recording CITY here means a later map destination of another type fails
                // bindMap's skip check, so the map group is shown again.
                lastDestinationType = DestinationType.CITY

                if (currentCityId != city.id) {
                    currentCityId = city.id
                    cityNameView?.bindTo(city.name)
                    cityImageView?.bindTo(city.code)
                    cityParentNamesView?.text = city.parentNames
                    // Alpha 0 hides empty parent names while the view keeps its place in the
                    // layout.
                    cityParentNamesView?.alpha = if (city.parentNames.isNotEmpty()) 1f else 0f
                }
            }
            else -> {
                val map = map
                if (map != null) {
                    bindMap(map, destinationData.location, destinationData.type)
                } else {
                    // Without a map the destination waits here, and a later call replaces it.
                    cachedMapPointData = destinationData
                }
            }
        }
    }

    data class InitialSearchFormSnapshot(val component: RootSearchFormFeatureComponent, val childSnapshots: Map<String, Any?>)

    /**
     * While added, fresh child states are collected; otherwise the previously held ones are
     * carried forward.
     */
    override fun takeSnapshot(): Any? {
        return InitialSearchFormSnapshot(
            component,
            if (isAdded) takeChildSnapshots() else childSnapshots
        )
    }

    companion object
}
