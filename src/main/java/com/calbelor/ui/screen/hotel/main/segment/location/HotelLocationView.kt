/*
 * Shows a hotel's address, its nearby points of interest and a map with markers, and reports taps
 * as Action values on a relay that create supplies. Each bound model goes into a BehaviorRelay.
 * While the view is attached, the latest map from HotelMapController is combined with the latest
 * model, and every emission redraws the markers and moves the camera. Subscriptions are kept in
 * one CompositeDisposable that is cleared on detach, so they are rebuilt on each attach. When a
 * map is available, the map view stays invisible until the camera has been positioned.
 */
package com.calbelor.ui.screen.hotel.main.segment.location

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.calbelor.api.model.Coordinates
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.core.R
import com.calbelor.ui.view.recycler.ItemView
import com.calbelor.ui.screen.hotel.HotelMapController
import com.calbelor.ui.screen.hotel.main.segment.location.poi.DistancePoiItemViewModel
import com.calbelor.ui.screen.hotel.main.segment.location.poiscore.HotelPoiScoresViewModel
import com.calbelor.utils.kotlin.singleClicks
import com.calbelor.utils.kotlin.isGooglePlayBuild
import com.calbelor.utils.kotlin.toLatLng
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.maps.CameraUpdateFactory
import com.ixdelia.maps.JetMap
import com.ixdelia.maps.model.LatLngBounds
import cyvatix.common.ui.util.MonkeySafeClickListener

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.hl_hotel_segment_location.view.*
import timber.log.Timber

class HotelLocationView(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet),
    ItemView<HotelLocationModel> {

    /**
     * The padding is read from the guideline's layout height on first access, which happens in
     * initMapView after inflation, so the view lookup resolves.
     */
    val hotelMapController: HotelMapController by lazy {
        HotelMapController(
            bottomPadding = poiScoresContainerTopGuideline.layoutParams.height
        )
    }

    /**
     * This is a var so create can swap in the caller's relay. Until then, events go to this
     * private relay, which nothing in this class subscribes to.
     */
    private var uiEvents: PublishRelay<Any> = PublishRelay.create()
    /**
     * Keeps the last model, so a map that becomes ready after binding still gets drawn, and so
     * bindTo can skip a model equal to it.
     */
    private val modelStream = BehaviorRelay.create<HotelLocationModel>()
    private val disposables = CompositeDisposable()
    /**
     * Held on its own so this one subscription can be replaced without clearing the others.
     */
    private var morePoisClicksDisposable: Disposable? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Layout previews skip map setup entirely.
        if (isInEditMode) {
            return
        }
        initMapView()
    }

    private fun initMapView() {
        val mapView = hotelMapController.addMapTo(mapContainer)
        // Without a map, the map view is shown as it is, the click overlay is hidden and the
        // street view button is removed. With a map, the button shows only on Google Play builds.
        if (mapView.isMapAvailable()) {
            streetViewBtn.isVisible = ApplicationComponent.get().buildInfo().isGooglePlayBuild
            // Hidden until the camera has been positioned on the map
            mapView.isInvisible = true
        } else {
            mapView.isVisible = true
            mapClickOverlay.isInvisible = true
            streetViewBtn.isGone = true
        }
    }

    override fun bindTo(model: HotelLocationModel) {
        // A model equal to the current one is ignored, so the listeners are not reset and
        // combineLatest does not redraw the map.
        if (modelStream.hasValue() && modelStream.value == model) return
        fillLocationData(model)
        modelStream.accept(model)
    }

    private fun fillLocationData(model: HotelLocationModel) {
        hotelAddressView.text = model.address
        // The listeners capture this model, so they are set again on each new bind to report the
        // current address and location.
        hotelAddressView.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                uiEvents.accept(HotelLocationView.Action.OnAddressClick(model.address))
            }
        })
        streetViewBtn.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                uiEvents.accept(
                    HotelLocationView.Action.OnStreetViewClick(
                        model.hotelName,
                        model.location
                    )
                )
            }
        })
        setUpPois(model.distancePois, model.poiScores)
    }

    private fun setUpPois(
        pois: List<DistancePoiItemViewModel>,
        scores: HotelPoiScoresViewModel?
    ) {
        // Example: scores present but with an empty list, plus 3 POIs, gives the second branch and
        // the plain list. Null scores and no POIs hide both views.
        when {
            scores != null && scores.scores.isNotEmpty() -> {
                hotelPoisWithScoresView.isVisible = true
                hotelPoisWithoutScoresView.isGone = true

                hotelPoisWithScoresView.bindTo(pois, scores)
                // Binding can happen after attach, so the click subscription is renewed here too.
                observeMorePoisClicks()
            }
            pois.isNotEmpty() -> {
                hotelPoisWithScoresView.isGone = true
                hotelPoisWithoutScoresView.isVisible = true

                hotelPoisWithoutScoresView.bindTo(pois)
            }
            else -> {
                hotelPoisWithScoresView.isGone = true
                hotelPoisWithoutScoresView.isGone = true
            }
        }
    }

    /**
     * Runs on every map or model emission; the markers drawn before are cleared first, so only this
     * model's markers show.
     */
    private fun fillMap(map: JetMap, model: HotelLocationModel) {
        // The overlay is shown so taps on the map reach observeMapClicks.
        mapClickOverlay.isVisible = true
        map.original.clear()
        model.mapMarkers.forEach {
            hotelMapController.addMarker(map, it)
        }
        // With 0 or 1 markers the camera simply centres on the hotel. With 2 or more it fits a
        // bounds box around them.
        if (model.mapMarkers.size < 2) {
            moveCameraToHotel(model.location)
        } else {
            moveCameraToHotelAndPois(map, model)
        }
    }

    private fun moveCameraToHotel(location: Coordinates) {
        hotelMapController.moveCamera(location)
        // The map view is made visible only after the camera has moved, ending the invisible state
        // set in initMapView.
        hotelMapController.mapView.isVisible = true
    }

    private fun moveCameraToHotelAndPois(map: JetMap, model: HotelLocationModel) {
        // The bounds cover the hotel location plus every marker. They are fitted with zero padding
        // and then followed by a zoom-out step.
        val bounds = LatLngBounds.Builder()
            .include(model.location.toLatLng())
            .also { builder ->
                model.mapMarkers.forEach { builder.include(it.location.toLatLng()) }
            }
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 0))
        map.moveCamera(CameraUpdateFactory.zoomOut())
        hotelMapController.mapView.isVisible = true
    }

    override fun bindTo(model: HotelLocationModel, payloads: List<Any>) {
        super.bindTo(model, payloads)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) {
            return
        }
        // Sent on every attach, so a view that is attached again reports this again.
        uiEvents.accept(HotelLocationView.Action.OnDistancesShown)

        hotelMapController.onAttachedToWindow()
        observeMapClicks()
        // Detach cleared every subscription, so the click streams are subscribed again here.
        observeMorePoisClicks()
        // Emits only once both a map and a model exist, then again whenever either one changes.
        Observables.combineLatest(
            hotelMapController.observeMapStream(),
            modelStream
        ) { map, model -> map to model as HotelLocationModel }
            .subscribeBy(
                onError = Timber::e,
                onNext = { (map, model) -> fillMap(map, model) }
            ).addTo(disposables)
    }

    private fun observeMapClicks() {
        mapClickOverlay.singleClicks().subscribeBy(
            onError = Timber::e,
            onNext = { uiEvents.accept(HotelLocationView.Action.OnMapClick) }
        ).addTo(disposables)
    }

    private fun observeMorePoisClicks() {
        // Removing the old subscription from the composite disposes it, so repeated binds don't
        // send duplicate OnMorePoisClick events.
        morePoisClicksDisposable?.let { disposables.remove(it) }
        morePoisClicksDisposable = hotelPoisWithScoresView.observeMorePoisClicks().subscribeBy(
            onError = Timber::e,
            onNext = { uiEvents.accept(HotelLocationView.Action.OnMorePoisClick) }
        ).addTo(disposables)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear disposes the subscriptions but leaves the container usable for the next attach.
        disposables.clear()
        hotelMapController.onDetachedFromWindow()
    }

    companion object {
        /**
         * The view is inflated without attaching it to the parent. The caller's relay replaces the
         * default one before attach, so every action reaches the caller.
         */
        fun create(parent: ViewGroup, uiActions: PublishRelay<Any>): HotelLocationView {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.hl_hotel_segment_location, parent, false) as HotelLocationView
            view.uiEvents = uiActions
            return view
        }
    }

    /**
     * The values this view puts on its events relay, which is typed Any.
     */
    sealed class Action {
        object OnDistancesShown : Action()
        data class OnAddressClick(val address: String) : Action()
        data class OnStreetViewClick(val hotelName: String, val hotelLocation: Coordinates) : Action()
        object OnMapClick : Action()
        object OnMorePoisClick : Action()
    }
}
