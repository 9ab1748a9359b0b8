/*
 * Draws a circular progress indicator: a faint filled disc of diameter size, centred in the
 * bounds, with an arc over it. The arc's sweep follows the drawable level out of 10000, and both
 * parts follow the alpha set from outside.
 */
package com.calbelor.ui.view.image

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import kotlin.math.max

class LoadingDrawable : Drawable() {

    var size = 64f
    var arcWidth = 20f

    @ColorInt var backColor = Color.BLACK
    @ColorInt var arcColor = Color.WHITE

    private var currentLevel = 1000f
    private var currentAlpha = 255
    private var backBounds = RectF()
    private var arcBounds = RectF()

    private val backPaint: Paint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val arcPaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    override fun draw(canvas: Canvas) {
        val w = size / 2
        val h = size / 2
        val startX = bounds.centerX() - w
        val startY = bounds.centerY() - h
        val endX = bounds.centerX() + w
        val endY = bounds.centerY() + h

        backBounds.set(startX, startY, endX, endY)
        // The arc is inset by half the stroke width, so the stroke stays inside the disc.
        arcBounds.set(startX + arcWidth / 2, startY + arcWidth / 2, endX - arcWidth / 2,
            endY - arcWidth / 2)

        backPaint.color = backColor
        // The disc uses 30% of the current alpha, so at full alpha 255 it is drawn at 76.
        backPaint.alpha = (currentAlpha / 255f * 76.5f).toInt()
        arcPaint.strokeWidth = arcWidth
        arcPaint.color = arcColor
        arcPaint.alpha = currentAlpha

        canvas.drawOval(backBounds, backPaint)
        // The sweep starts at the top and goes clockwise, so a level of 5000 draws a half circle.
        canvas.drawArc(arcBounds, -90f, 360 * currentLevel / 10000, false, arcPaint)
    }

    override fun onLevelChange(level: Int): Boolean {
        // Levels below 1000 are raised to 1000, so a 36-degree arc always shows, even at the
        // start.
        currentLevel = max(level.toFloat(), 1000.0f)
        invalidateSelf()
        return true
    }

    override fun setAlpha(alpha: Int) {
        currentAlpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        backPaint.colorFilter = colorFilter
        arcPaint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = PixelFormat.UNKNOWN
}
