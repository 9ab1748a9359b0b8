package com.calbelor.ui.screen.hotel.main.sharing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.google.android.instantapps.InstantApps
import com.calbelor.R
import com.calbelor.analytics.Constants.ShareReferrer
import com.calbelor.api.model.Proposal
import com.calbelor.sdk.engine.bestMinOffer
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.ui.screen.hotel.HotelScreenRouter
import com.calbelor.ui.screen.hotel.analytics.HotelAnalytics
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsEvent
import com.calbelor.ui.screen.hotel.sharing.HotelSharingView
import com.calbelor.ui.screen.hotel.sharing.SharingData
import com.calbelor.ui.screen.hotel.sharing.SharingHotelCardView
import com.calbelor.ui.screen.hotel.sharing.SharingHotelCardViewData
import com.calbelor.ui.screen.hotel.sharing.SharingIntents
import com.calbelor.ui.screen.hotel.sharing.custom.SharingBottomSheetComponent
import com.calbelor.ui.screen.hotel.sharing.custom.SharingBottomSheetFragment
import com.ixdelia.maps.JetMapView
import com.ixdelia.maps.MapOptions
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.rx.RxSchedulers

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy

import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import java.util.concurrent.TimeUnit

import timber.log.Timber

class SharingDelegate(
    private val rxSchedulers: RxSchedulers,
    private val buildInfo: BuildInfo,
    private val analytics: HotelAnalytics,
    private val analyticsData: HotelAnalyticsData,
    private val hotelScreenRouter: HotelScreenRouter
) {

    private lateinit var model: SharingViewModel
    var disposable: Disposable? = null

    fun showSharing(context: Context, referrer: ShareReferrer, model: SharingViewModel) {
        this.model = model
        val text = model.sharingText
        val popupMapView = LayoutInflater.from(context).inflate(R.layout.hl_unlimited_container, null) as ViewGroup
        // A zero-sized popup attaches the off-screen sharing view to a window so it can lay out
        // and load its map without covering the screen.
        val popupWindow = PopupWindow(popupMapView, 0, 0)
        // The context must be an Activity; any other Context throws ClassCastException here.
        popupWindow.showAtLocation((context as Activity).findViewById(android.R.id.content), Gravity.NO_GRAVITY, 0, 0)
        val hotelSharingView = LayoutInflater.from(popupMapView.context)
            .inflate(R.layout.hl_view_hotel_sharing, popupMapView, false) as HotelSharingView
        val hotel = model.hotel
        val cityCenter = hotel.city.centerCoordinates
        val destinationData = model.searchParams.destinationData
        // A search for a single hotel has no separate search point, so none is passed to the card.
        val searchLocation = if (destinationData is DestinationData.Hotel) null else destinationData.location
        val checkIn = model.searchParams.calendarData.checkIn
        val checkOut = model.searchParams.calendarData.checkOut
        val proposal = model.offers.bestMinOffer(model.hotel)
        val currency = model.searchParams.additionalData.currency
        hotelSharingView.hotel = hotel
        hotelSharingView.cityCenter = cityCenter
        hotelSharingView.searchLocation = searchLocation
        hotelSharingView.findViewById<SharingHotelCardView>(R.id.hotelCardView)
            .bindTo(SharingHotelCardViewData(hotel, proposal, currency, checkIn, checkOut))
        // The badges and the timestamp depend on the best offer and stay hidden when there is
        // none.
        hotelSharingView.findViewById<LinearLayout>(R.id.refundBadgeView)
            .visibility = if (proposal?.options?.refundable == true) View.VISIBLE else View.GONE
        hotelSharingView.findViewById<LinearLayout>(R.id.breakfastBadgeView)
            .visibility = if (proposal?.options?.mealType == Proposal.MealType.BREAKFAST) View.VISIBLE else View.GONE
        hotelSharingView.findViewById<TextView>(R.id.timestamp)
            .visibility = if (proposal != null) View.VISIBLE else View.GONE
        hotelSharingView.findViewById<TextView>(R.id.timestamp).text =
            hotelSharingView.resources.getString(R.string.hl_sharing_timestamp, hotelSharingView.timestampFormat.format(Calendar.getInstance().time))
        val mapOptions = MapOptions().apply {
            original.zzas = true
            original.zzat = false
        }
        val mapView = JetMapView(hotelSharingView.context, mapOptions)
        hotelSharingView.findViewById<FrameLayout>(R.id.mapContainer).addView(mapView, LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        // There is no saved state to restore, and the map view needs onCreate before getMapAsync.
        mapView.onCreate(null)
        mapView.getMapAsync(hotelSharingView)
        popupMapView.addView(hotelSharingView)

        // If the image or map stream stays silent for 15 seconds, the error is only logged and no
        // share UI opens.
        disposable = Observable.combineLatest(
                hotelSharingView.findViewById<SharingHotelCardView>(R.id.hotelCardView).imageLoadingRelay,
                hotelSharingView.mapLoading,
                // Ready once both the hotel image and the map have loaded
                BiFunction<Boolean, Boolean, Boolean> { imageLoaded, mapLoaded -> imageLoaded && mapLoaded }
            ).timeout(15L, TimeUnit.SECONDS, rxSchedulers.computation())
            .delay(150L, TimeUnit.MILLISECONDS, rxSchedulers.ui())
            .firstOrError()
            .map {
                // The bitmap takes the view's measured size; a zero size makes createBitmap throw,
                // which ends in onError.
                val bitmap = Bitmap.createBitmap(hotelSharingView.measuredWidth, hotelSharingView.measuredHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                hotelSharingView.draw(canvas)
                bitmap
            }
            .doAfterTerminate { popupWindow.dismiss() }
            .map {
                val imageIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "image/jpeg"
                    putExtra(Intent.EXTRA_TEXT, text)
                    // The same file name is reused on every share, so the previous image is
                    // overwritten.
                    val cacheFile = File("${context.cacheDir}${File.separator}hotel.jpg")
                    cacheFile.createNewFile()
                    FileOutputStream(cacheFile).use { stream ->
                        it.compress(Bitmap.CompressFormat.JPEG, 90, stream)
                    }
                    // The content URI names the same file, and the file provider resolves it to
                    // this cache file.
                    putExtra(
                        Intent.EXTRA_STREAM,
                        Uri.parse("content://${buildInfo.fileProviderAuthority}${File.separator}hotel.jpg")
                    )
                }
                imageIntent
            }
            .map {
                val textIntent: Intent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, model.sharingText)
                }
                SharingIntents(it, textIntent, model.url)
            }
            .subscribeOn(rxSchedulers.ui())
            .map { sharingIntents ->
                analyticsData.shareReferrerValue.setData(referrer)
                // Instant apps, or devices with no approved app for the image intent, fall back to
                // the system chooser with text only.
                val hasApps = !InstantApps.isInstantApp(context) &&
                    context.packageManager.queryIntentActivities(sharingIntents.imageIntent, 0)
                        .any { SharingData.APPROVED_APPS.contains(it.activityInfo.packageName) }
                if (hasApps) {
                    val component = hotelScreenRouter.hotelComponent.sharingBottomSheetComponentBuilder()
                        .sharingIntentsModule(SharingBottomSheetComponent.SharingIntentsModule(sharingIntents))
                        .build()
                    val sharingBottomSheetFragment = SharingBottomSheetFragment().apply { initialComponent = component }
                    hotelScreenRouter.appRouter.openModalBottomSheet(sharingBottomSheetFragment)
                } else {
                    // The analytics event is sent here only for the plain chooser path.
                    analyticsData.shareTypeValue.set("unknown")
                    analyticsData.shareCustomMenuValue.set(false)
                    analytics.sendEvent(HotelAnalyticsEvent.OnHotelShare)
                    context.startActivity(Intent.createChooser(sharingIntents.textIntent, context.getString(R.string.hl_hotel_sharing_chooser_title)))
                }
            }.subscribeBy(
                onError = { Timber.w(it) },
                onSuccess = {}
            )
    }
}
