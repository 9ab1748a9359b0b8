/*
 * Image-based map annotation that, through the ScalableView hook, re-renders its drawable into a
 * bitmap matching the view's scaled size.
 */
package com.calbelor.ui.screen.search.map.rendering.annotation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import com.calbelor.ui.screen.search.map.rendering.annotation.base.ScalableView
import kotlin.math.roundToInt

class CurrentHotelView(context: Context, attrs: AttributeSet) : ImageView(context, attrs), ScalableView {

    override fun updateIconWithCurrentScale() {
        // Skips views not yet laid out, since a zero bitmap dimension would make the bitmap
        // creation throw.
        if (width != 0 && height != 0) {
            setImageBitmap(drawable.toBitmap(
                    (width * scaleX).roundToInt(),
                    (height * scaleY).roundToInt()
            ))
        }
    }
}
