package com.calbelor.ui.screen.search.map.rendering.annotation.base

import android.graphics.Bitmap
import android.view.View

/**
 * An annotation drawn from a view: the view itself (shown over a selected marker) and its bitmap,
 * which is cached under bitmapCacheKey.
 */
interface ViewBasedAnnotation : Annotation {
    fun createView(): View
    fun createBitmap(): Bitmap
    fun bitmapCacheKey(): String
}
