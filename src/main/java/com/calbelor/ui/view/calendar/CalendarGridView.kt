/*
 * Stacks its child rows vertically, each given the full width and, when visible, measured against
 * an exact cellHeight spec. A divider line is drawn along the bottom of each visible row.
 * Measurement is cached by width: onMeasure re-measures the rows only when the width differs from
 * the last pass. Setting oldNumRows to a new value clears that cached width.
 */
package com.calbelor.ui.view.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

class CalendarGridView@JvmOverloads constructor(context: Context,
                                                attrs: AttributeSet
) : ViewGroup(context, attrs) {

    var cellHeight = 0

    private val dividerPaint = Paint().apply { color = 0 }

    private var oldWidthMeasureSize = 0
    var oldNumRows = 0
        set(value) {
            if (field != value) {
                // A different row count changes the total height, so clearing the width forces the
                // next onMeasure to measure again.
                oldWidthMeasureSize = 0
            }
            field = value
        }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l

        var childTop = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Rows are laid end to end, so three rows measured 40 high occupy 0–40, 40–80 and
            // 80–120.
            val childBottom = childTop + child.measuredHeight
            child.layout(0, childTop, width, childBottom)
            childTop = childBottom
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        if (oldWidthMeasureSize == width) {
            setMeasuredDimension(measuredWidth, measuredHeight)
            return
        }

        oldWidthMeasureSize = width

        val rowWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        val rowHeightMeasureSpec = MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY)
        var measuredHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.VISIBLE) {
                measureChild(child, rowWidthMeasureSpec, rowHeightMeasureSpec)
                // Only visible rows add height, so five visible rows measured 48 high give 240.
                measuredHeight += child.measuredHeight
            }
        }

        setMeasuredDimension(width, measuredHeight)
    }

    fun setDayBackground(backgroundResId: Int) {
        for (i in 0 until childCount) {
            (getChildAt(i) as CalendarRowView).setCellBackground(backgroundResId)
        }
    }

    fun setDayTextColor(textColorResId: Int) {
        for (i in 0 until childCount) {
            context.getColorStateList(textColorResId)?.let { colorStateList ->
                (getChildAt(i) as CalendarRowView).setCellTextColor(colorStateList)
            }
        }
    }

    fun setDividerColor(color: Int) {
        dividerPaint.color = color
        invalidate()
    }

    // A line under each visible row, in the divider colour (transparent until one is set).
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        for (i in 0 until childCount) {
            val row = getChildAt(i)
            if (row.visibility == View.VISIBLE) {
                // One pixel above the bottom keeps the line inside this row rather than on the top
                // edge of the next row.
                val y = row.bottom.toFloat() - 1
                canvas.drawLine(0f, y, width.toFloat(), y, dividerPaint)
            }
        }
    }
}
