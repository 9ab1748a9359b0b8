/*
 * Lets the user pick a point by panning a map, where the camera target is the chosen location. The
 * location comes from saved instance state in onCreate, or else from the presenter's
 * bindInitialLocation, and onMapReady requires one of them to have set it. Camera moves keep the
 * field current, the apply button sends the live camera target through viewActions, and back press
 * sends a cancel action. MapView lifecycle calls are forwarded from the fragment's own lifecycle
 * methods.
 */
package com.calbelor.feature.locationpicker

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import cyvatix.common.navigation.OnBackPressHandler
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import com.calbelor.R
import com.calbelor.feature.locationpicker.LocationPickerView.ViewAction
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.view.hotel.hasLocationPermission
import com.ixdelia.maps.utils.setDefaultUiMode
import com.calbelor.utils.setDetailedMapStyle
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.maps.CameraUpdateFactory
import com.ixdelia.maps.JetMap
import com.ixdelia.maps.OnMapReadyCallback
import com.ixdelia.maps.model.CameraPosition
import com.ixdelia.maps.model.LatLng
import kotlinx.android.synthetic.main.hl_fragment_search_form_location_picker.*

class LocationPickerFragment :
    BaseMvpFragment(),
    LocationPickerView,
    OnBackPressHandler,
    OnMapReadyCallback {

    // The presenter subscribes to this relay; a PublishRelay does not replay, so an action
    // accepted before that subscription is lost.
    override val viewActions = PublishRelay.create<ViewAction>()

    lateinit var dependencies: LocationPickerFeatureDependencies

    // Component is kept in a ViewModel-backed holder so it survives configuration changes
    private val component: LocationPickerFeatureComponent by NonConfigurationInstanceLazy(
        { DaggerLocationPickerFeatureComponent.factory().create(dependencies) },
        createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore })
    )

    // Starts false and changes only in onStart when availability differs; it decides whether the
    // apply button and location icon are shown.
    private var isMapAvailable = false
    private var map: JetMap? = null
    private var location: LatLng? = null

    @LayoutRes
    override fun getLayoutId() = R.layout.hl_fragment_search_form_location_picker

    override fun createPresenter() = component.presenter()

    // Emits a cancel action on every back press before returning false.
    override fun onBackPressedHandled(): Boolean {
        viewActions.accept(ViewAction.OnCancelled)
        return false
    }

    override fun bindInitialLocation(initialLocation: LatLng) {
        // Only fills an empty field, so a position restored in onCreate or updated by camera moves
        // is not overwritten when the presenter binds again.
        if (location == null) {
            location = initialLocation
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast yields null when there is no saved state or the key is absent.
        location = savedInstanceState?.getParcelable<Parcelable>(KEY_POSITION) as? LatLng
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapView.onCreate(savedInstanceState)
        // onStart requests the map again if availability changes later.
        if (mapView.isMapAvailable()) {
            mapView.getMapAsync(this)
        }
        // Hidden while keeping its layout space until setUpMapDependentUi decides on visibility.
        applyBtn.isInvisible = true
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
        val hasMap = mapView.isMapAvailable()
        // For example, a first onStart with a map available flips false to true, requests the map
        // and shows the button; a later onStart with no change skips this block.
        if (isMapAvailable != hasMap) {
            isMapAvailable = hasMap
            if (hasMap) {
                mapView.getMapAsync(this)
            } else {
                // Clearing the reference makes the apply click emit nothing.
                map = null
            }
            setUpMapDependentUi()
        }
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onStop() {
        super.onStop()
        mapView.onStop()
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(map: JetMap) {
        this.map = map
        setUpMapDependentUi()
        map.setDefaultUiMode()
        map.setDetailedMapStyle(requireContext())
        // Throws if neither saved state nor bindInitialLocation supplied a location; opens at zoom
        // 12.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(requireNotNull(location), 12f))
        map.setOnCameraChangeListener(object : JetMap.OnCameraChangeListener {
            override fun onCameraChange(position: CameraPosition) {
                // Keeps the field in step with panning, so onSaveInstanceState stores where the
                // user left the camera.
                location = position.target
            }
        })
        // The permission check here is why the lint warning is suppressed.
        if (context.hasLocationPermission()) {
            map.isMyLocationEnabled = true
        }
        setUpMapDependentUi()
    }

    private fun setUpMapDependentUi() {
        applyBtn.isVisible = isMapAvailable
        locationIcon.isVisible = isMapAvailable
        if (isMapAvailable) {
            applyBtn.setOnClickListener(
                object : MonkeySafeClickListener() {
                    override fun onSafeClick(v: View) {
                        // Reads the camera target at click time, not the location field.
                        map?.let { viewActions.accept(ViewAction.OnLocationChosen(it.cameraPosition.target)) }
                    }
                })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Turns off my-location before the map view is destroyed.
        map?.apply {
            if (isMyLocationEnabled) {
                isMyLocationEnabled = false
            }
        }
        mapView.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        mapView.onSaveInstanceState(outState)
        // May store null, which onCreate then reads back as no location.
        outState.putParcelable(KEY_POSITION, location)
    }

    companion object {
        private const val KEY_POSITION = "saved_position"
    }
}
