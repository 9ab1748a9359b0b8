/*
 * Renders a hotel card meant for sharing. bindTo fills the badges, the price and dates, the stars
 * or property type, and the name from a SharingHotelCardViewData. Each measure pass outside edit
 * mode then loads the hotel's first photo, sized to the measured photo view, through the Fresco
 * image pipeline. The outcome is pushed into imageLoadingRelay, which observeImageLoading exposes.
 * bindTo must run before any such measure pass, because onMeasure reads the lateinit data.
 */
package com.calbelor.ui.screen.hotel.sharing

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.text.format.DateUtils
import android.text.format.DateUtils.FORMAT_NO_YEAR
import android.text.format.DateUtils.FORMAT_NUMERIC_DATE
import android.text.format.DateUtils.FORMAT_SHOW_DATE
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.calbelor.R
import com.calbelor.api.ImageUrlProvider.FitType
import com.calbelor.api.model.Hotel
import com.calbelor.api.model.PropertyType.Extended
import com.calbelor.core.search.di.CoreSearchComponent
import com.calbelor.ui.dialog.propertyName
import com.calbelor.ui.view.badge.BadgeFlexboxLayout
import com.calbelor.ui.view.badge.BadgeLayoutViewModel
import com.calbelor.ui.view.badge.BadgeLayoutViewModel.HotelBadge
import com.calbelor.utils.kotlin.time
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import kotlin.math.max

class SharingHotelCardView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    /**
     * Set by bindTo and read by onMeasure, so a measure before any bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: SharingHotelCardViewData
    /**
     * Emits true when the photo has loaded or the hotel has none, and false when loading fails.
     * New subscribers get the latest value.
     */
    @JvmField
    val imageLoadingRelay: BehaviorRelay<Boolean> = BehaviorRelay.create<Boolean>()

    /**
     * Returns the relay typed as an Observable, so callers can subscribe but see no accept method.
     */
    fun observeImageLoading(): Observable<Boolean> = imageLoadingRelay


    /**
     * Keeps only badges marked showOnSearchCard, in their original order, and hands them with the
     * hotel's rating to the flexbox layout.
     */
    private fun setUpBadges(data: SharingHotelCardViewData) {
        val flexboxLayout = findViewById<BadgeFlexboxLayout>(R.id.badgesFlexbox)
        val hotelBadges = data.hotel.badges
            .filter { it.showOnSearchCard }
            .map { HotelBadge(it.label, it.color) }
        val diamondsNumber = data.hotel.rating
        flexboxLayout.bindTo(
            BadgeLayoutViewModel(
                badges = hotelBadges,
                rating = diamondsNumber
            )
        )
    }

    /**
     * Shows either the property type name or the star bar, never both, then sets the name. For
     * example, 0 stars with a type other than OTHER shows the type name. With 3 stars, numStars is
     * 5 and progress is 3. With 7 stars, numStars is 7. With 0 stars and type OTHER, the bar shows
     * with progress 0.
     */
    private fun setUpStartsAndProperty(hotel: Hotel) {
        val propertyTypeView = findViewById<TextView>(R.id.propertyTypeView)
        val starsView = findViewById<RatingBar>(R.id.starsView)
        val nameView = findViewById<TextView>(R.id.nameView)
        if (hotel.stars == 0 && hotel.extendedPropertyType != Extended.OTHER) {
            propertyTypeView.text = hotel.extendedPropertyType.propertyName(resources)
            propertyTypeView.isVisible = true
            starsView.isVisible = false
        } else {
            propertyTypeView.isVisible = false
            starsView.numStars = max(5, hotel.stars)
            starsView.progress = hotel.stars
            starsView.isVisible = true
        }
        nameView.text = hotel.name

    }

    /**
     * Stores data for onMeasure, then binds the badges, price and stars. The price row is hidden
     * when any of offer, currency, check-in or check-out is null.
     */
    fun bindTo(data: SharingHotelCardViewData) {
        this.data = data
        setUpBadges(data)
        val offer = data.offer
        val currency = data.currency
        val arrivalDate = data.checkIn
        val departureDate = data.checkOut
        if (offer == null || currency == null || arrivalDate == null || departureDate == null) {
            findViewById<LinearLayout>(R.id.priceContainer).isGone = true
        } else {
            // The formatter comes from the shared search component instance. Both dates use the
            // same flags (numeric date, no year) and fill the two placeholders of hl_short_dates,
            // arrival first.
            val formatter = CoreSearchComponent.instance.priceFormatter()
            findViewById<TextView>(R.id.priceView).text = formatter.format(offer.price, currency)
            findViewById<TextView>(R.id.nightsView).text = context.getString(
                R.string.hl_short_dates,
                DateUtils.formatDateTime(
                    /* context = */ context,
                    /* millis = */ arrivalDate.time,
                    /* flags = */ FORMAT_NO_YEAR or FORMAT_SHOW_DATE or FORMAT_NUMERIC_DATE
                ),
                DateUtils.formatDateTime(
                    /* context = */ context,
                    /* millis = */ departureDate.time,
                    /* flags = */ FORMAT_NO_YEAR or FORMAT_SHOW_DATE or FORMAT_NUMERIC_DATE
                )
            )
        }
        setUpStartsAndProperty(data.hotel)
    }

    /**
     * super.onMeasure runs first so the photo view has a measured width and height before they go
     * into the image URL. In edit mode the whole loading step is skipped, including the read of
     * data.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (!isInEditMode) {
            val data = data
            val photoView = findViewById<ImageView>(R.id.photoView)
            val width = photoView.measuredWidth
            val height = photoView.measuredHeight
            // Only the first photo id is used. With no photos, the relay gets true at once and the
            // photo view is left untouched.
            val hotelImageId = data.hotel.photoIds.firstOrNull()
            if (hotelImageId == null) {
                imageLoadingRelay.accept(true)
            } else {
                val fitType = FitType.CROP
                // The path is image_v2, then the lower-cased fit type, the photo id, the width,
                // and the height plus .jpg. For example, id 42 measured at 300 by 200 gives
                // image_v2/crop/42/300/200.jpg.
                val url = Uri.Builder()
                    .scheme("https")
                    .authority("photo.images.example")
                    .appendPath("image_v2")
                    .appendPath(fitType.name.toLowerCase())
                    .appendPath(hotelImageId.toString())
                    .appendPath(width.toString())
                    .appendPath("$height.jpg")
                    .toString()
                val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                    .setProgressiveRenderingEnabled(true)
                    .build()
                // FULL_FETCH allows the request to go past the caches, and a new Any serves as the
                // caller context.
                val dataSource = Fresco.getImagePipeline().fetchDecodedImage(request, Any(), ImageRequest.RequestLevel.FULL_FETCH, null, null)
                // Callbacks run on the UI-thread executor, so they can change photoView directly.
                // On failure the photo view is removed from the layout and false is emitted.
                dataSource.subscribe(object : BaseBitmapDataSubscriber() {
                    override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                        photoView.isGone = true
                        imageLoadingRelay.accept(false)
                    }

                    override fun onNewResultImpl(bitmap: Bitmap?) {
                        // The pipeline may release its bitmap after this call, so the card keeps a copy.
                        photoView.setImageBitmap(bitmap?.copy(Bitmap.Config.ARGB_8888, false))
                        imageLoadingRelay.accept(true)
                    }
                }, UiThreadImmediateExecutorService.getInstance())
            }
        }
    }

}
