/*
 * Abstract map fragment that creates a JetMapView as its content and forwards fragment lifecycle
 * calls to it. In onViewCreated it calls onCreate on the view and requests the JetMap
 * asynchronously when the map is available. In onStart it checks availability again and notifies
 * subclasses only on a change. onDestroyView tears the map down and clears both references.
 */
package com.calbelor.ui.screen.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.mvp.MvpView
import com.calbelor.ui.fragment.BaseMvpFragment
import com.ixdelia.maps.JetMap
import com.ixdelia.maps.JetMapView
import com.ixdelia.maps.OnMapReadyCallback

abstract class BaseMapMvpFragment :
  BaseMvpFragment(), OnMapReadyCallback {

  var map: JetMap? = null

  private var mapView: JetMapView? = null

  /**
   * Throws IllegalStateException before onCreateView has run or after onDestroyView has cleared
   * the view.
   */
  fun mapView(): JetMapView = requireNotNull(mapView) { "MapView not initialized" }

  var isMapAvailable = false

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return JetMapView(requireContext()).also { setMapView(it) }
  }

  @CallSuper
  override fun onDestroyView() {
    super.onDestroyView()
    // My-location is switched off before the view is destroyed, and only when it is on.
    if (map?.isMyLocationEnabled == true) {
      map?.isMyLocationEnabled = false
    }

    mapView().onDestroy()
    isMapAvailable = false
    mapView = null
    map = null
  }

  @CallSuper
  override fun onLowMemory() {
    super.onLowMemory()
    // A safe call is used because this can run while no view exists.
    mapView?.onLowMemory()
  }

  /**
   * Subclasses may override this. Becoming available requests the map, and becoming unavailable
   * drops the map reference.
   */
  open fun onMapAvailabilityChanged(isAvailable: Boolean) {
    if (isAvailable) {
      mapView().getMapAsync(this)
    } else {
      map = null
    }
  }

  override fun onMapReady(map: JetMap) {
    this.map = map
  }

  @CallSuper
  override fun onPause() {
    super.onPause()
    mapView().onPause()
  }

  @CallSuper
  override fun onResume() {
    super.onResume()
    mapView().onResume()
  }

  /**
   * A safe call is used because state may be saved after the view has been cleared.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    mapView?.onSaveInstanceState(outState)
  }

  @CallSuper
  override fun onStart() {
    super.onStart()
    mapView().onStart()

    val isAvailable = mapView().isMapAvailable()
    // For example, if the map was false in onViewCreated and is true here,
    // onMapAvailabilityChanged(true) runs and calls getMapAsync.
    if (isMapAvailable != isAvailable) {
      isMapAvailable = isAvailable
      onMapAvailabilityChanged(isAvailable)
    }
  }

  @CallSuper
  override fun onStop() {
    super.onStop()
    mapView().onStop()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    mapView().onCreate(savedInstanceState)

    // The first value is set without calling onMapAvailabilityChanged, so the map request is made
    // directly here.
    isMapAvailable = mapView().isMapAvailable()
    if (isMapAvailable) {
      mapView().getMapAsync(this)
    }
  }

  fun setMapView(mapView: JetMapView) {
    this.mapView = mapView
  }
}
