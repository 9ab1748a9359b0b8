/*
 * Draws numStars copies of one star bitmap in a row with a fixed gap, centred inside the padded
 * area. The icon and gap are read once from XML attributes at construction. Measuring sizes the
 * view to fit the row unless the parent imposes an exact size, and drawing uses the same row-width
 * formula to centre it. Changing numStars triggers a new layout.
 */
package com.calbelor.ui.view.hotel

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import com.calbelor.core.R
import com.calbelor.ui.utils.kotlin.getDrawable
import kotlin.math.min
import kotlin.properties.Delegates

open class HotelStarRatingView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * Defaults to 5; every assignment requests layout so the measured width follows the new count.
     */
    var numStars: Int by Delegates.observable(5) { _, _, _ -> requestLayout() }

    private val starIcon: Bitmap
    private val starIconOffset: Int

    private val paint = Paint()

    init {
        context.obtainStyledAttributes(attrs, R.styleable.HotelStarRatingView).run {
            // The icon attribute is mandatory, and inflating the view without it throws.
            if (!hasValue(R.styleable.HotelStarRatingView_starIcon)) {
                throw RuntimeException("starIcon attribute should be defined")
            }
            // The drawable is converted to a bitmap once, and its size sets each star's width and
            // height.
            starIcon = this@HotelStarRatingView.getDrawable(
                getResourceId(R.styleable.HotelStarRatingView_starIcon, 0)
            ).toBitmap()
            // The gap between stars defaults to 0 pixels.
            starIconOffset = getDimensionPixelSize(R.styleable.HotelStarRatingView_starIconOffset, 0)
            // Recycled only after all attributes have been read from the typed array.
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthSize = measureWidth(widthMeasureSpec)
        val heightSize = measureHeight(heightMeasureSpec)

        setMeasuredDimension(widthSize, heightSize)
    }

    @SuppressLint("SwitchIntDef")
    fun measureWidth(widthMeasureSpec: Int): Int {
        val specSize = MeasureSpec.getSize(widthMeasureSpec)
        // For example, 5 stars 20px wide with 4px gaps and 8px padding on each side gives 100 + 16
        // + 16 = 132.
        val desiredSize = numStars * starIcon.width + (numStars - 1) * starIconOffset + paddingLeft + paddingRight

        return when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.EXACTLY -> specSize
            // AT_MOST caps the row at the parent's limit, and UNSPECIFIED gets the full desired
            // size.
            MeasureSpec.AT_MOST -> min(desiredSize, specSize)
            else -> desiredSize
        }
    }

    @SuppressLint("SwitchIntDef")
    fun measureHeight(heightMeasureSpec: Int): Int {
        val specSize = MeasureSpec.getSize(heightMeasureSpec)
        val desiredSize = starIcon.height + paddingTop + paddingBottom

        return when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.EXACTLY -> specSize
            MeasureSpec.AT_MOST -> min(desiredSize, specSize)
            else -> desiredSize
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val starBlockWidth = numStars * starIcon.width + (numStars - 1) * starIconOffset
        // Extra space is split equally on both sides; if the view is narrower than the row, left
        // falls before paddingLeft and the stars overflow evenly.
        val left = paddingLeft + (width - paddingLeft - paddingRight - starBlockWidth) / 2
        val top = paddingTop + (height - paddingTop - paddingBottom - starIcon.height) / 2

        for (i in 0 until numStars) {
            // Star i starts i steps of icon width plus gap from left, so with 20px icons and 4px
            // gaps, star 2 starts at left + 48.
            canvas.drawBitmap(starIcon, left + (starIcon.width + starIconOffset) * i.toFloat(), top.toFloat(), paint)
        }
    }
}
