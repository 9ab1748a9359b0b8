/*
 * Feeds one MonthView per month into a RecyclerView: each view is inflated and styled once from
 * the shared MonthViewOptions, and binding hands it the month and the cell grid at the same
 * position. months and cells are read by the same index, so they must have equal length, with
 * cells[i] holding the rows of cells for months[i].
 */
package com.calbelor.ui.view.calendar

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calbelor.R

class CalendarAdapter(
    val monthViewOptions: MonthViewOptions,
    val months: List<MonthDescriptor>,
    val cells: List<List<List<MonthCellDescriptor>>>
) : RecyclerView.Adapter<CalendarAdapter.MonthViewHolder>() {

    class MonthViewHolder(val monthView: MonthView) : RecyclerView.ViewHolder(monthView)

    override fun getItemCount(): Int {
        return months.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthViewHolder {
        val options = monthViewOptions
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val monthView = inflater.inflate(R.layout.hl_view_calendar_month, parent, false) as MonthView
        monthView.setDayTextColor(options.dayTextColorResId)
        monthView.setTitleTextColor(options.titleTextColor)
        // A rowHeight or dayBackgroundResId of 0 leaves the cell height or background from the
        // layout in place.
        if (options.rowHeight != 0) {
            monthView.setCellHeight(options.rowHeight)
        }
        if (options.dayBackgroundResId != 0) {
            monthView.setDayBackground(options.dayBackgroundResId)
        }
        monthView.locale = options.locale
        monthView.cellClickListener = options.listener
        return MonthViewHolder(monthView)
    }

    override fun onBindViewHolder(holder: MonthViewHolder, position: Int) {
        holder.monthView.configure(months[position], cells[position])
    }
}
