/*
 * Shows a card for the item picked on the hotel map. A point of interest gets its title plus
 * category and distance badges, and the current hotel gets its title, address and first photo. The
 * lazily computed size sets the image height during init and the width and height requested in the
 * photo URL. Taps on the close button are passed to closeClickListener, which the host sets.
 */
package com.calbelor.ui.screen.hotel.map

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.view.isVisible

import cyvatix.common.navigation.getString

import cyvatix.common.ui.util.MonkeySafeClickListener

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.google.android.flexbox.FlexboxLayout
import com.calbelor.R
import com.calbelor.api.ImageUrlProvider
import com.calbelor.api.model.Coordinates
import com.calbelor.ui.utils.Size
import com.calbelor.ui.view.hotel.dpToPx
import com.calbelor.ui.view.hotel.isPhone

/**
 * The layout is inflated into this card itself, so child views are looked up again with
 * findViewById on every bind.
 */
class PoiInfoMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : CardView(context, attrs) {

    /**
     * When this is null, taps on the close button do nothing.
     */
    var closeClickListener: (() -> Unit)? = null

    // Phones use the screen width, larger devices the bottom sheet width; height keeps a 2.46 aspect ratio
    private val size: Size by lazy {
        if (context.isPhone()) {
            val point = Point()
            (context as Activity).windowManager.defaultDisplay.getSize(point)
            val screenWidthPx = point.x
            // For example, a 1080 px wide screen gives Size(1080, 439), because 1080 / 2.46 ≈
            // 439.02 and toInt truncates.
            Size(screenWidthPx, (screenWidthPx / 2.46f).toInt())
        } else {
            val widthPx = context.resources.getDimensionPixelSize(R.dimen.hl_max_bottom_sheet_width)
            Size(widthPx, (widthPx / 2.46f).toInt())
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.hl_poi_info_map_view, this, true)
        findViewById<ImageView>(R.id.closeButton).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                closeClickListener?.invoke()
            }
        })
        findViewById<SimpleDraweeView>(R.id.hotelImageView).apply {
            // Reading size here forces the lazy calculation during construction, and the image is
            // made 16 dp shorter than the computed height.
            layoutParams.height = size.height - context.dpToPx(16)
            requestLayout()
        }
        // Layout-editor previews are bound to a sample city-center POI so that the badges are
        // visible.
        if (isInEditMode) {
            bindTo(
                HotelMapView.MapItem.Poi(
                    "Poi name",
                    Coordinates(0.0, 0.0),
                    categoryId = "city_center",
                    categoryName = getString(R.string.hl_poi_city_center),
                    distanceToHotel = "1.5"
                )
            )
        }
    }

    /**
     * Visibility is set again for each item type, so one view can be rebound between POIs and the
     * current hotel; other MapItem types only update the title.
     */
    fun bindTo(model: HotelMapView.MapItem) {
        findViewById<TextView>(R.id.titleTextView).text = model.title
        if (model is HotelMapView.MapItem.Poi) {
            findViewById<FlexboxLayout>(R.id.badgesLayout).isVisible = true
            findViewById<SimpleDraweeView>(R.id.hotelImageView).isVisible = false
            findViewById<TextView>(R.id.addressTextView).isVisible = false
            findViewById<FlexboxLayout>(R.id.badgesLayout).apply {
                // Clearing first stops badges from piling up on rebind, so a POI always ends up
                // with two badges, category and then distance.
                removeAllViews()
                addView(PoiInfoBadgeView.create(this, PoiInfoBadgeViewModel.Category(model)))
                addView(PoiInfoBadgeView.create(this, PoiInfoBadgeViewModel.Distance(model.distanceToHotel)))
            }
        } else if (model is HotelMapView.MapItem.CurrentHotel) {
            findViewById<FlexboxLayout>(R.id.badgesLayout).isVisible = false
            findViewById<TextView>(R.id.addressTextView).isVisible = true
            findViewById<TextView>(R.id.addressTextView).text = model.hotel.address

            val photoId = model.hotel.photoIds.firstOrNull()
            // A hotel with no photos hides the image and sends no request.
            findViewById<SimpleDraweeView>(R.id.hotelImageView).isVisible = photoId != null
            photoId?.let {
                // The path segments are image_v2, the lower-cased CROP name, the photo id, the
                // width, and the height with .jpg added, e.g. 1080 and 439.jpg for the phone size
                // above.
                val url = Uri.Builder()
                    .scheme("https")
                    .authority("photos.example")
                    .appendPath("image_v2")
                    .appendPath(ImageUrlProvider.FitType.CROP.name.toLowerCase())
                    .appendPath(it.toString())
                    .appendPath(size.width.toString())
                    .appendPath("${size.height}.jpg")
                    .toString()
                val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                    .setProgressiveRenderingEnabled(true)
                    .build()

                findViewById<SimpleDraweeView>(R.id.hotelImageView).apply {
                    // Passing the old controller lets Fresco reuse it on rebind.
                    controller = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request)
                        .setOldController(controller)
                        .build()
                }
            }
        }
    }

    companion object
}
