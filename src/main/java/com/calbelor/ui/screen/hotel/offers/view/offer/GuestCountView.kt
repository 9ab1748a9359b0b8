/*
 * Draws a centred row of adult icons followed by child icons, one per guest, all tinted with the
 * accent colour. Counts start from XML attributes and are replaced by bindTo, which requests
 * layout because the measured width depends on them. onMeasure and onDraw share iconsWidth, so the
 * wrapped width and the drawn row agree.
 */
package com.calbelor.ui.screen.hotel.offers.view.offer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import cyvatix.common.navigation.getColor
import cyvatix.common.navigation.getDrawable
import com.calbelor.R
import com.calbelor.core.R.styleable
import kotlin.math.min

class GuestCountView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val guestIconsPaint = Paint().apply {
        // SRC_IN keeps each bitmap's alpha but replaces its colour, so every icon is drawn in the
        // accent colour.
        colorFilter = PorterDuffColorFilter(
            this@GuestCountView.getColor(R.color.hl_accent),
            PorterDuff.Mode.SRC_IN
        )
    }
    private val adultIcon: Bitmap
    private val childIcon: Bitmap
    private val iconsIndent: Int

    private var adults: Int = 0
    private var kids: Int = 0

    fun bindTo(adults: Int, kids: Int) {
        this.adults = adults
        this.kids = kids
        requestLayout()
    }

    init {
        // A default applies when an attribute is unset.
        val styledAttrs = context.obtainStyledAttributes(attrs, styleable.GuestCountView)
        adultIcon =
            getDrawable(styledAttrs.getResourceId(styleable.GuestCountView_adultIcon, R.drawable.hl_ic_adult)).toBitmap()
        childIcon =
            getDrawable(styledAttrs.getResourceId(styleable.GuestCountView_childIcon, R.drawable.hl_ic_child)).toBitmap()
        iconsIndent = styledAttrs.getDimensionPixelSize(styleable.GuestCountView_iconsIndent, 0)
        adults = styledAttrs.getInteger(styleable.GuestCountView_adults, 0)
        kids = styledAttrs.getInteger(styleable.GuestCountView_kids, 0)
        // The TypedArray must be recycled once all values are read.
        styledAttrs.recycle()
    }

    /**
     * Two adults 20 px wide, one child 14 px wide and a 4 px indent give 40 + 14 + 2 × 4 = 62.
     * With no guests the indent count is held at zero, so the width is 0.
     */
    private fun iconsWidth() = adults * adultIcon.width + kids * childIcon.width + (adults + kids - 1).coerceAtLeast(0) * iconsIndent

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val iconsWidth = iconsWidth()
        val startX = ((width - paddingLeft - paddingRight - iconsWidth) / 2f) + paddingLeft
        // Vertical centring uses only the adult icon height.
        val startY = ((height - paddingTop - paddingBottom - adultIcon.height) / 2f) + paddingTop

        repeat(adults) {
            canvas.drawBitmap(adultIcon, startX + (adultIcon.width + iconsIndent) * it, startY, guestIconsPaint)
        }

        // Adds one indent per adult, which covers the gap after the last adult. With no adults the
        // children start at startX.
        val kidsStartX = startX + adults * adultIcon.width + adults * iconsIndent
        // Children are bottom-aligned with the adult icons.
        val kidsStartY = startY + adultIcon.height - childIcon.height

        repeat(kids) {
            canvas.drawBitmap(childIcon, kidsStartX + (childIcon.width + iconsIndent) * it, kidsStartY, guestIconsPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = run {
            val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
            val iconsWidth = iconsWidth()
            val desiredWidth = paddingLeft + iconsWidth + paddingRight
            // AT_MOST caps the wrapped width at the parent size, EXACTLY takes the parent size,
            // and UNSPECIFIED uses the wrapped width.
            when (MeasureSpec.getMode(widthMeasureSpec)) {
                MeasureSpec.AT_MOST -> min(desiredWidth, parentWidth)
                MeasureSpec.EXACTLY -> parentWidth
                else -> desiredWidth
            }
        }

        val heightSize = run {
            val parentHeight = MeasureSpec.getSize(heightMeasureSpec)
            val desiredHeight = paddingTop + adultIcon.height + paddingBottom

            when (MeasureSpec.getMode(heightMeasureSpec)) {
                MeasureSpec.AT_MOST -> min(desiredHeight, parentHeight)
                MeasureSpec.EXACTLY -> parentHeight
                else -> desiredHeight
            }
        }

        setMeasuredDimension(width, heightSize)
    }
}
