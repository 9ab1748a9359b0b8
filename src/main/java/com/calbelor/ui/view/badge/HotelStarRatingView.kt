/*
 * Draws a row of identical star bitmaps, as many as numStars, centred inside the view's padding.
 * The star image and the gap between stars come from XML attributes read once at construction.
 * onMeasure and onDraw both derive the content width from them, and changing numStars asks for a
 * new layout.
 */
package com.calbelor.ui.view.badge

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import cyvatix.common.navigation.getDrawable
import com.calbelor.ui.view.R
import kotlin.math.min
import kotlin.properties.Delegates

open class HotelStarRatingView(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {

    /**
     * Width depends on the count, so a change has to trigger a new measure pass.
     */
    var numStars: Int by Delegates.observable(5) { _, _, _ ->
        requestLayout()
    }

    val paint = Paint()

    val starIcon: Bitmap
    val starIconOffset: Int

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HotelStarRatingView)
        if (typedArray.hasValue(R.styleable.HotelStarRatingView_starIcon)) {
            // The drawable is converted to a bitmap once here and reused for every star on each
            // draw.
            starIcon = getDrawable(typedArray.getResourceId(R.styleable.HotelStarRatingView_starIcon, 0)).toBitmap()
        } else {
            throw RuntimeException("starIcon attribute should be defined")
        }
        starIconOffset =
            typedArray.getDimensionPixelSize(R.styleable.HotelStarRatingView_starIconOffset, 0)
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val contentWidth = (starIcon.width * numStars + (numStars - 1) * starIconOffset)
        // Example: 5 stars of 24 px with a 4 px gap give 5*24 + 4*4 = 136; in a 200 px wide view
        // without padding, the first star starts at (200 - 136) / 2 = 32.
        val startX = paddingLeft + (width - paddingLeft - paddingRight - contentWidth) / 2

        val startY = paddingTop + (height - paddingTop - paddingBottom - starIcon.height) / 2

        for (i in 0 until numStars) {
            val x = (startX + i * (starIcon.width + starIconOffset)).toFloat()
            canvas.drawBitmap(starIcon, x, startY.toFloat(), paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val contentWidth = (starIcon.width * numStars + (numStars - 1) * starIconOffset)
        val width = paddingLeft + contentWidth + paddingRight
        // AT_MOST clamps the content size to the limit, EXACTLY takes the given size, and
        // UNSPECIFIED uses the content size as is.
        val measuredWidth = when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.AT_MOST -> min(width, widthSize)
            MeasureSpec.EXACTLY -> widthSize
            else -> width
        }

        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val contentHeight = starIcon.height
        val height = paddingTop + contentHeight + paddingBottom
        val measuredHeight = when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.AT_MOST -> min(height, heightSize)
            MeasureSpec.EXACTLY -> heightSize
            else -> height
        }

        setMeasuredDimension(measuredWidth, measuredHeight)
    }
}
