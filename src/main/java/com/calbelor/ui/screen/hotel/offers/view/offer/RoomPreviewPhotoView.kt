/*
 * Shows a rounded-corner room preview: a room photo over a hotel photo placeholder, plus a
 * property-type title and a photo count badge. The constructor inflates the layout and reads the
 * showHotelPhotoIfNoRoom attribute. onFinishInflate installs Fresco hierarchies on both drawee
 * views. bindTo then sets each child's visibility from the model and loads images through
 * loadPhoto, which builds a crop URL from the lazily computed size.
 */
package com.calbelor.ui.screen.hotel.offers.view.offer

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.calbelor.R
import com.calbelor.api.model.PropertyType.Simple
import com.calbelor.core.R.styleable
import com.calbelor.ui.utils.Size
import com.calbelor.ui.view.hotel.dpToPx
import com.calbelor.ui.view.image.BlurPostprocessor
import com.calbelor.ui.view.image.HotelPhotoSizeCalculator
import kotlinx.android.synthetic.main.hl_view_best_offer_room_photo.view.*
import kotlin.LazyThreadSafetyMode

class RoomPreviewPhotoView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    /**
     * Computed on the first loadPhoto call; NONE skips locking, so it must only be read from one
     * thread.
     */
    private val size: Size by lazy(LazyThreadSafetyMode.NONE) {
        HotelPhotoSizeCalculator(context).calculateHotelScreenPhotoSize()
    }
    /**
     * Six dp in pixels, shared by both hierarchies so the room photo and the placeholder have
     * matching corners.
     */
    private val cornersRadius: Float = context.dpToPx(6).toFloat()
    /**
     * Stays true unless the XML attribute sets it otherwise.
     */
    private var showHotelPhotoIfNoRoom = true

    init {
        inflate(context, R.layout.hl_view_best_offer_room_photo, this)

        // Falls back to true when the attribute is absent; the TypedArray is recycled straight
        // after reading.
        val typedArray = context.theme.obtainStyledAttributes(attrs, styleable.RoomPreviewPhotoView, 0, 0)
        showHotelPhotoIfNoRoom = typedArray.getBoolean(styleable.RoomPreviewPhotoView_showHotelPhotoIfNoRoom, true)
        typedArray.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // In the layout editor preview, the Fresco hierarchies are not installed.
        if (isInEditMode) return

        // The placeholder gets a solid background color that shows while its image loads, then
        // fades in over 300 ms.
        val placeholderHierarchy = GenericDraweeHierarchyBuilder(context.resources)
            .setFadeDuration(300)
            .setBackground(ColorDrawable(ContextCompat.getColor(context, R.color.hl_sr_item_bkg)))
            .build()
        placeholderHierarchy.roundingParams = RoundingParams.fromCornersRadius(cornersRadius)
        placeholderPhoto.hierarchy = placeholderHierarchy

        roomPhoto.hierarchy = GenericDraweeHierarchyBuilder(context.resources)
            .setFadeDuration(300)
            .setRoundingParams(RoundingParams.fromCornersRadius(cornersRadius))
            .build()
    }

    fun bindTo(model: RoomPhotoModel) {
        when (model) {
            is RoomPhotoModel.Content -> {
                // Example: no room photo with the flag false hides the whole view, and the return
                // below leaves every child as the previous bind left it.
                visibility = if (model.roomPhoto == null && !showHotelPhotoIfNoRoom) View.GONE else View.VISIBLE
                if (visibility != View.VISIBLE) return

                roomPhoto.apply {
                    visibility = if (model.roomPhoto != null) View.VISIBLE else View.GONE
                }
                model.roomPhoto?.let {
                    roomPhoto.loadPhoto(it)
                }

                val hotelPhoto = model.hotelPhoto
                // With a room photo the hotel photo is loaded blurred behind it; without one it is
                // shown unblurred, and only when the flag is true.
                if (hotelPhoto != null && (showHotelPhotoIfNoRoom || model.roomPhoto != null)) {
                    placeholderPhoto.loadPhoto(hotelPhoto, model.roomPhoto != null)
                    placeholderPhoto.apply {
                        visibility = View.VISIBLE
                    }
                } else {
                    placeholderPhoto.apply {
                        visibility = View.GONE
                    }
                }

                // The when covers every Simple value, and replacing spaces puts each word on its
                // own line, so a two-word label becomes two lines.
                placeholderTitle.text = when (model.hotelType) {
                    Simple.HOTEL -> resources.getString(R.string.hl_preview_photos_placeholder_hotel)
                    Simple.HOSTEL -> resources.getString(R.string.hl_preview_photos_placeholder_hostel)
                    Simple.MOTEL -> resources.getString(R.string.hl_preview_photos_placeholder_motel)
                    Simple.PROPERTY -> resources.getString(R.string.hl_preview_photos_placeholder_property)
                }.replace(' ', '\n')
                // The title appears only when the hotel photo stands in for a missing room photo.
                placeholderTitle.visibility = if (showHotelPhotoIfNoRoom && model.roomPhoto == null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                roomPhotoCount.apply {
                    text = model.roomPhotoCount.toString()
                    // A count of zero or less hides the badge.
                    visibility = if (model.roomPhotoCount > 0) View.VISIBLE else View.GONE
                }
            }
            is RoomPhotoModel.Empty -> {
                // Only this view is hidden; its children keep their previous state.
                visibility = View.GONE
            }
        }
    }

    // Loads the cropped photo sized for the hotel screen, optionally blurred
    private fun SimpleDraweeView.loadPhoto(photoId: Long, blur: Boolean = false) {
        // Path shape is image_v2/crop/id/width/height.jpg, so id 42 at 720 by 480 ends in
        // crop/42/720/480.jpg.
        val url = Uri.Builder()
            .scheme("https")
            .authority("photo.cdn.example")
            .appendPath("image_v2")
            .appendPath("crop")
            .appendPath(photoId.toString())
            .appendPath(size.width.toString())
            .appendPath("${size.height}.jpg")
            .toString()
        val requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
            .setProgressiveRenderingEnabled(true)
        if (blur) {
            requestBuilder.setPostprocessor(BlurPostprocessor())
        }
        // Passing the old controller lets Fresco reuse it when the view is bound again.
        controller = Fresco.newDraweeControllerBuilder()
            .setImageRequest(requestBuilder.build())
            .setOldController(controller)
            .build()
    }
}
