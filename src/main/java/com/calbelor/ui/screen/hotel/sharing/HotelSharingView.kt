/*
 * Builds a shareable hotel summary from a hotel card, refund and breakfast badges, a timestamp and
 * a small static map. Readiness is the combination of the card's image loading and the map
 * loading. bindTo stores hotel, cityCenter and searchLocation before it creates the map, because
 * onMapReady and setUpMap read those lateinit fields. When Google services are unavailable or the
 * build is a Chinese store build, the map container is hidden and map readiness is signalled at
 * once, so readiness depends only on the card.
 */
package com.calbelor.ui.screen.hotel.sharing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.calbelor.api.model.Coordinates
import com.calbelor.api.model.Hotel
import com.calbelor.api.model.Proposal
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.core.R
import com.calbelor.utils.kotlin.isChineseStoreBuild
import com.calbelor.utils.kotlin.toLatLng
import com.jakewharton.rxrelay2.ReplayRelay
import com.ixdelia.maps.CameraUpdateFactory
import com.ixdelia.maps.JetMap
import com.ixdelia.maps.JetMapView
import com.ixdelia.maps.MapOptions
import com.ixdelia.maps.OnMapReadyCallback
import com.ixdelia.maps.model.BitmapDescriptorFactory
import com.ixdelia.maps.model.LatLng
import com.ixdelia.maps.model.LatLngBounds
import com.ixdelia.maps.model.MarkerOptions
import com.ixdelia.maps.utils.setImmutableUiMode
import com.ixdelia.utils.kotlin.isGoogleServicesAvailable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.threeten.bp.LocalDate

class HotelSharingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs), OnMapReadyCallback {

    lateinit var hotel: Hotel
    var searchLocation: Coordinates? = null
    lateinit var cityCenter: Coordinates

    /**
     * A replay relay keeps the emitted true, so a subscriber that joins after the map has loaded
     * still receives it.
     */
    val mapLoading = ReplayRelay.create<Boolean>()

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Layout previews skip the service and ApplicationComponent lookups below.
        if (isInEditMode) return
        val mapContainer = findViewById<FrameLayout>(R.id.mapContainer)
        val isGoogleServicesAvailable = context.isGoogleServicesAvailable()
        if (!isGoogleServicesAvailable || ApplicationComponent.get().buildInfo().isChineseStoreBuild) {
            mapContainer.isVisible = false
            streamMapReady()
        }
    }

    fun bindTo(
        hotel: Hotel,
        cityCenter: Coordinates,
        searchLocation: Coordinates?,
        checkIn: LocalDate?,
        checkOut: LocalDate?,
        offer: Proposal?,
        currency: String?
    ) {
        this.hotel = hotel
        this.cityCenter = cityCenter
        this.searchLocation = searchLocation
        findViewById<SharingHotelCardView>(R.id.hotelCardView)
            .bindTo(SharingHotelCardViewData(hotel, offer, currency, checkIn, checkOut))
        findViewById<LinearLayout>(R.id.refundBadgeView)
            .isVisible = offer?.options?.refundable == true
        findViewById<LinearLayout>(R.id.breakfastBadgeView)
            .isVisible = offer?.options?.mealType == Proposal.MealType.BREAKFAST
        findViewById<TextView>(R.id.timestamp).run {
            // The text is set in every case, but it is shown only when there is an offer.
            isVisible = offer != null
            text = resources.getString(
                R.string.hl_sharing_timestamp,
                formatCurrentTime()
            )
        }
        inflateMap()
    }

    val timestampFormat = SimpleDateFormat("dd.MM.yy, HH:mm", Locale.getDefault())

    private fun formatCurrentTime(): String {
        val calendar = Calendar.getInstance()
        return timestampFormat.format(calendar.time)
    }

    private fun inflateMap() {
        val mapView = createMapView()
        findViewById<FrameLayout>(R.id.mapContainer).addView(
            mapView,
            LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        )
        // No saved state is passed to onCreate, and onCreate runs before getMapAsync, as the map
        // view lifecycle requires.
        mapView.onCreate(null)
        mapView.getMapAsync(this)
    }

    private fun createMapView(): JetMapView {
        val options = MapOptions().apply {
            // Lite mode draws a static map image, which suits a view that is captured rather than
            // used.
            original.liteMode(true).mapToolbarEnabled(false)
        }
        return JetMapView(context, options)
    }

    private fun getHotelLatLng(): LatLng = hotel.coordinates.toLatLng()

    /**
     * combineLatest emits only after both sources have emitted at least once, and the emitted
     * values are discarded in favour of true.
     */
    fun observeReadyness(): Observable<Boolean> = Observables.combineLatest(
        findViewById<SharingHotelCardView>(R.id.hotelCardView).observeImageLoading(),
        mapLoading
    ) { _, _ -> true }

    override fun onMapReady(map: JetMap) {
        setUpMap(map)
        val hotelLatLng = hotel.coordinates.toLatLng()
        // The bounds span the hotel and the reference point, so the camera frames both markers.
        val bounds = LatLngBounds.Builder()
            .include(hotelLatLng)
            .include(getSearchLocationOrCityCenter())
            .build()
        // Integer division truncates, so an offset of 15px gives 7px of padding.
        val padding = resources.getDimensionPixelSize(R.dimen.hl_standard_offset) / 2
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding)
        map.moveCamera(cameraUpdate)
        // Readiness waits for the tiles to load, not just for the map object, so a capture
        // includes the drawn map.
        map.setOnMapLoadedCallback(object : JetMap.OnMapLoadedCallback {
            override fun onMapLoaded() {
                streamMapReady()
            }
        })
    }

    private fun setUpMap(map: JetMap) {
        map.setImmutableUiMode()
        map.addMarker(
            MarkerOptions()
                .anchor(0.4f, 0.9f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.hl_ic_map_marker_hotel))
                .position(getHotelLatLng())
        )
        map.addMarker(
            MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.hl_ic_map_poi_city_center))
                .position(getSearchLocationOrCityCenter())
        )
    }

    /**
     * The search location is preferred, and the city center is used only when searchLocation is
     * null.
     */
    private fun getSearchLocationOrCityCenter() =
        searchLocation?.toLatLng() ?: cityCenter.toLatLng()

    private fun streamMapReady() = mapLoading.accept(true)

    companion object {

        // With attachToRoot false the parent supplies only layout params, and the cast throws if
        // the layout root is not this class.
        fun create(parent: ViewGroup) = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.hl_view_hotel_sharing, parent, false) as HotelSharingView
    }
}
