/*
 * Shows one calendar month as a title, a weekday header and a grid of up to six week rows. create
 * inflates the layout, applies colors, cell height and background from MonthViewOptions, then sets
 * the locale and click listener. configure then binds a list of weeks to the grid's row and cell
 * views. The title, grid and header views are looked up lazily on first use, so they must already
 * exist in the inflated layout before any setter or configure runs.
 */
package com.calbelor.ui.view.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.calbelor.core.R
import com.calbelor.utils.kotlin.format
import com.calbelor.utils.kotlin.isRtl
import com.ixdelia.utils.kotlin.DateUtils
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

class MonthView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    var locale: Locale = Locale.getDefault()

    /**
     * Computed once on first read, which is normally in configure, so locale must be assigned
     * before then; later changes to locale do not update it.
     */
    val isRtl: Boolean by lazy { locale.isRtl() }

    /**
     * Built at construction from the device default locale, not from the locale field, and passed
     * unchanged to the weekday header on every configure.
     */
    val weekdayNameFormat = DateTimeFormatter.ofPattern(
        context.getString(R.string.hl_calendar_day_name_format),
        Locale.getDefault()
    )

    val title by lazy<TextView> { findViewById(R.id.title) }
    val calendarGridView by lazy<CalendarGridView> { findViewById(R.id.calendarGridView) }
    val weekDaysView by lazy<WeekDaysRowView> { findViewById(R.id.weekDaysView) }

    var cellClickListener: ((MonthCellDescriptor) -> Unit)? = null

    fun setDividerColor(color: Int) {
        calendarGridView.setDividerColor(color)
    }

    fun setDayBackground(resId: Int) {
        calendarGridView.setDayBackground(resId)
    }

    fun setDayTextColor(resId: Int) {
        calendarGridView.setDayTextColor(resId)
    }

    fun setTitleTextColor(color: Int) {
        title.setTextColor(color)
    }

    fun setCellHeight(cellHeight: Int) {
        calendarGridView.cellHeight = cellHeight
    }

    fun configure(month: MonthDescriptor, cells: List<List<MonthCellDescriptor>>) {
        title.text = month.label
        weekDaysView.configure(weekdayNameFormat, locale)
        calendarGridView.oldNumRows = cells.size

        // The grid is expected to hold six row children. For a month spanning five weeks, rows 0
        // to 4 are shown and row 5 is hidden.
        for (position in 0..5) {
            val row = calendarGridView.getChildAt(position) as CalendarRowView
            // The current listener is handed to every row on each call, so a listener changed
            // after create only takes effect on the next configure.
            row.setCellClickListener(cellClickListener)
            row.visibility = if (position < cells.size) View.VISIBLE else View.GONE
            if (position < cells.size) {
                val weekRow = cells[position]
                var weekCellCount = weekRow.size
                // With RTL, view column 0 gets weekRow[6] and column 6 gets weekRow[0]; this
                // indexing relies on each week holding seven cells.
                for (calendarCell in 0 until weekCellCount) {
                    // Cells of a week are taken in reverse order for right-to-left locales
                    val cell = weekRow[if (isRtl) 6 - calendarCell else calendarCell]
                    val cellView = row.getChildAt(calendarCell) as CalendarCellView
                    val cellText = cell.value.format()
                    // Text is assigned only when it differs, which skips redundant text updates
                    // when a month is bound again.
                    if (cellView.text != cellText) {
                        cellView.text = cellText
                    }

                    // Days outside the current month are disabled, while every cell stays
                    // clickable.
                    cellView.isEnabled = cell.isCurrentMonth
                    cellView.isClickable = true
                    cellView.isSelectable = cell.isSelectable
                    cellView.isSelected = cell.isSelected
                    cellView.isCurrentMonth = cell.isCurrentMonth
                    cellView.isInactive = cell.isInactive
                    cellView.rangeState = cell.rangeState
                    cellView.tag = cell
                    cellView.contentDescription = DateUtils.dayDescription(cell.date)
                }
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup, options: MonthViewOptions): MonthView {
            val context = parent.context
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            return (inflater.inflate(R.layout.hl_view_calendar_month, parent, false) as MonthView).apply {
                setDividerColor(options.dividerColor)
                setDayTextColor(options.dayTextColorResId)
                setTitleTextColor(options.titleTextColor)

                // A zero value leaves the layout's own cell height or day background in place.
                if (options.rowHeight != 0) {
                    setCellHeight(options.rowHeight)
                }
                if (options.dayBackgroundResId != 0) {
                    setDayBackground(options.dayBackgroundResId)
                }
                locale = options.locale

                cellClickListener = options.listener
            }
        }
    }
}
