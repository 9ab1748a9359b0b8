/*
 * Hosts a JetMapView as the fragment's whole content view and forwards each fragment lifecycle
 * callback to it. The map object arrives asynchronously in onMapReady and is requested only while
 * the view reports the map as available. Availability is rechecked on every start, and
 * onMapAvailabilityChanged fetches or drops the map when it flips. map() stays null until the
 * callback arrives and after teardown, while mapView() throws outside the onCreateView to
 * onDestroyView window.
 */
package com.calbelor.ui.screen.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixdelia.maps.JetMap
import com.ixdelia.maps.JetMapView
import com.ixdelia.maps.OnMapReadyCallback
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.mvp.MvpView

abstract class BaseMapMvpFragment<V : MvpView, P : MvpPresenter<in V>, S : Any> : BaseMvpFragment<V, P, S>(), OnMapReadyCallback {

    /**
     * Holds the last seen availability, which observeMapAvailability compares with the live value
     * from the view to detect a change.
     */
    var isMapAvailable = false
        private set

    private var mapView: JetMapView? = null
    private var map: JetMap? = null

    /**
     * requireNotNull throws IllegalArgumentException when this is called before onCreateView or
     * after onDestroyView.
     */
    protected fun mapView(): JetMapView = requireNotNull(mapView) { "MapView not initialized" }

    protected fun map(): JetMap? = map

    protected fun setMapView(mapView: JetMapView) {
        this.mapView = mapView
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = JetMapView(checkNotNull(context))
        setMapView(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapView().onCreate(savedInstanceState)
        isMapAvailable = mapView().isMapAvailable
        if (isMapAvailable) {
            mapView().getMapAsync(this)
        }
    }

    override fun onStart() {
        super.onStart()
        mapView().onStart()
        // Example: if the map was unavailable at view creation but is available now, the cached
        // flag becomes true and the map is requested.
        observeMapAvailability()
    }

    override fun onResume() {
        super.onResume()
        mapView().onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView().onPause()
    }

    override fun onStop() {
        super.onStop()
        mapView().onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // My-location is switched off while map still refers to the live map, before the view is
        // destroyed and both references are cleared.
        disableMyLocationOnDestroyView()
        mapView().onDestroy()
        isMapAvailable = false
        mapView = null
        map = null
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView().onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Uses a null-safe call because state can be saved after onDestroyView has already cleared
        // mapView.
        mapView?.onSaveInstanceState(outState)
    }

    override fun onMapReady(map: JetMap) {
        this.map = map
    }

    open fun onMapAvailabilityChanged(isMapAvailable: Boolean) {
        if (isMapAvailable) {
            mapView().getMapAsync(this)
        } else {
            // Dropping the stale map makes map() return null while the map is unavailable.
            map = null
        }
    }

    private fun observeMapAvailability() {
        val isMapAvailable = mapView().isMapAvailable
        if (this.isMapAvailable != isMapAvailable) {
            this.isMapAvailable = isMapAvailable
            onMapAvailabilityChanged(isMapAvailable)
        }
    }

    private fun disableMyLocationOnDestroyView() {
        if (map != null) {
            if (map!!.isMyLocationEnabled) {
                map!!.isMyLocationEnabled = false
            }
        }
    }
}
