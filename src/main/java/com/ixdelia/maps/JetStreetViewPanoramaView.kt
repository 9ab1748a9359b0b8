/*
 * A FrameLayout that stacks a Google Street View panorama view and a placeholder. It shows exactly
 * one of them, depending on whether Play Services is available and the view is not destroyed. The
 * host forwards its lifecycle calls here, and each is passed to the Google view. onResume also
 * re-evaluates which child is visible. After onDestroy, the panorama is reported unavailable and
 * late ready callbacks are dropped.
 */
package com.ixdelia.maps

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.maps.StreetViewPanoramaView as GoogleStreetViewPanoramaView

class JetStreetViewPanoramaView : FrameLayout, StreetViewPanoramaView {
    private lateinit var googleStreetViewPanoramaView: GoogleStreetViewPanoramaView
    private lateinit var googleMapNotAvailablePlaceholderView: GoogleMapNotAvailablePlaceholderView
    /**
     * Set by onDestroy and never cleared; gates availability and async callbacks.
     */
    private var destroyed: Boolean = false

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * Shared by every constructor. Both children are added up front, so visibility can be toggled
     * without re-creating them.
     */
    private fun init(context: Context) {
        googleStreetViewPanoramaView = GoogleStreetViewPanoramaView(context)
        addView(googleStreetViewPanoramaView)

        googleMapNotAvailablePlaceholderView = GoogleMapNotAvailablePlaceholderView(context)
        addView(googleMapNotAvailablePlaceholderView)

        setUpVisibility()
    }

    private fun setUpVisibility() {
        googleStreetViewPanoramaView.visibility = if (isStreetViewPanoramaAvailable()) View.VISIBLE else View.GONE
        googleMapNotAvailablePlaceholderView.visibility = if (isStreetViewPanoramaAvailable()) View.GONE else View.VISIBLE
    }

    fun onCreate(savedInstanceState: Bundle?) {
        googleStreetViewPanoramaView.onCreate(savedInstanceState)
    }

    fun onResume() {
        googleStreetViewPanoramaView.onResume()
        // Re-evaluated here, so a change in Play Services availability since creation is
        // reflected.
        setUpVisibility()
    }

    fun onPause() {
        googleStreetViewPanoramaView.onPause()
    }

    fun onDestroy() {
        googleStreetViewPanoramaView.onDestroy()
        destroyed = true
    }

    fun onLowMemory() {
        googleStreetViewPanoramaView.onLowMemory()
    }

    fun onSaveInstanceState(outState: Bundle) {
        googleStreetViewPanoramaView.onSaveInstanceState(outState)
    }

    fun isStreetViewPanoramaAvailable() = !destroyed && GooglePlayServices.isAvailable(getContext())

    fun getStreetViewPanoramaAsync(callback: OnStreetViewPanoramaReadyCallback) {
        // The ready callback can arrive after onDestroy. It is then dropped rather than handing
        // out a panorama from a destroyed view.
        googleStreetViewPanoramaView.getStreetViewPanoramaAsync({ googleStreetViewPanorama ->
            if (!destroyed)
                callback.onStreetViewPanoramaReady(JetStreetViewPanorama(googleStreetViewPanorama))
        })
    }
}
