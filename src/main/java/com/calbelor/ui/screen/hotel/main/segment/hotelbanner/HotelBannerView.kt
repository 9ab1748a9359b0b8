/*
 * Shows one hotel banner image as a recycler item, with a loading state that lasts until the image
 * arrives. An endlessly repeating animator starts as soon as the view is constructed. bindTo sends
 * a Content model to setUpContent, which wires clicks into uiEvents and waits for a measured size
 * before building the Fresco request. The image URL's size placeholders are filled with the view's
 * pixel size, and isActive is cleared once the image is set or fails. The create factory inflates
 * the layout and forwards uiEvents into the screen's relay.
 */
package com.calbelor.ui.screen.hotel.main.segment.hotelbanner

import android.view.ViewGroup
import android.view.LayoutInflater
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.ViewTreeObserver
import cyvatix.common.ui.widget.shimmer.ShimmerLayout
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.calbelor.R
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.PublishRelay

class HotelBannerView(context: Context, attrs: AttributeSet) : ShimmerLayout(context, attrs), ItemView<HotelBannerModel> {

    /**
     * PublishRelay only delivers to current subscribers and never terminates, so anything emitted
     * before create subscribes is dropped.
     */
    val uiEvents: PublishRelay<Any> = PublishRelay.create<Any>()

    init {
        // Runs 0 to 1 over 1500 ms and restarts forever; it is started here and handed to the
        // inherited valueAnimator property, so it runs even if no model is ever bound.
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            duration = 1500
        }
        animator.start()
        valueAnimator = animator
    }

    private fun setUpContent(content: HotelBannerModel.Content) {
        // Each click emits BannerClicked carrying the content's hotel id, image template and
        // target URL.
        findViewById<SimpleDraweeView>(R.id.imageView).setOnClickListener {
            uiEvents.accept(Action.BannerClicked(content.hotelId, content.bannerImage, content.bannerUrl))
        }

        val imageView = findViewById<SimpleDraweeView>(R.id.imageView)
        imageView.setAspectRatio(content.bannerAspectRatio)
        // The image URL needs the real view size, so wait until the view has been measured
        imageView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Layout passes can report zero size, so the listener stays registered until both
                // dimensions are positive, then removes itself so the request is built only once.
                if (imageView.measuredWidth > 0 && imageView.measuredHeight > 0) {
                    imageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Example: the template ".../{width}x{height}.jpg" on a 1080×540 view becomes
                    // ".../1080x540.jpg".
                    imageView.controller = Fresco.newDraweeControllerBuilder()
                            .setUri(content.bannerImage
                                    .replace("{width}", imageView.width.toString())
                                    .replace("{height}", imageView.height.toString()))
                            .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                                override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
                                    // isActive is cleared on both success and failure, so a failed
                                    // load ends in the same state as a loaded one.
                                    isActive = false
                                }

                                override fun onFailure(id: String, throwable: Throwable) {
                                    isActive = false
                                }
                            }).build()
                }
            }
        })
    }

    override fun bindTo(model: HotelBannerModel) {
        // An Empty model leaves the view exactly as inflated.
        when (model) {
            is HotelBannerModel.Content -> setUpContent(model)
            is HotelBannerModel.Empty -> {
                // no-op
            }
        }
    }

    /**
     * Events the banner emits through uiEvents.
     */
    sealed class Action {
        data class BannerClicked(val hotelId: Int, val bannerImage: String, val bannerUrl: String) : Action()
    }

    /**
     * attachToRoot is false so the parent attaches the view itself; the cast requires the layout's
     * root element to be a HotelBannerView.
     */
    companion object {
        /**
         * The banner's own actions are passed on to the screen's relay.
         */
        fun create(parent: ViewGroup, screenActions: PublishRelay<Any>): HotelBannerView =
            (LayoutInflater.from(parent.context).inflate(R.layout.hl_hotel_segment_banner, parent, false) as HotelBannerView)
                .also { it.uiEvents.subscribe(screenActions) }
    }
}
