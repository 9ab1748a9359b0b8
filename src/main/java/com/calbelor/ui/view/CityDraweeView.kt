/*
 * Loads a city photo with Fresco from a URL that encodes this view's current pixel size and the
 * given city code.
 */
package com.calbelor.ui.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder

class CityDraweeView(
    context: Context,
    attrs: AttributeSet?
) : SimpleDraweeView(context, attrs) {

    fun bindTo(cityCode: String) {
        // The photo url depends on the view size, so wait for layout
        post {
            val width = width
            val height = height

            // The path ends in <width>x<height>/<cityCode>.jpg, for example 720x480/ABC.jpg. A
            // view that is still unsized when this runs produces 0x0.
            val uri = Uri.Builder()
                .scheme("https")
                .authority("photo.cityimages.example")
                .appendPath("static")
                .appendPath("cities")
                .appendPath("${width}x$height")
                .appendPath("$cityCode.jpg")
                .toString()

            val request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(uri))
                .setProgressiveRenderingEnabled(true)
                .build()

            // Passing the current controller lets Fresco reuse it instead of allocating a fresh
            // one; progressive rendering shows partial images while loading.
            val newController = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(controller)
                .build()

            controller = newController
        }
    }
}
