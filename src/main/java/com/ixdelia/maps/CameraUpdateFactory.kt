/*
 * Builds camera updates by unwrapping this package's position, coordinate and bounds types into
 * their Google originals, calling the matching Google factory method and wrapping the result in
 * CameraUpdate. Each method turns a RemoteException into an unchecked RuntimeRemoteException. The
 * Google factory has to be initialized, for example by a map becoming ready, before any of these
 * run.
 */
package com.ixdelia.maps

import android.os.RemoteException
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.ixdelia.maps.model.CameraPosition
import com.ixdelia.maps.model.LatLng
import com.ixdelia.maps.model.LatLngBounds

object CameraUpdateFactory {
    @JvmStatic
    fun newCameraPosition(cameraPosition: CameraPosition): CameraUpdate {
        val update = try {
            com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(cameraPosition.original)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        return CameraUpdate(update)
    }

    @JvmStatic
    fun zoomTo(zoom: Float): CameraUpdate {
        val update = try {
            com.google.android.gms.maps.CameraUpdateFactory.zoomTo(zoom)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        return CameraUpdate(update)
    }

    @JvmStatic
    fun newLatLng(latLng: LatLng): CameraUpdate {
        val update = try {
            com.google.android.gms.maps.CameraUpdateFactory.newLatLng(latLng.original)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        return CameraUpdate(update)
    }

    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int): CameraUpdate {
        // This form measures the map view itself, so using it before the map has been laid out
        // throws; padding is pixels per side, e.g. 40 on a 400 px wide map leaves 320 px for the
        // bounds.
        val update = try {
            com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds.original, padding)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        return CameraUpdate(update)
    }

    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, width: Int, height: Int, padding: Int): CameraUpdate {
        // Takes the size explicitly, so it works before layout; the bounds fit within width and
        // height minus twice the padding.
        val update = try {
            com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds.original, width, height, padding)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        return CameraUpdate(update)
    }

    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float): CameraUpdate {
        val update = try {
            com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng.original, zoom)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        return CameraUpdate(update)
    }

    @JvmStatic
    fun zoomOut(): CameraUpdate {
        val update = try {
            // Lowers zoom by one level, e.g. 12 to 11.
            com.google.android.gms.maps.CameraUpdateFactory.zoomOut()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        return CameraUpdate(update)
    }
}
