/*
 * Fresco postprocessor that blurs an image cheaply. It scales the source down by scaleRatio,
 * box-blurs the small copy natively, and hands the pipeline its own reference to the result.
 */
package com.calbelor.ui.view.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import com.facebook.cache.common.CacheKey
import com.facebook.cache.common.SimpleCacheKey
import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory
import com.facebook.imagepipeline.nativecode.NativeBlurFilter
import com.facebook.imagepipeline.request.BasePostprocessor

class BlurPostprocessor @JvmOverloads constructor(
    val iterations: Int = 1,
    val blurRadius: Int = 20,
    val scaleRatio: Int = 4
) : BasePostprocessor() {

    val mPaint = Paint()

    override fun getPostprocessorCacheKey(): CacheKey {
        // The key holds all three settings, so cached results are shared only between identical
        // blur settings.
        return SimpleCacheKey("native.blur.$iterations.$blurRadius.$scaleRatio")
    }

    override fun process(sourceBitmap: Bitmap, bitmapFactory: PlatformBitmapFactory): CloseableReference<Bitmap>? {

        // For example, an 800x600 source with the default ratio of 4 becomes a 200x150 bitmap.
        val destBitmapRef = bitmapFactory
            .createBitmapInternal(sourceBitmap.width / scaleRatio, sourceBitmap.height / scaleRatio, Bitmap.Config.ARGB_8888)

        try {
            val canvas = Canvas(destBitmapRef.get())
            canvas.drawBitmap(sourceBitmap, null, Rect(0, 0, canvas.width, canvas.height), mPaint)
            // The radius is scaled down with the bitmap, so the default 20 becomes 5 pixels on the
            // small copy.
            NativeBlurFilter.iterativeBoxBlur(destBitmapRef.get(), iterations, blurRadius / scaleRatio)

            // A clone goes to the caller, and the local reference is closed in finally, so only
            // the returned copy keeps the bitmap alive.
            return CloseableReference.cloneOrNull(destBitmapRef)

        } finally {
            destBitmapRef?.close()
        }
    }

}
