/*
 * Group marker layout that shows how many items it holds in its sizeView child and, via the
 * ScalableView hook, rescales the groupIcon child's image.
 */
package com.calbelor.ui.screen.search.map.rendering.annotation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.drawable.toBitmap
import com.calbelor.R
import com.calbelor.ui.screen.search.map.ResultsMapModel
import com.calbelor.ui.screen.search.map.rendering.annotation.base.ScalableView
import kotlin.math.roundToInt

class HotelWithPriceGroupView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), ScalableView {

    fun bindTo(items: List<ResultsMapModel.ViewModel.MapItem>) {
        findViewById<TextView>(R.id.sizeView).text = items.size.toString()
    }

    /**
     * The target size uses this layout's scaleX and scaleY but the icon child's own width and
     * height, so only the icon's bitmap is regenerated.
     */
    override fun updateIconWithCurrentScale() {
        val imageView = findViewById<ImageView>(R.id.groupIcon)
        imageView.setImageBitmap(
            imageView.drawable.toBitmap(
                (imageView.width * scaleX).roundToInt(),
                (imageView.height * scaleY).roundToInt()
            )
        )
    }
}
