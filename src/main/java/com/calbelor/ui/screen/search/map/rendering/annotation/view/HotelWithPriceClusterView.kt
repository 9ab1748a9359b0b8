/*
 * Draws a cluster marker off screen. bindTo sizes the text view by how many items it holds and
 * sets the count as its text. createBitmap then measures, lays out and draws the view into a
 * bitmap. bindTo must run first, because size starts at 0.
 */
package com.calbelor.ui.screen.search.map.rendering.annotation.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.calbelor.ui.screen.search.map.ResultsMapModel
import com.calbelor.ui.view.hotel.dpToPx
import java.text.NumberFormat
import kotlin.properties.Delegates

class HotelWithPriceClusterView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    /**
     * Each assignment pushes the pixel size into both width and height, which keeps the view
     * square.
     */
    private var size: Int by Delegates.observable(0) { _, _, newValue ->
        setWidth(newValue)
        setHeight(newValue)
    }

    fun bindTo(items: List<ResultsMapModel.ViewModel.MapItem>) {
        // For example, 150 items picks 36 dp, and the chosen dp value goes through dpToPx.
        size = context.dpToPx(
            when (items.size) {
                0 -> 30
                in 1..99 -> 32
                in 100..999 -> 36
                in 1_000..9_999 -> 44
                else -> 48
            }
        )
        // Uses the default locale's integer format, so a count of 1500 may show with a grouping
        // separator.
        text = NumberFormat.getIntegerInstance().format(items.size)
    }

    fun createBitmap(): Bitmap {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

        measure(widthSpec, heightSpec)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        layout(0, 0, size, size)
        draw(canvas)

        return bitmap
    }
}
