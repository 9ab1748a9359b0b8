/*
 * Image-based map annotation that, on the ScalableView hook, replaces its image with a bitmap of
 * the drawable sized to the current scale.
 */
package com.calbelor.ui.screen.search.map.rendering.annotation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import com.calbelor.ui.screen.search.map.rendering.annotation.base.ScalableView
import kotlin.math.roundToInt

class DestinationHotelView(context: Context, attrs: AttributeSet) : ImageView(context, attrs), ScalableView {

    override fun updateIconWithCurrentScale() {
        if (width == 0 || height == 0) return
        // With width 40 and scaleX 1.5 the bitmap is 60 px wide, and it becomes the drawable that
        // later calls resample.
        setImageBitmap(drawable.toBitmap(
            (width * scaleX).roundToInt(),
            (height * scaleY).roundToInt()
        ))
    }
}
