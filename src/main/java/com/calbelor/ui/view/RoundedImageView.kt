/*
 * Draws an oval backdrop behind the image: an outer oval in the border color over the full bounds,
 * then an inner oval in the background color inset by the border width, then the image on top.
 * Both RectFs are built in onSizeChanged and must exist before onDraw runs. The setters change
 * only a paint or the width and then request a redraw.
 */
package com.calbelor.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import cyvatix.common.navigation.dpToPx

class RoundedImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    private var borderWidth: Int = 0
    private val backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val borderPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private lateinit var outerRect: RectF
    private lateinit var innerRect: RectF

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.RoundedImageView, 0, 0)
        with(typedArray) {
            setBorderColor(getColor(R.styleable.RoundedImageView_circleBorderColor, Color.WHITE))
            setBorderWidth(getDimensionPixelSize(R.styleable.RoundedImageView_circleBorderWidth, dpToPx(1).toInt()))
            // The defaults are a white border, a 1dp width and a blue fill; this calls the
            // overridden setter below, so the color goes to the paint and not to the view
            // background.
            setBackgroundColor(getColor(R.styleable.RoundedImageView_circleBackgroundColor, Color.BLUE))
            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawOval(outerRect, borderPaint)
        canvas.drawOval(innerRect, backgroundPaint)
        // The image is drawn last so that it sits over both ovals.
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        outerRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        // A 100x100 view with a border of 3 gives an inner oval spanning 3..97, which leaves a 3px
        // ring.
        innerRect = RectF(borderWidth.toFloat(), borderWidth.toFloat(), width.toFloat() - borderWidth, height.toFloat() - borderWidth)
        super.onSizeChanged(w, h, oldw, oldh)
    }

    override fun setBackgroundColor(@ColorInt color: Int) {
        backgroundPaint.color = color
        invalidate()
    }

    fun setBorderColor(@ColorInt color: Int) {
        borderPaint.color = color
        invalidate()
    }

    fun setBorderWidth(borderWidth: Int) {
        this.borderWidth = borderWidth
        invalidate()
    }
}
