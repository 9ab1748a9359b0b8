/*
 * A RecyclerView that paints a strip of dividerColor across its top or bottom edge while items
 * reach past that edge. onScrolled sets two flags from the first and last attached children, and
 * draw reads them after normal drawing, so the strips lie over the content. Both flags start
 * false, so no strip shows before the first scroll callback.
 */
package com.calbelor.ui.dialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import android.util.AttributeSet
import com.calbelor.core.R

class DialogRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val dividerPaint = Paint()
    private val dividerHeight: Int
    private var drawTopDivider: Boolean = false
    private var drawBottomDivider: Boolean = false

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DialogRecyclerView)
        dividerPaint.color = typedArray.getColor(R.styleable.DialogRecyclerView_dividerColor, Color.TRANSPARENT)
        // The fallback 4 is in raw pixels, because getDimensionPixelSize returns the default
        // unconverted.
        dividerHeight = typedArray.getDimensionPixelSize(R.styleable.DialogRecyclerView_dividerHeight, 4)
        typedArray.recycle()
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        if (childCount > 0) {
            // For example, with paddingTop 8, scrollY 0 and the first child's top at -20, the test
            // is 8 > -20, so the top strip is drawn.
            drawTopDivider = scrollY + paddingTop > getChildAt(0).top
            drawBottomDivider = scrollY + height - paddingBottom < getChildAt(childCount - 1).bottom
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (drawTopDivider) {
            canvas.drawRect(0f, 0f, width.toFloat(), dividerHeight.toFloat(), dividerPaint)
        }
        if (drawBottomDivider) {
            canvas.drawRect(
                0f, height.toFloat() - dividerHeight, width.toFloat(), height.toFloat(),
                dividerPaint
            )
        }
    }
}
