/*
 * Hosts a Google StreetViewPanoramaView beside the Play Services placeholder and shows only one of
 * them, chosen by whether the panorama can be used. The host must forward its lifecycle calls to
 * this view. onDestroy sets a flag that marks the panorama unavailable and keeps later ready
 * results from reaching the caller.
 */
package com.calbelor.maps

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.google.android.gms.maps.StreetViewPanoramaView

class JetStreetViewPanoramaView : FrameLayout {

    private lateinit var googleStreetViewPanoramaView: StreetViewPanoramaView
    private lateinit var googleMapNotAvailablePlaceholderView: GoogleMapNotAvailablePlaceholderView
    private var destroyed = false

    constructor(context: Context) : super(context) {
        init(context)
    }

    /**
     * The attributes are not read; every constructor builds the same default panorama view.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        val googleStreetViewPanoramaView = StreetViewPanoramaView(context)
        addView(googleStreetViewPanoramaView)
        this.googleStreetViewPanoramaView = googleStreetViewPanoramaView

        val googleMapNotAvailablePlaceholderView = GoogleMapNotAvailablePlaceholderView(context)
        addView(googleMapNotAvailablePlaceholderView)
        this.googleMapNotAvailablePlaceholderView = googleMapNotAvailablePlaceholderView

        setUpVisibility()
    }


    private fun setUpVisibility() {
        val visibility = if (isStreetViewPanoramaAvailable()) View.VISIBLE else View.GONE
        googleStreetViewPanoramaView.visibility = visibility

        val reverseVisibility = if (isStreetViewPanoramaAvailable()) View.GONE else View.VISIBLE
        googleMapNotAvailablePlaceholderView.visibility = reverseVisibility
    }

    fun onCreate(savedInstanceState: Bundle?) = googleStreetViewPanoramaView.onCreate(savedInstanceState)

    fun onResume() {
        googleStreetViewPanoramaView.onResume()
        // Visibility is refreshed on each resume, whereas the map view refreshes it in onStart.
        setUpVisibility()
    }

    fun onPause() = googleStreetViewPanoramaView.onPause()

    fun onDestroy() {
        googleStreetViewPanoramaView.onDestroy()
        destroyed = true
    }

    fun onLowMemory() = googleStreetViewPanoramaView.onLowMemory()

    /**
     * Unlike the map view, any exception from saving state propagates to the caller.
     */
    fun onSaveInstanceState(outState: Bundle) = googleStreetViewPanoramaView.onSaveInstanceState(outState)

    fun isStreetViewPanoramaAvailable() = !destroyed && GooglePlayServices.isAvailable(context)

    fun getStreetViewPanoramaAsync(callback: OnStreetViewPanoramaReadyCallback) {
        googleStreetViewPanoramaView.getStreetViewPanoramaAsync {
            // A panorama that becomes ready after onDestroy is dropped, and the callback is not
            // called.
            if (!destroyed) {
                callback.onStreetViewPanoramaReady(JetStreetViewPanorama(it))
            }
        }
    }

}
