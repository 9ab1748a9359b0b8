/*
 * Hosts a Google MapView together with a placeholder that offers a Play Services update, and shows
 * exactly one of them depending on whether the map can be used. The host must forward its
 * lifecycle calls to this view, which passes each one to the inner MapView. Once onDestroy has
 * run, the destroyed flag makes the map count as unavailable and stops map-ready results from
 * reaching the caller.
 */
package com.calbelor.maps

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.google.android.gms.maps.MapView

import timber.log.Timber

open class JetMapView : FrameLayout {

    private lateinit var googleMapNotAvailablePlaceholderView: GoogleMapNotAvailablePlaceholderView
    private lateinit var googleMapView: MapView
    private var destroyed = false

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, MapOptions.createFromAttributes(context, attrs))
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, MapOptions.createFromAttributes(context, attrs))
    }

    constructor(context: Context, options: MapOptions) : super(context) {
        init(context, options)
    }

    private fun init(context: Context, options: MapOptions?) {
        // In the layout editor no child views are created, so both lateinit fields stay unset.
        if (isInEditMode) return

        val googleMapView = MapView(context, options?.original)
        addView(googleMapView)
        this.googleMapView = googleMapView

        val googleMapNotAvailablePlaceholderView = GoogleMapNotAvailablePlaceholderView(context)
        addView(googleMapNotAvailablePlaceholderView)
        this.googleMapNotAvailablePlaceholderView = googleMapNotAvailablePlaceholderView

        setUpVisibility()
    }

    private fun setUpVisibility() {
        if (isMapAvailable()) {
            googleMapView.visibility = View.VISIBLE
            googleMapNotAvailablePlaceholderView.visibility = View.GONE
        } else {
            googleMapView.visibility = View.GONE
            googleMapNotAvailablePlaceholderView.visibility = View.VISIBLE
        }
    }

    open fun onCreate(savedInstanceState: Bundle?) {
        googleMapView.onCreate(savedInstanceState)
    }

    open fun onStart() {
        googleMapView.onStart()
        // Rechecks availability on each start, so the placeholder and map swap if Play Services
        // became usable or unusable while the host was stopped.
        setUpVisibility()
    }

    open fun onResume() {
        googleMapView.onResume()
    }

    open fun onPause() {
        googleMapView.onPause()
    }

    open fun onStop() {
        googleMapView.onStop()
    }

    open fun onDestroy() {
        googleMapView.onDestroy()
        destroyed = true
    }

    open fun onLowMemory() {
        googleMapView.onLowMemory()
    }

    open fun onSaveInstanceState(outState: Bundle) {
        // An IllegalStateException from the inner map is logged rather than thrown, so saving
        // state does not crash the host.
        try {
            googleMapView.onSaveInstanceState(outState)
        } catch (ex: IllegalStateException) {
            Timber.e(ex)
        }
    }

    open fun isMapAvailable() = !destroyed && GooglePlayServices.isAvailable(context)

    open fun getMapAsync(callback: OnMapReadyCallback) {
        googleMapView.getMapAsync {
            // The map may become ready after onDestroy; in that case the result is dropped and the
            // callback is never called.
            if (!destroyed) {
                callback.onMapReady(JetMap(it))
            }
        }
    }
}
