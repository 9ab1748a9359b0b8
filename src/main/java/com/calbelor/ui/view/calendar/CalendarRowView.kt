/*
 * Lays its children out in seven equal columns, measuring and placing them itself. Every added
 * child gets the row as its click listener, and onClick reads the child's tag. A day cell
 * therefore needs its descriptor set as its tag before its taps reach the listener from
 * setCellClickListener. setHeaderRow changes how cells are measured, and configure writes the day
 * names. setCellBackground and setCellTextColor restyle every current child at once.
 */
package com.calbelor.ui.view.calendar

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calbelor.utils.kotlin.isRtl
import org.threeten.bp.DayOfWeek
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.WeekFields
import java.util.Locale

/**
 * A week row: seven cells of equal width. A header row shows the day names; a day row hands the
 * tapped cell's descriptor (its tag) to the click listener.
 */
open class CalendarRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs), View.OnClickListener {

    private var isHeaderRow = false
    private var cellClickListener: ((MonthCellDescriptor) -> Unit)? = null

    /**
     * Header cells get the listener too, but they have no descriptor tag, so their clicks do
     * nothing.
     */
    override fun addView(child: View, index: Int, params: LayoutParams) {
        child.setOnClickListener(this)
        super.addView(child, index, params)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val totalWidth = MeasureSpec.getSize(widthMeasureSpec)
        val cellWidthSpec = MeasureSpec.makeMeasureSpec(totalWidth / 7, MeasureSpec.EXACTLY)
        // Day cells are square; a header cell may be at most one column tall, so it can be as
        // short as its text.
        val cellHeightSpec = if (isHeaderRow) {
            MeasureSpec.makeMeasureSpec(totalWidth / 7, MeasureSpec.AT_MOST)
        } else {
            cellWidthSpec
        }
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.measure(cellWidthSpec, cellHeightSpec)
            if (child.measuredHeight > rowHeight) {
                rowHeight = child.measuredHeight
            }
        }
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // An exact height from the parent wins; otherwise the row is as tall as its tallest cell.
        val height = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) heightSize else rowHeight
        setMeasuredDimension(totalWidth, height)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val rowHeight = bottom - top
        val width = right - left
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Edges at i*width/7 tile the full width with no gap at the end: at 1080 px the cells
            // are 154 or 155 px wide.
            val cellLeft = i * width / 7
            val cellRight = (i + 1) * width / 7
            child.layout(cellLeft, 0, cellRight, rowHeight)
        }
    }

    fun setHeaderRow(isHeaderRow: Boolean) {
        this.isHeaderRow = isHeaderRow
    }

    override fun onClick(v: View) {
        (v.tag as? MonthCellDescriptor)?.let { cellClickListener?.invoke(it) }
    }

    fun setCellClickListener(listener: ((MonthCellDescriptor) -> Unit)?) {
        cellClickListener = listener
    }

    fun setCellBackground(resId: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).setBackgroundResource(resId)
        }
    }

    fun setCellTextColor(colors: ColorStateList) {
        // Each child must be a TextView, or the cast throws.
        for (i in 0 until childCount) {
            (getChildAt(i) as TextView).setTextColor(colors)
        }
    }

    /**
     * Header row: the day names from the locale's first day of the week, mirrored for
     * right-to-left locales.
     */
    fun configure(weekdayNameFormat: DateTimeFormatter, locale: Locale) {
        // The week starts on Monday for a French locale and on Sunday for the US.
        val firstDay: DayOfWeek = WeekFields.of(locale).firstDayOfWeek
        for (i in 0 until childCount) {
            // DayOfWeek.plus wraps around, so starting from Sunday the seventh cell is Saturday.
            val day = firstDay.plus(i.toLong())
            // In right-to-left locales the first day lands in the rightmost cell.
            val position = if (locale.isRtl()) childCount - 1 - i else i
            (getChildAt(position) as TextView).text = weekdayNameFormat.format(day)
        }
    }
}
