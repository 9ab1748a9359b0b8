package com.ixdelia.maps

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import timber.log.Timber

open class JetMapView : FrameLayout {

    lateinit var googleMapView: MapView

    private lateinit var googleMapNotAvailablePlaceholderView: GoogleMapNotAvailablePlaceholderView

    private var destroyed = false

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, options: MapOptions) : super(context) {
        init(context, options)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Map options are read from the MapAttrs XML attributes
        val options = GoogleMapOptions.createFromAttributes(context, attrs)

        // In the layout editor no children are created, so the lateinit fields stay unset and any
        // lifecycle call here would throw.
        if (!this.isInEditMode) {
            googleMapView = MapView(context, options)
            addView(googleMapView)

            googleMapNotAvailablePlaceholderView = GoogleMapNotAvailablePlaceholderView(context)
            addView(googleMapNotAvailablePlaceholderView)

            setUpVisibility()
        }
    }

    fun init(context: Context, options: MapOptions?) {
        if (this.isInEditMode) return
        // Null options give the MapView no explicit options.
        this.googleMapView = MapView(context, options?.original)
        this.addView(this.googleMapView)

        this.googleMapNotAvailablePlaceholderView = GoogleMapNotAvailablePlaceholderView(context)
        this.addView(this.googleMapNotAvailablePlaceholderView)

        setUpVisibility()
    }

    /**
     * Returns the Map when it's ready to be used.
     *
     * Please note that it will not be called if
     * [Google Play services is not available][GoogleApiAvailability.isGooglePlayServicesAvailable]
     * @param callback The callback to be invoked.
     */
    open fun getMapAsync(callback: OnMapReadyCallback) {
        googleMapView.getMapAsync { googleMap ->
            if (!destroyed)
                callback.onMapReady(JetMap(googleMap))
        }
    }

    fun setMapClickable(isClickable: Boolean) {
        googleMapView.isClickable = isClickable
    }

    /**
     * If you override this method, be sure to call super.onCreate(bundle).
     *
     * @param bundle If the Activity is being re-created from a previous saved state, this is the state.
     */
    open fun onCreate(bundle: Bundle?) {
        googleMapView.onCreate(bundle)
    }

    /**
     * You must call this method from the parent's corresponding method.
     */
    open fun onDestroy() {
        googleMapView.onDestroy()
        // Set after the MapView is destroyed, so isMapAvailable returns false from then on and
        // later visibility updates show the placeholder.
        destroyed = true
    }

    /**
     * You must call this method from the parent's corresponding method.
     */
    open fun onPause() {
        googleMapView.onPause()
    }

    /**
     * You must call this method from the parent's corresponding method.
     */
    open fun onResume() {
        googleMapView.onResume()
    }

    /**
     * You must call this method from the parent's corresponding method.
     *
     * @param outState The Bundle in which to place your saved state.
     */
    open fun onSaveInstanceState(outState: Bundle) {
        // A failure while saving map state is only logged, so the caller's own state saving still
        // finishes.
        try {
            googleMapView.onSaveInstanceState(outState)
        } catch (e: IllegalStateException) {
            Timber.e(e)
        }
    }

    /**
     * You must call this method from the parent's corresponding method.
     */
    open fun onStart() {
        googleMapView.onStart()
        // Availability is checked again on every start, so the map or the placeholder reflects the
        // Play services status at that moment.
        setUpVisibility()
    }

    /**
     * You must call this method from the parent's corresponding method.
     */
    open fun onStop() {
        googleMapView.onStop()
    }

    /**
     * You must call this method from the parent's corresponding method.
     */
    open fun onLowMemory() {
        googleMapView.onLowMemory()
    }

    open fun isMapAvailable(): Boolean {
        if (destroyed) return false
        val context = context
        val availability = GoogleApiAvailability.getInstance()
        // Any status other than SUCCESS counts as unavailable, including Play services that is
        // missing or older than the client library needs.
        val status = availability.isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)

        return status == ConnectionResult.SUCCESS
    }

    /**
     * Exactly one of the two children is visible: the map only on SUCCESS, the placeholder
     * otherwise.
     */
    private fun setUpVisibility() {
        if (isMapAvailable()) {
            googleMapView.visibility = View.VISIBLE
            googleMapNotAvailablePlaceholderView.visibility = View.GONE
        } else {
            googleMapView.visibility = View.GONE
            googleMapNotAvailablePlaceholderView.visibility = View.VISIBLE
        }
    }
}
