/*
 * Lets the user pick a destination by panning a map and pressing apply. The camera starts centred
 * on the destination location held by the search-form interactor. Pressing apply pushes the camera
 * centre as Coordinates into a relay that the presenter subscribes to. The starting point comes
 * from the fragment arguments filled in by create, or from saved state after recreation, and every
 * camera move updates it so it can be saved again. The component is carried across view recreation
 * in a Snapshot and is otherwise injected. The apply button and location icon show only while the
 * map is available.
 */
package com.calbelor.ui.screen.searchform.nested.destination.location

import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import com.calbelor.api.model.Coordinates
import com.calbelor.core.R
import com.calbelor.maps.CameraUpdateFactory
import com.calbelor.maps.JetMap
import com.calbelor.maps.JetMapView
import com.calbelor.maps.model.CameraPosition
import com.calbelor.maps.utils.setDefaultUiMode
import com.calbelor.maps.utils.toLatLng
import com.calbelor.ui.screen.common.BaseMapMvpFragment
import com.calbelor.utils.AndroidUtils
import com.calbelor.utils.kotlin.toCoordinates
import com.calbelor.utils.kotlin.toLocation
import com.jakewharton.rxrelay2.PublishRelay
import cyvatix.common.ui.util.MonkeySafeClickListener

import io.reactivex.Observable

class LocationPickerFragment :
    BaseMapMvpFragment<LocationPickerView, LocationPickerPresenter, LocationPickerFragment.Snapshot>(),
    LocationPickerView {

    companion object {
        /**
         * Build the fragment through this factory or restore it from a snapshot, because component
         * is lateinit and createPresenter reads it.
         */
        fun create(component: LocationPickerComponent): LocationPickerFragment {
            return LocationPickerFragment().apply {
                this.component = component
                // Seeds the arguments with the interactor's current destination location, which
                // onCreate reads when there is no saved state.
                fillArgs(
                    coordinates = component
                        .dataInteractor()
                        .latestData
                        .destinationData
                        .location,
                )
            }
        }
    }

    private lateinit var component: LocationPickerComponent
    /**
     * A PublishRelay does not replay, so a pick is delivered only if the presenter is already
     * subscribed.
     */
    private val locationRelay = PublishRelay.create<Coordinates>()
    /**
     * Holds the point the camera is centred on; camera moves overwrite it, and onSaveInstanceState
     * stores it under "location".
     */
    private lateinit var location: Location

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes precedence over the initial arguments
        location = if (savedInstanceState != null) {
            // If the "location" key is missing, checkNotNull throws IllegalStateException.
            checkNotNull(savedInstanceState.getParcelable<Location>("location"))
        } else {
            checkNotNull(arguments?.getParcelable<Location>("location"))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A non-null snapshot means the component survived view recreation, so it is restored
        // rather than injected again.
        val snapshot = getSnapshot()
        if (snapshot != null) {
            restoreStateFromSnapshot(snapshot)
        } else {
            injectDependencies()
        }
        return inflater.inflate(
            R.layout.hl_fragment_search_form_location_picker,
            container,
            false,
        ).apply {
            // Hands the inflated map view to the base class, which drives onMapReady and
            // onMapAvailabilityChanged.
            setMapView(findViewById<JetMapView>(R.id.mapView))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hidden until map availability is known; INVISIBLE keeps the button's layout space.
        requireView().findViewById<TextView>(R.id.applyBtn).visibility = View.INVISIBLE
    }

    override fun onMapAvailabilityChanged(isAvailable: Boolean) {
        super.onMapAvailabilityChanged(isAvailable)
        setUpMapDependentUi()
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(map: JetMap) {
        // setUpMap refreshes the map-dependent UI, then the camera moves to the starting point.
        // The my-location layer is enabled only after the permission check, which is why the lint
        // warning is suppressed.
        super.onMapReady(map)

        setUpMap(map)
        moveCameraToInitialPoint()
        if (AndroidUtils.hasLocationPermission(context)) {
            map.isMyLocationEnabled = true
        }
        setUpMapDependentUi()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("location", location)
        super.onSaveInstanceState(outState)
    }

    override fun observePickedLocation(): Observable<Coordinates> {
        return locationRelay
    }

    override fun createPresenter(): LocationPickerPresenter {
        return component.presenter()
    }

    override fun takeSnapshot(): Snapshot {
        return Snapshot(component)
    }

    override fun restoreStateFromSnapshot(snapshot: Snapshot) {
        component = snapshot.component
    }

    private fun setUpMapDependentUi() {
        // The isVisible setter switches between VISIBLE and GONE, unlike the INVISIBLE set in
        // onViewCreated.
        requireView().findViewById<TextView>(R.id.applyBtn).isVisible = isMapAvailable()
        requireView().findViewById<ImageView>(R.id.locationIcon).isVisible = isMapAvailable()
        // The click listener is attached only while the map is available, and each call replaces
        // the previous listener.
        if (isMapAvailable()) {
            setUpApplyBtnClickListener()
        }
    }

    private fun moveCameraToInitialPoint() {
        map()?.apply {
            // Zoom level 12 around the starting point; for example, coordinates restored from
            // saved state put the camera back where the user last panned.
            moveCamera(CameraUpdateFactory.newLatLngZoom(location.toLatLng(), 12f))
            setOnCameraChangeListener(object : JetMap.OnCameraChangeListener {
                override fun onCameraChange(position: CameraPosition) {
                    // Keeps the field in step with panning, so a configuration change reopens the
                    // map at the last viewed point rather than the original destination.
                    location = position.target.toLocation()
                }
            })
        }
    }

    private fun setUpMap(map: JetMap) {
        setUpMapDependentUi()
        map.setDefaultUiMode()
    }

    private fun setUpApplyBtnClickListener() {
        requireView().findViewById<TextView>(R.id.applyBtn).setOnClickListener(
            object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    map()?.let {
                        // Reads the live camera target, not the location field, so the emitted
                        // point is exactly what is centred at click time.
                        choosePointAndReturn(it.cameraPosition.target.toLocation())
                    }
                }
            }
        )
    }

    private fun fillArgs(coordinates: Coordinates) {
        // The "location" key must match the one read in onCreate and written in
        // onSaveInstanceState.
        arguments = bundleOf(
            "location" to coordinates.toLocation(),
        )
    }

    private fun choosePointAndReturn(location: Location) {
        locationRelay.accept(location.toCoordinates())
    }

    /**
     * Carries only the component, so the same presenter source is reused after the view is
     * recreated.
     */
    data class Snapshot(val component: LocationPickerComponent)
}
