/*
 * Embeds a lite-mode map view into a container, styles the map once it is ready, and publishes it
 * through a relay only after the view has been laid out. Callers must call addMapTo first, because
 * it sets mapView and starts the asynchronous load. After that, subscribers of observeMapStream
 * receive the configured map, and moveCamera acts on it. The window attach and detach hooks
 * forward start/resume and pause/stop to the same view.
 */
package com.calbelor.ui.screen.hotel

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.calbelor.api.model.Coordinates
import com.calbelor.ui.screen.hotel.main.segment.location.marker.MarkerViewModel
import com.calbelor.utils.setDetailedMapStyle
import com.ixdelia.maps.utils.setImmutableUiMode
import com.calbelor.utils.kotlin.toLatLng
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.maps.CameraUpdateFactory
import com.ixdelia.maps.JetMap
import com.ixdelia.maps.JetMapView
import com.ixdelia.maps.MapOptions
import com.ixdelia.maps.OnMapReadyCallback
import com.ixdelia.maps.model.BitmapDescriptorFactory
import com.ixdelia.maps.model.MarkerOptions
import io.reactivex.Observable

class HotelMapController(
  val goodZoomLevel: Float = 12f,
  val bottomPadding: Int
) : OnMapReadyCallback {

  /**
   * Keeps the latest published map and replays it to late subscribers, so an observer that
   * subscribes after onMapReady still gets the map.
   */
  var mapStream: BehaviorRelay<JetMap>
  /**
   * Set only by addMapTo. onAttachedToWindow and onMapReady throw if they run before it is set.
   */
  lateinit var mapView: JetMapView

  init {
    mapStream = BehaviorRelay.create()
  }

  fun addMapTo(mapViewContainer: ViewGroup): JetMapView {
    val mapView = JetMapView(mapViewContainer.context, MapOptions().apply {
      original.liteMode(true)
      original.mapToolbarEnabled(false)
    })
    mapViewContainer.addView(mapView)
    this.mapView = mapView
    // Passes no saved state, so the view always starts fresh.
    mapView.onCreate(null)
    // Registers this controller as the ready callback, so onMapReady runs later with the same
    // mapView.
    mapView.getMapAsync(this)
    return mapView
  }

  fun addMarker(map: JetMap, model: MarkerViewModel) {
    val options = MarkerOptions().apply {
      position(model.location.toLatLng())
      original.icon(BitmapDescriptorFactory.fromResource(model.iconRes).original)
      // The anchor pair's values are converted to floats, e.g. (0, 1) becomes anchor(0f, 1f).
      anchor(model.anchor.first.toFloat(), model.anchor.second.toFloat())
    }
    map.addMarker(options)
  }

  fun moveCamera(location: Coordinates) {
    // The relay has no value until a map is published, so this call does nothing before then.
    mapStream.value?.moveCamera(
      CameraUpdateFactory.newLatLngZoom(
        location.toLatLng(),
        goodZoomLevel
      )
    )
  }

  fun observeMapStream(): Observable<JetMap> = mapStream

  fun onAttachedToWindow() {
    mapView.onStart()
    mapView.onResume()
  }

  fun onDetachedFromWindow() {
    runCatching {
      // runCatching swallows any exception here, including the one thrown when mapView was never
      // set.
      mapView.onPause()
      mapView.onStop()
    }
  }

  override fun onMapReady(map: JetMap) {
    map.setDetailedMapStyle(mapView.context)
    // Uses the same level as moveCamera, so the camera never zooms in further than the level it
    // centres a location at.
    map.original.setMaxZoomPreference(goodZoomLevel)
    map.setImmutableUiMode()
    // The bottom inset moves the visual centre of the map up by bottomPadding pixels.
    map.setPadding(0, 0, 0, bottomPadding)
    // Publish the map only once the view has been laid out
    if (ViewCompat.isLaidOut(mapView) && !mapView.isLayoutRequested) {
      mapStream.accept(map)
    } else {
      mapView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
          v: View, left: Int, top: Int, right: Int, bottom: Int,
          oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
          // Removing the listener first means the map is published on the first layout change
          // only.
          v.removeOnLayoutChangeListener(this)
          mapStream.accept(map)
        }
      })
    }
  }

}
