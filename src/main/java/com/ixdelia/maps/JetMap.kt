package com.ixdelia.maps

import android.os.RemoteException
import com.google.android.gms.internal.maps.zzt
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IProjectionDelegate
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.maps.zzb
import com.google.android.gms.maps.zzx
import com.ixdelia.maps.model.CameraPosition
import com.ixdelia.maps.model.LatLng
import com.ixdelia.maps.model.Marker
import com.ixdelia.maps.model.MarkerOptions

/**
 * Calls the map delegate directly, and every RemoteException it raises is rethrown as
 * RuntimeRemoteException.
 */
class JetMap(
    val original: GoogleMap
) {
    interface OnCameraChangeListener {
        fun onCameraChange(cameraPosition: CameraPosition?)
    }

    interface OnCameraMoveListener {
        fun onCameraMove()
    }

    interface CancelableCallback {
        fun onCancel()
        fun onFinish()
    }

    /**
     * Adapts CancelableCallback to the Play services interface, forwarding both events unchanged.
     */
    class OriginalCancelableCallback(
        val callback: CancelableCallback
    ) : GoogleMap.CancelableCallback {
        override fun onCancel() = callback.onCancel()
        override fun onFinish() = callback.onFinish()
    }

    interface OnMapClickListener {
        fun onMapClick(latLng: LatLng)
    }

    interface OnMapLoadedCallback {
        fun onMapLoaded()
    }

    interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker?): Boolean
    }

    /**
     * Returns null when the delegate yields no marker; otherwise wraps it first as a Play services
     * Marker, then as a JetMap Marker.
     */
    fun addMarker(options: MarkerOptions): Marker? {
        val marker = try {
            val delegate: zzt? = original.zzg.addMarker(options.original)
            if (delegate != null) com.google.android.gms.maps.model.Marker(delegate) else null
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        return marker?.let { Marker(it) }
    }

    /**
     * No CancelableCallback is passed, so callers are not told when the animation finishes or is
     * cancelled.
     */
    fun animateCamera(update: CameraUpdate) {
        try {
            original.zzg.animateCamera(update.original.zze)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Each call queries the delegate and builds a new wrapper.
     */
    fun getCameraPosition(): CameraPosition {
        val cameraPosition = try {
            original.zzg.cameraPosition
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        return CameraPosition(cameraPosition)
    }

    fun getProjection(): Projection {
        val projection = try {
            val delegate: IProjectionDelegate = original.zzg.projection
            com.google.android.gms.maps.Projection(delegate)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        return Projection(projection)
    }

    fun getUiSettings(): UiSettings {
        val uiSettings = try {
            // The wrapped settings are created once and cached on the map
            if (original.zzh == null) {
                val delegate: IUiSettingsDelegate = original.zzg.uiSettings
                original.zzh = com.google.android.gms.maps.UiSettings(delegate)
            }
            // Read after the null check, so repeated calls share one cached settings object.
            original.zzh
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        // The outer wrapper is new on every call, but it wraps the shared cached settings.
        return UiSettings(uiSettings)
    }

    fun isMyLocationEnabled(): Boolean {
        try {
            return original.zzg.isMyLocationEnabled
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    fun moveCamera(update: CameraUpdate) {
        try {
            original.zzg.moveCamera(update.original.zze)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    fun setMyLocationEnabled(value: Boolean) {
        try {
            original.zzg.setMyLocationEnabled(value)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Reports only when the camera goes idle, not during movement. The position is read at that
     * moment, so a RemoteException surfaces inside the callback.
     */
    fun setOnCameraChangeListener(listener: OnCameraChangeListener) {
        val idleListener = object : GoogleMap.OnCameraIdleListener {
            override fun onCameraIdle() = listener.onCameraChange(getCameraPosition())
        }
        try {
            original.zzg.setOnCameraIdleListener(zzx(idleListener))
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener) {
        val clickListener = object : GoogleMap.OnMarkerClickListener {
            // Null markers reach the listener as null, and its Boolean result goes back to the map
            // unchanged.
            override fun onMarkerClick(marker: com.google.android.gms.maps.model.Marker?) =
                listener.onMarkerClick(marker?.let { Marker(it) })
        }
        try {
            original.zzg.setOnMarkerClickListener(zzb(clickListener))
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Values go to the delegate as given; nothing here checks them.
     */
    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        try {
            original.zzg.setPadding(left, top, right, bottom)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }
}
