/*
 * Shows the hotel's rating, stars or property type, name, address and optional hint, with a map
 * centred on the hotel; map clicks become `OnMapClick` on the screen's relay. `bindTo` only pushes
 * models into a `BehaviorRelay`. Subscriptions opened in `onAttachedToWindow` fill the views and
 * drive the map, and `onDetachedFromWindow` removes them, so a model bound while detached is
 * replayed on the next attach. The map is added to its container once in `onFinishInflate`, while
 * the map controller's attach and detach follow the window's. `viewActions` must be set before a
 * map click arrives, as `create` does.
 */
package com.calbelor.ui.screen.hotel.confirmation.view

import android.content.Context
import android.view.ViewGroup
import android.view.LayoutInflater
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.calbelor.R
import com.calbelor.ui.dialog.singleClicks
import com.calbelor.ui.screen.hotel.HotelMapController
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmView
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmViewModel
import com.calbelor.ui.view.RatingScoreView
import com.calbelor.ui.view.badge.BadgeView
import com.calbelor.ui.view.badge.StarsBadgeView
import com.calbelor.ui.view.hotel.dpToPx
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class BookingConfirmHotelInfoView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs), ItemView<BookingConfirmViewModel.HotelInfoViewModel> {

    companion object {
        /**
         * Inflates the row; its actions go into the screen's relay.
         */
        fun create(parent: ViewGroup, viewActions: PublishRelay<BookingConfirmView.Action>): BookingConfirmHotelInfoView =
            (LayoutInflater.from(parent.context).inflate(R.layout.hl_booking_confirm_hotel_info_view, parent, false) as BookingConfirmHotelInfoView)
                .also { it.viewActions = viewActions }
    }

    /**
     * Holds the latest model, so subscriptions made on each new attach receive it at once.
     */
    private val modelStream = BehaviorRelay.create<BookingConfirmViewModel.HotelInfoViewModel>()

    /**
     * Emptied with `clear()`, not `dispose()`, so it stays usable for the subscriptions of the
     * next attach.
     */
    private val disposables = CompositeDisposable()

    private val hotelMapController = HotelMapController(16f, context.dpToPx(8))

    /**
     * Set by `create`; it is read only when a map click is delivered, and reading it unset throws.
     */
    lateinit var viewActions: PublishRelay<BookingConfirmView.Action>

    override fun bindTo(model: BookingConfirmViewModel.HotelInfoViewModel) {
        // Skips models equal to the current one (by the model's `equals`), which avoids redrawing
        // the views and clearing and re-adding the map marker for an unchanged bind.
        if (!modelStream.hasValue() || modelStream.value != model) {
            modelStream.accept(model)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // In layout preview, no subscriptions or map work are started.
        if (isInEditMode) return

        // Started before subscribing, so the controller is active when `mapStream` is combined
        // below.
        hotelMapController.onAttachedToWindow()
        modelStream
            .subscribeBy { model ->
                findViewById<RatingScoreView>(R.id.ratingScoreView).bindTo(model.rating)
                findViewById<StarsBadgeView>(R.id.starsView).run {
                    // Stars are shown only when nonzero. The badge below appears only with zero
                    // stars and a property type: stars=3 hides the type, and stars=0 with no type
                    // hides both.
                    isVisible = model.stars != 0
                    numStars = model.stars
                }
                findViewById<BadgeView>(R.id.propertyTypeView).run {
                    isVisible = model.stars == 0 && model.propertyType != null
                    // With a null type nothing is rebound; the badge stays hidden by the line
                    // above.
                    model.propertyType?.let {
                        bindPropertyType(it)
                    }
                }

                findViewById<TextView>(R.id.hotelNameTextView).text = model.hotelLocationModel.hotelName
                findViewById<TextView>(R.id.addressTextView).text = model.hotelLocationModel.address

                findViewById<View>(R.id.hotelHintLayout).apply {
                    val hintModel = model.hotelLocationModel.hotelHintModel
                    // With no hint the layout is hidden and its text is set to null.
                    isVisible = hintModel != null
                    findViewById<TextView>(R.id.hintDescription).text = hintModel?.text
                }
            }
            .addTo(disposables)

        // Runs again whenever the map or the model emits, clearing the marker drawn before. The
        // marker is added only when one sits exactly at the hotel location, but the camera always
        // moves there.
        Observables.combineLatest(
            hotelMapController.mapStream,
            modelStream
        )
            .subscribeBy(
                onNext = { (map, model) ->
                    map.original.clear()
                    val hotelLocationModel = model.hotelLocationModel
                    val markerModel = hotelLocationModel.mapMarkers.firstOrNull {
                        it.location == hotelLocationModel.location
                    }
                    if (markerModel != null) {
                        hotelMapController.addMarker(map, markerModel)
                    }

                    hotelMapController.moveCamera(hotelLocationModel.location)
                },
                onError = {
                    Timber.w(it)
                }
            )
            .addTo(disposables)

        // On error the click is logged and, by the Rx contract, this subscription ends, so later
        // clicks go unheard until the next attach.
        findViewById<View>(R.id.mapClickOverlay)
            .singleClicks()
            .subscribeBy(
                onNext = { viewActions.accept(BookingConfirmView.Action.OnMapClick) },
                onError = { Timber.w(it) }
            )
            .addTo(disposables)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Ends all three subscriptions before the map controller is detached.
        disposables.clear()
        hotelMapController.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (isInEditMode) return

        // Runs once per inflation, so the map view is added a single time, unlike the controller's
        // attach and detach calls.
        hotelMapController.addMapTo(findViewById<FrameLayout>(R.id.mapContainer))
    }

}
