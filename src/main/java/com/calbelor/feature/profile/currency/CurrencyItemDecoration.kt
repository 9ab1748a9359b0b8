/*
 * Spaces and draws dividers between rows of a RecyclerView whose adapter is a CurrencyAdapter,
 * where positions below highlightsCount form a leading group. getItemOffsets reserves a gap under
 * each row: sectionOffset after the last highlighted row, the divider height after other rows, and
 * nothing after the final row. onDraw paints the divider drawable into the divider-height gaps and
 * leaves the section gap and final row bare. Both read the adapter counts on every call.
 */
package com.calbelor.feature.profile.currency

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.calbelor.feature.profile.R

class CurrencyItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Extra left inset of the divider inside the parent padding; the white rect in drawDivider
     * fills this inset.
     */
    private var dividerPaddingLeft = 0
    /**
     * Throws IllegalStateException at construction if the drawable resolves to null.
     */
    private val horizontalDivider = checkNotNull(ContextCompat.getDrawable(context, R.drawable.hl_horizontal_divider))
    private val dividerHeight = horizontalDivider.intrinsicHeight
    private val sectionOffset = context.resources.getDimensionPixelOffset(R.dimen.hl_currency_offset)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapter = parent.adapter as CurrencyAdapter
        // With highlightsCount 3 this is 2, so row 2 gets sectionOffset; with 0 it is -1 and no
        // row gets it.
        val lastHighlightedPos = adapter.highlightsCount - 1
        val lastItemPos = adapter.itemCount - 1
        val itemPos = parent.getChildAdapterPosition(view)
        if (itemPos == lastItemPos) {
            return
        }
        outRect.set(
            0, 0, 0,
            if (itemPos == lastHighlightedPos) {
                sectionOffset
            } else {
                dividerHeight
            }
        )
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        drawDivider(c, parent)
    }

    fun drawDivider(canvas: Canvas, parent: RecyclerView) {
        val adapter = parent.adapter as CurrencyAdapter
        val lastHighlightedPos = adapter.highlightsCount - 1
        val lastItemPos = adapter.itemCount - 1
        val paddingLeft = parent.paddingLeft
        val dividerLeft = paddingLeft + dividerPaddingLeft
        val dividerRight = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val itemPos = parent.getChildAdapterPosition(child)
            // Matches getItemOffsets: neither the section gap nor the last row has a
            // divider-height gap to draw into.
            if (itemPos == lastHighlightedPos
                    || itemPos == lastItemPos) {
                continue
            }
            val lp = child.layoutParams as RecyclerView.LayoutParams
            // Adding translationY keeps the divider attached to rows while they animate.
            val dividerTop = child.bottom + lp.bottomMargin + Math.round(ViewCompat.getTranslationY(child))
            val dividerBottom = dividerTop + horizontalDivider.intrinsicHeight
            // Fill the divider's left inset with white before drawing the divider itself
            val paint = Paint()
            paint.color = Color.argb(255, 255, 255, 255)
            canvas.drawRect(paddingLeft.toFloat(), dividerTop.toFloat(), dividerLeft.toFloat(), dividerBottom.toFloat(), paint)
            horizontalDivider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
            horizontalDivider.draw(canvas)
        }
    }

}
