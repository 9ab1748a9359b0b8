/*
 * Keeps the bound photo id so that the click listener set in init reports whichever id is current.
 * Each bindTo swaps in a new image controller for its id. Until bindTo is called, or while
 * viewActions is null, clicks do nothing.
 */
package com.calbelor.ui.view.image

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.calbelor.api.ImageUrlProvider
import com.calbelor.ui.view.image.HotelPhotoViewAction.PhotoClicked
import com.jakewharton.rxrelay2.PublishRelay

/**
 * One hotel photo, loaded by its id at the screen width. A click goes to viewActions as
 * PhotoClicked with the bound id.
 */
class HotelPhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SimpleDraweeView(context, attrs) {

    var viewActions: PublishRelay<HotelPhotoViewAction>? = null

    private var photoId: Long? = null

    init {
        hierarchy = ImageHierarchyFactory.createDefault(context)
        setOnClickListener {
            photoId?.let { id -> viewActions?.accept(PhotoClicked(id)) }
        }
    }

    /**
     * onLoaded runs once the final image is set.
     */
    fun bindTo(photoId: Long, onLoaded: (() -> Unit)? = null) {
        this.photoId = photoId
        val width = resources.displayMetrics.widthPixels
        // Height is the width divided by 1.78, close to 16:9: on a 1080 px wide screen the photo
        // is requested at 1080 by 606.
        val url = ImageUrlProvider.hotelImage(photoId, width, (width / 1.78f).toInt())
        // Passing the old controller lets Fresco reuse it instead of building a fresh one on each
        // bind.
        controller = Fresco.newDraweeControllerBuilder()
            .setUri(url)
            .setOldController(controller)
            .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                // Not called if the load fails, so onLoaded then never runs.
                override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                    onLoaded?.invoke()
                }
            })
            .build()
    }
}
