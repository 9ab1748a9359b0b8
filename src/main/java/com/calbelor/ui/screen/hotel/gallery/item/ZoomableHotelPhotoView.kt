/*
 * Zoomable recycler item that loads one hotel photo by numeric id. bindTo builds a crop-type image
 * URL sized from the screen width and hands a progressive Fresco request to a controller built
 * over the previous one. It then installs a fresh AdvancedZoomableController with recovery on, so
 * the end of each gesture animates the photo back to minimum scale.
 */
package com.calbelor.ui.screen.hotel.gallery.item

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.net.Uri
import android.util.AttributeSet
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.calbelor.api.ImageUrlProvider
import com.calbelor.frescozoomable.gesture.MultiPointerGestureDetector
import com.calbelor.frescozoomable.gesture.TransformGestureDetector
import com.calbelor.frescozoomable.zoomable.ZoomableDraweeView
import com.calbelor.ui.utils.Size
import com.calbelor.ui.view.recycler.ItemView

class ZoomableHotelPhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ZoomableDraweeView(context, attrs),
    ItemView<Long> {

    override fun bindTo(item: Long) {
        val photoUrl = Uri.Builder()
            .scheme("https")
            .authority("photo.travel.example")
            .appendPath("image_v2")
            .appendPath(ImageUrlProvider.FitType.CROP.name.lowercase())
            .appendPath(item.toString())
            .appendPath("${size.width}")
            .appendPath("${size.height}.jpg")
            .toString()
        val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(photoUrl))
            .setProgressiveRenderingEnabled(true)
            .build()
        val builder = Fresco.newDraweeControllerBuilder()
            .setImageRequest(request)
            .setOldController(controller)
        controller = builder.build()
        zoomableController = AdvancedZoomableController(TransformGestureDetector(MultiPointerGestureDetector())).apply {
            afterZoomRecovery = true
        }
        setAllowTouchInterceptionWhileZoomed(false)
        zoomableController.isEnabled = true
    }

    /**
     * Computed once, on the first bind, and kept afterwards. The context must be an Activity,
     * otherwise the cast throws ClassCastException.
     */
    private val size: Size by lazy {
        (context as Activity).let {
            val size = Point()
            it.windowManager.defaultDisplay.getSize(size)
            Size(size.x, (size.x / 1.78f).toInt())
        }
    }
}
