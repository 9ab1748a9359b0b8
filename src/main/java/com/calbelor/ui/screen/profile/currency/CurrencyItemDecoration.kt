package com.calbelor.ui.screen.profile.currency

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import com.calbelor.core.R

/**
 * Separates currency rows with a thin divider and leaves a larger gap after the last highlighted
 * row, with nothing after the last row. getItemOffsets reserves the space below each row, and
 * drawDivider paints a divider into it. Both read the highlight count and item count from the
 * adapter, so the RecyclerView's adapter must be a CurrencyAdapter, or the casts throw.
 */
class CurrencyItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val horizontalDivider = checkNotNull(ContextCompat.getDrawable(context, R.drawable.hl_horizontal_divider))
    private val dividerHeight = horizontalDivider.intrinsicHeight
    private val sectionOffset = context.resources.getDimensionPixelOffset(R.dimen.hl_currency_offset)
    private var dividerPaddingLeft = 0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State?
    ) {
        val adapter = parent.adapter as CurrencyAdapter
        // While a filter is active the count is 0, so this is -1 and no row gets the section gap.
        val lastHighlightPosition = adapter.getHighlightsCount() - 1
        val lastPosition = adapter.itemCount - 1
        val position = parent.getChildAdapterPosition(view)
        // With 3 highlights and 10 rows, position 2 gets sectionOffset, position 9 gets nothing,
        // and the others get dividerHeight. The lastPosition branch is checked first, so when
        // every row is highlighted, the last row still gets no space.
        when (position) {
            lastPosition -> return
            lastHighlightPosition -> outRect.set(0, 0, 0, sectionOffset)
            else -> outRect.set(0, 0, 0, dividerHeight)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State?) {
        drawDivider(c, parent)
    }

    private fun drawDivider(canvas: Canvas, view: RecyclerView) {
        val adapter = view.adapter as CurrencyAdapter
        val lastHighlightPosition = adapter.getHighlightsCount() - 1
        val lastPosition = adapter.itemCount - 1
        val left = view.paddingLeft
        // dividerPaddingLeft indents the divider. The strip from the padding edge to dividerLeft
        // is painted white instead.
        val dividerLeft = left + dividerPaddingLeft
        val right = view.width - view.paddingRight
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            val position = view.getChildAdapterPosition(child)
            // The section gap and the space after the last row stay blank, matching the offsets
            // above.
            if (position == lastHighlightPosition || position == lastPosition) {
                continue
            }

            val params = child.layoutParams as RecyclerView.LayoutParams
            // Adding the translation keeps the divider attached to rows that are moving in an
            // animation.
            val top: Int = child.bottom + params.bottomMargin +
                Math.round(ViewCompat.getTranslationY(child))
            val bottom = top + horizontalDivider.intrinsicHeight

            canvas.drawRect(left.toFloat(), top.toFloat(), dividerLeft.toFloat(), bottom.toFloat(), Paint().apply {
                color = Color.WHITE
            })

            horizontalDivider.setBounds(dividerLeft, top, right, bottom)
            horizontalDivider.draw(canvas)
        }
    }
}
