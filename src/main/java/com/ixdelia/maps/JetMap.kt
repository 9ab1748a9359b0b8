/*
 * Wraps a GoogleMap so callers use this package's camera, marker, polygon and coordinate types:
 * arguments are unwrapped through their original property, calls go to the Google map, and results
 * or listener arguments are wrapped again. Most calls turn a RemoteException into an unchecked
 * RuntimeRemoteException. Listener setters adapt this package's interfaces into Google listeners,
 * each replacing what that setter registered before, and getters build a new wrapper on every
 * read.
 */
package com.ixdelia.maps

import android.os.RemoteException
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.ixdelia.maps.model.CameraPosition
import com.ixdelia.maps.model.LatLng
import com.ixdelia.maps.model.Marker
import com.ixdelia.maps.model.MarkerOptions
import com.ixdelia.maps.model.Polygon
import com.ixdelia.maps.model.PolygonOptions

class JetMap(
    val original: GoogleMap
) {
    /**
     * Fired only when the camera comes to rest, through the idle listener set in
     * setOnCameraChangeListener.
     */
    fun interface OnCameraChangeListener {
        fun onCameraChange(cameraPosition: CameraPosition)
    }

    fun interface OnCameraMoveListener {
        fun onCameraMove()
    }

    interface CancelableCallback {
        fun onCancel()
        fun onFinish()
    }

    /**
     * Forwards Google's cancel and finish calls one-to-one to this package's callback.
     */
    class OriginalCancelableCallback(
        val callback: CancelableCallback
    ) : GoogleMap.CancelableCallback {
        override fun onCancel() = callback.onCancel()
        override fun onFinish() = callback.onFinish()
    }

    fun interface OnMapClickListener {
        fun onMapClick(latLng: LatLng)
    }

    interface OnMapLoadedCallback {
        fun onMapLoaded()
    }

    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    fun addMarker(options: MarkerOptions): Marker? {
        val marker = try {
            original.addMarker(options.original)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        // A null result from the Google map stays null; otherwise the marker is wrapped.
        return marker?.let { Marker(it) }
    }

    fun animateCamera(update: CameraUpdate) {
        try {
            original.animateCamera(update.original)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    fun animateCamera(update: CameraUpdate, durationMs: Int, callback: CancelableCallback?) {
        // A null callback passes null on, so no cancel or finish is reported; durationMs sets the
        // animation length in milliseconds.
        original.animateCamera(update.original, durationMs, callback?.let(::OriginalCancelableCallback))
    }

    fun addPolygon(options: PolygonOptions): Polygon = Polygon(original.addPolygon(options.original))

    /**
     * Reports on every camera movement, while the camera moves.
     */
    fun setOnCameraMoveListener(listener: OnCameraMoveListener) {
        try {
            original.setOnCameraMoveListener { listener.onCameraMove() }
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    fun setOnMapClickListener(listener: OnMapClickListener?) {
        // Passing null clears the click listener; each click wraps the Google coordinate in this
        // package's LatLng.
        original.setOnMapClickListener(listener?.let { GoogleMap.OnMapClickListener { latLng -> it.onMapClick(LatLng(latLng)) } })
    }

    fun setOnMapLoadedCallback(callback: OnMapLoadedCallback?) {
        original.setOnMapLoadedCallback(callback?.let { GoogleMap.OnMapLoadedCallback { it.onMapLoaded() } })
    }

    val cameraPosition: CameraPosition get() {
        val cameraPosition = try {
            original.cameraPosition
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        return CameraPosition(cameraPosition)
    }

    /**
     * The projection is a snapshot of the camera at this read and does not follow later moves, so
     * read it again after the camera changes.
     */
    val projection: Projection get() {
        val projection = try {
            original.projection
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        return Projection(projection)
    }

    val uiSettings: UiSettings get() {
        val uiSettings = try {
            // The map creates its settings once, so repeated calls share one settings object.
            original.uiSettings
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        return UiSettings(uiSettings)
    }

    /**
     * Turning this on needs a granted location permission, or the Google map throws
     * SecurityException.
     */
    var isMyLocationEnabled: Boolean
        get() {
            try {
                return original.isMyLocationEnabled
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        set(value) {
            try {
                original.setMyLocationEnabled(value)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }

    fun moveCamera(update: CameraUpdate) {
        try {
            original.moveCamera(update.original)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }


    fun setOnCameraChangeListener(listener: OnCameraChangeListener) {
        val idleListener = object : GoogleMap.OnCameraIdleListener {
            // Reads cameraPosition when the camera stops, so the listener gets the resting
            // position; this takes the map's idle-listener slot, replacing any other idle
            // listener.
            override fun onCameraIdle() = listener.onCameraChange(cameraPosition)
        }
        try {
            original.setOnCameraIdleListener(idleListener)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Each click gets a fresh Marker wrapper; returning true stops the map's default of centring
     * on the marker and opening its info window.
     */
    fun setOnMarkerClickListener(listener: OnMarkerClickListener) {
        val clickListener = object : GoogleMap.OnMarkerClickListener {
            // The listener's Boolean result goes back to the map unchanged.
            override fun onMarkerClick(marker: com.google.android.gms.maps.model.Marker) =
                listener.onMarkerClick(Marker(marker))
        }
        try {
            original.setOnMarkerClickListener(clickListener)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Values are pixels; they inset the map's controls and move the camera's centre point, e.g.
     * top 100 on a 1000 px tall map centres the target at 550 px.
     */
    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        try {
            original.setPadding(left, top, right, bottom)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }
}
