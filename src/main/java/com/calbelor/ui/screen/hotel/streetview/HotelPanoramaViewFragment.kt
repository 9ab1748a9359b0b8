/*
 * Shows a street-level panorama at one hotel's location, titled with the hotel name. create stores
 * the name and location as arguments that onCreate reads back. onCreateView inflates its own
 * layout without calling the base class, so onViewCreated hands the panorama view to the base
 * first. The base then reports readiness, when the panorama is moved to the hotel, and
 * availability, when the view is revealed.
 */
package com.calbelor.ui.screen.hotel.streetview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calbelor.api.model.Coordinates
import com.calbelor.core.R
import com.calbelor.utils.kotlin.toLatLng
import com.calbelor.utils.kotlin.withArguments
import com.ixdelia.maps.JetStreetViewPanorama
import com.ixdelia.maps.JetStreetViewPanoramaView
import com.ixdelia.maps.model.LatLng

class HotelPanoramaViewFragment : StreetViewPanoramaFragment() {

    companion object {
        fun create(location: Coordinates, hotelName: String): HotelPanoramaViewFragment {
            return HotelPanoramaViewFragment().withArguments(
                "hotel_name" to hotelName,
                "hotel_location" to location.toLatLng()
            )
        }
    }

    private lateinit var hotelName: String

    private lateinit var hotelLocation: LatLng

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both arguments are required, so a fragment built without create fails here with an
        // exception.
        hotelName = checkNotNull(arguments).getString("hotel_name")!!
        hotelLocation = checkNotNull(arguments).getParcelable("hotel_location")!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.hl_fragment_street_panorama, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This must come before super.onViewCreated, which calls panoramaView() and would throw
        // while the field is still null.
        setPanoramaView(requireView().findViewById<JetStreetViewPanoramaView>(R.id.streetPanorama))
        super.onViewCreated(view, savedInstanceState)
        if (isPanoramaAvailable) {
            showPanoramaView()
        }
        setUpAppBar()
    }

    override fun onStreetViewPanoramaReady(panorama: JetStreetViewPanorama) {
        super.onStreetViewPanoramaReady(panorama)
        panorama.setPosition(hotelLocation, 150)
    }

    override fun onPanoramaAvailabilityChanged(available: Boolean) {
        super.onPanoramaAvailabilityChanged(available)
        if (available) {
            showPanoramaView()
        }
    }

    // Hides the panorama, then shows it again sized to the fragment's view after a short delay
    fun showPanoramaView() {
        val panoramaView = panoramaView()
        panoramaView.visibility = View.INVISIBLE
        // If the fragment's view is gone when the 500 ms delay ends, the panorama stays invisible.
        panoramaView.postDelayed({
            val parentView = view
            if (parentView != null) {
                // The panorama takes the fragment view's size as measured when the delayed action
                // runs, not when it was posted.
                panoramaView.layoutParams.width = parentView.width
                panoramaView.layoutParams.height = parentView.height
                panoramaView.visibility = View.VISIBLE
                panoramaView.requestLayout()
            }
        }, 500)
    }

    fun setUpAppBar() {
        val title = requireView().findViewById<TextView>(R.id.title)
        title.text = hotelName
    }
}
