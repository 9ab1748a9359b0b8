/*
 * A view that draws a circle centered in its bounds, with a translucent fill and a 2 dp light
 * stroke ring. The fill is drawn first and the stroke second, so the ring sits on top of the fill.
 */
package com.calbelor.ui.view.swipeanimation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import cyvatix.common.navigation.getColor
import com.calbelor.R
import com.calbelor.ui.view.hotel.dpToPx

class CircleAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var circleStrokeWidth = context.dpToPx(2)
    private var circleStrokeColor = getColor(R.color.white_pct_95)
    private var circleFillColor = getColor(R.color.white_pct_30)
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = circleFillColor
    }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = circleStrokeColor
        strokeWidth = circleStrokeWidth.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The radius is half the width minus the full stroke width. For a view 48 px wide with a 4
        // px stroke, the radius is 20. The ring is centered on that radius, so it reaches 22 and
        // stays inside the edge.
        canvas.drawCircle(width / 2f, height / 2f, width / 2f - circleStrokeWidth, fillPaint)
        canvas.drawCircle(width / 2f, height / 2f, width / 2f - circleStrokeWidth, strokePaint)
    }
}
