/*
 * Shows a scrollable list of month grids as a RecyclerView and keeps the day selection state for
 * single, multiple and range picking. init builds one MonthDescriptor and one grid of seven-day
 * week rows per month, from the current month through maxDate's month. It hands both lists and a
 * click callback to CalendarAdapter. Clicks arrive in handleCellClicked, which checks the bounds
 * and calls doSelectDate; that method updates selectedCells, selectedCals and each cell's
 * selection and range state, then refreshes the adapter. init must run before the view is first
 * measured. withSelectedDates on the returned FluentInitializer then preselects dates and scrolls
 * to them.
 */
package com.calbelor.ui.view.calendar

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calbelor.R
import com.calbelor.core.R.styleable
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.temporal.ChronoField
import org.threeten.bp.temporal.WeekFields
import java.util.Locale

class HLCalendarPickerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {

    @JvmField var adapter: CalendarAdapter? = null
    /**
     * Fixed at construction. init starts its months at this date's month, so the first month shown
     * is the one the view was created in, whatever minDate is.
     */
    val now: LocalDateTime = LocalDateTime.now()

    var selectionMode: SelectionMode = SelectionMode.SINGLE
    private var dateListener: OnDateSelectedListener? = null
    var inactiveSelectedListener: OnInactiveDaySelected? = null
    var onRangeSelectedListener: OnRangeSelectedListener? = null

    /**
     * Parallel to cells: index i holds the descriptor of the month whose week rows are cells[i].
     */
    private val months: MutableList<MonthDescriptor> = mutableListOf()
    /**
     * Dates passed to withSelectedDates. They are kept across init calls and selected again when a
     * range longer than 31 days is reset.
     */
    private val initedSelectedDates: MutableList<LocalDate> = mutableListOf()
    /**
     * Cell objects currently selected. In range modes, once the end is chosen, this holds every
     * selectable cell from start to end in grid order, which is date order.
     */
    private val selectedCells: MutableList<MonthCellDescriptor> = mutableListOf()
    /**
     * Dates the user actually picked, in pick order. In range modes there are at most two, because
     * a third pick clears them first.
     */
    private val selectedCals: MutableList<LocalDate> = mutableListOf()
    /**
     * Per month, a list of week rows of seven cells each; the first and last rows also hold days
     * of the neighbouring months.
     */
    private val cells: ArrayList<List<List<MonthCellDescriptor>>> = arrayListOf()

    private var dayBackgroundResId: Int = 0
    private var dayTextColorResId: Int = 0
    private val titleTextColor: Int
    /**
     * Read from the rowHeight attribute, 0 if absent, and passed on through MonthViewOptions.
     */
    private val rowHeight: Int
    private var locale: Locale
    var today: LocalDate
    /**
     * Both bounds are kept at midnight. For clicks and selectability the lower bound is inclusive
     * and the upper bound exclusive.
     */
    private var minCal: LocalDateTime
    private var maxCal: LocalDateTime
    private var monthCounter: LocalDate
    private var monthNameFormat: DateTimeFormatter
    private var monthNameFormatWithYear: DateTimeFormatter
    private val linearLayoutManager: LinearLayoutManager


    init {
        // Captures the default SINGLE mode for the edit-mode preview below.
        val selectionMode = selectionMode
        val attributeArray = context.obtainStyledAttributes(attrs, styleable.HLCalendarPickerView)
        dayBackgroundResId = attributeArray.getResourceId(styleable.HLCalendarPickerView_dayBackground, defaultDayBackgroundRes)
        dayTextColorResId = attributeArray.getResourceId(styleable.HLCalendarPickerView_dayTextColor, defaultDayTextColor)
        titleTextColor = attributeArray.getColor(
            styleable.HLCalendarPickerView_monthTitleTextColor,
            ContextCompat.getColor(context, defaultTitleTextColor)
        )
        rowHeight = attributeArray.getDimensionPixelSize(styleable.HLCalendarPickerView_rowHeight, 0)
        attributeArray.recycle()
        locale = Locale.getDefault()
        today = now.toLocalDate()
        minCal = now
        maxCal = now
        monthCounter = now.toLocalDate()
        monthNameFormat = DateTimeFormatter.ofPattern(context.getString(R.string.hl_calendar_month_name_without_year_format), locale)
        monthNameFormatWithYear = DateTimeFormatter.ofPattern(context.getString(R.string.hl_calendar_month_name_format), locale)
        // In the layout editor, a one-year calendar with today selected is built so the preview
        // has months to draw.
        if (isInEditMode) {
            init(LocalDate.now(), LocalDate.now().plusYears(1), selectionMode)
            selectDate(LocalDate.now())
        }
        linearLayoutManager = LinearLayoutManager(context)
        layoutManager = linearLayoutManager
    }

    private fun getSelectedDates(): List<LocalDate> {
        // Dates of selectedCells in ascending order; in range modes this covers every day of the
        // span.
        return selectedCells.map { input -> input.date }.sorted()
    }

    /**
     * Returns at most two dates, the earliest and latest selected. It returns one date if only one
     * is selected and an empty list if none is.
     */
    fun getSelectedDatesRange(): List<LocalDate> {
        return getSelectedDates().let {
            mutableListOf<LocalDate>().apply {
                if (it.isNotEmpty())
                    add(it[0])
                if (it.size > 1)
                    add(it[it.size - 1])
            }
        }
    }

    fun init(minDate: LocalDate, maxDate: LocalDate, selectionMode: SelectionMode): FluentInitializer {
        val locale: Locale = Locale.getDefault()
        // Equal dates pass this check.
        if (minDate.isAfter(maxDate)) {
            throw IllegalArgumentException("" +
                "minDate must be before maxDate.  " +
                "minDate: $minDate" +
                "\nmaxDate: $maxDate"
            )
        }
        dayBackgroundResId = defaultDayBackgroundRes
        dayTextColorResId = defaultDayTextColor
        this.locale = locale
        today = LocalDate.now()
        this.selectionMode = selectionMode
        minCal = now
        maxCal = now.plusYears(1)
        // Months are generated from the month of now, not from minDate.
        monthCounter = now.toLocalDate()

        if (!isInEditMode) {
            val monthsMap: MutableMap<Long, String> = mutableMapOf()

            // Maps month-of-year 1..12 to the names in R.array.hl_months, index 0 giving month 1.
            context.resources.getStringArray(R.array.hl_months).forEachIndexed { index, month ->
                monthsMap[(index + 1).toLong()] = month
            }

            monthNameFormat = DateTimeFormatterBuilder().appendText(
                ChronoField.MONTH_OF_YEAR,
                monthsMap
            ).toFormatter()
            monthNameFormatWithYear = DateTimeFormatterBuilder().appendText(
                ChronoField.MONTH_OF_YEAR,
                monthsMap
            ).toFormatter()
        }
        // Clear previous state.
        selectedCals.clear()
        selectedCells.clear()
        cells.clear()
        months.clear()

        // Times are set to midnight so only the date parts matter in the comparisons below.
        minCal = LocalDateTime.of(minDate, LocalTime.MIDNIGHT)
        maxCal = LocalDateTime.of(maxDate, LocalTime.MIDNIGHT)
        val lastMonth = maxCal.month
        val lastYear = maxCal.year

        // Runs through maxDate's month inclusive. Example: started in March 2024 with maxDate in
        // February 2025, March to December 2024 pass on year < 2025, January and February 2025
        // pass on month <= February, and March 2025 fails both tests and ends the loop. If
        // maxDate's month comes before the starting month in the same year, no month is added and
        // onMeasure throws.
        while ((monthCounter.month <= lastMonth
                    || monthCounter.year < lastYear)
            && monthCounter.year < lastYear + 1) {
            // Only months in maxDate's year use the with-year formatter.
            val monthName =
                if (monthCounter.year == lastYear) monthNameFormatWithYear.format(monthCounter)
                else monthNameFormat.format(monthCounter)
            val month = MonthDescriptor(
                monthCounter.month,
                monthCounter.year,
                monthCounter,
                monthName
            )

            // Moves back to the locale's first day of the week that contains the 1st.
            val firstOfMonth =
                LocalDate.of(month.year, month.month, 1).with(WeekFields.of(Locale.getDefault()).dayOfWeek(), 1)
            val firstOfMonthDayOfWeek = firstOfMonth.dayOfWeek.value // MON=1, SUN=7

            // Weeks starting on Sunday need a different offset.
            val weekFields = WeekFields.of(Locale.getDefault())

            // Monday-start locales give a Monday (1), and Sunday-start locales give a Sunday (7 -
            // 6 = 1), so in both the subtraction below is zero. Example for June 2024, whose 1st
            // is a Saturday: a Monday start begins the grid on May 27, a Sunday start on May 26.
            val convertedFirstOfMonthDayOfWeek =
                if (weekFields.firstDayOfWeek == DayOfWeek.SUNDAY) firstOfMonthDayOfWeek - 6 else firstOfMonthDayOfWeek

            // Cycle back to the first day of the range.
            var dt = firstOfMonth.minusDays(convertedFirstOfMonthDayOfWeek - 1L)
            val firstSelectedDate =
                if (selectedCals.isNotEmpty()) selectedCals.sorted()[0] else null
            val lastSelectedDate =
                if (selectedCals.isNotEmpty()) selectedCals.sortedDescending()[0] else null
            val monthCells = ArrayList<List<MonthCellDescriptor>>()
            var finished = false
            while (!finished) {
                // Checked only before each row, so the last row is filled out with days of the
                // next month. December depends on the year test, since no month value exceeds 12.
                // A January grid that starts in December passes because its year is smaller. June
                // 2024 with a Monday start yields rows from May 27 and June 3, 10, 17 and 24; then
                // July 1 ends the loop.
                if (dt.month.value >= month.month.value + 1 && dt.year >= month.year
                    || dt.year > month.year
                ) {
                    finished = true
                } else {
                    val weekRow = ArrayList<MonthCellDescriptor>()

                    monthCells.add(weekRow)

                    for (c in 0..6) {

                        val isCurrentMonth = dt.month === month.month
                        // Only days of this grid's own month within [minDate, maxDate) can be
                        // selected; padding days from neighbouring months never can.
                        val selectable = isCurrentMonth &&
                                !dt.isBefore(minCal.toLocalDate()) && dt.isBefore(maxCal.toLocalDate())
                        // Marks the minDate cell in RANGE_WITH_INACTIVE_FIRST_DAY mode. It stays
                        // selectable if it lies in range.
                        val isInactive =
                            this.selectionMode == SelectionMode.RANGE_WITH_INACTIVE_FIRST_DAY &&
                                    sameDate(dt, minCal.toLocalDate())
                        val isSelected = isCurrentMonth && selectedCals.find {
                            sameDate(dt, it)
                        } != null
                        val isToday = sameDate(dt, today)
                        val value = dt.dayOfMonth

                        var rangeState = MonthCellDescriptor.RangeState.NONE

                        if (selectedCals.size > 1 && firstSelectedDate != null && lastSelectedDate != null) {
                            if (this.selectionMode == SelectionMode.SINGLE)
                                rangeState = MonthCellDescriptor.RangeState.SINGLE
                            else {
                                if (sameDate(firstSelectedDate, dt)) {
                                    rangeState = MonthCellDescriptor.RangeState.FIRST
                                } else if (sameDate(
                                        selectedCals.sortedDescending()[0],
                                        dt
                                    )
                                ) {
                                    rangeState = MonthCellDescriptor.RangeState.LAST
                                } else if ((dt.isAfter(firstSelectedDate) || dt.compareTo(
                                        firstSelectedDate
                                    ) == 0)
                                    && dt.isBefore(lastSelectedDate)
                                ) {
                                    rangeState = MonthCellDescriptor.RangeState.MIDDLE
                                }
                            }

                        }

                        val cell = MonthCellDescriptor(
                            dt,
                            isCurrentMonth,
                            selectable,
                            isSelected,
                            isToday,
                            isInactive,
                            value,
                            rangeState,
                            true
                        )
                        weekRow.add(cell)

                        dt = dt.plusDays(1)
                    }
                }
            }

            cells.add(monthCells)
            months.add(month)
            monthCounter = monthCounter.plusMonths(1)
        }

        val monthViewOptions = MonthViewOptions(
            ::handleCellClicked,
            today,
            rowHeight,
            dayBackgroundResId,
            dayTextColorResId,
            titleTextColor,
            locale
        )
        // The adapter is created only on the first call. Later calls refill months and cells in
        // place and keep the existing adapter.
        if (adapter == null) {
            adapter = CalendarAdapter(monthViewOptions, months, cells)
            setAdapter(adapter)
        }
        return FluentInitializer()
    }

    // Handles a click on a day cell inside the allowed date range.
    private fun handleCellClicked(cell: MonthCellDescriptor) {
        // Taken before doSelectDate changes the selection, so the inactive-day listener receives
        // the range that was selected before the click.
        val selectedDatesRange = getSelectedDatesRange()
        val clickedDate = cell.date
        val minDate = minCal.toLocalDate()
        val maxDate = maxCal.toLocalDate()
        // Same bounds as cell selectability: minDate inclusive, maxDate exclusive. Clicks outside
        // these bounds are ignored without any callback.
        if ((clickedDate.isAfter(minDate) || clickedDate.compareTo(minDate) == 0) && clickedDate.isBefore(maxDate)) {
            val wasSelected = doSelectDate(clickedDate, cell)
            if (wasSelected) {
                // In SINGLE mode selectedCals never exceeds one entry, so only the range modes
                // reach this branch. The endpoints are the first and last entries of
                // selectedCells, which after a range fill are in date order.
                if (selectedCals.size > 1 && selectionMode != SelectionMode.MULTIPLE) {
                    onRangeSelectedListener?.onRangeSelected(
                        selectedCells[0].date,
                        selectedCells[selectedCells.size - 1].date,
                        selectedCells.size <= 31
                    )
                    // A range that is too long is reset to the initial selection.
                    if (selectedCells.size > 31) {
                        clearOldSelections()
                        // Reapplies the withSelectedDates dates. The too-long range has already
                        // been reported with rangeValid false above.
                        initedSelectedDates.forEach { selectDate(it) }
                        scrollToSelectedDates()
                    }
                } else if (selectionMode == SelectionMode.RANGE_WITH_INACTIVE_FIRST_DAY &&
                    sameDate(selectedCals[0], minCal.toLocalDate())
                ) {
                    inactiveSelectedListener?.onInactiveDaySelected(cell.date, selectedDatesRange)
                }
            }
            // Every accepted click reports exactly one of selected or unselected. Unselected comes
            // only from a MULTIPLE-mode toggle.
            if (wasSelected) {
                dateListener?.onDateSelected(clickedDate)
            } else {
                dateListener?.onDateUnselected(clickedDate)
            }
        }
    }

    /**
     * Returned by init so that preselection can be chained right after the grid is built.
     */
    inner class FluentInitializer {
        fun withSelectedDates(selectedDates: Collection<LocalDate>): FluentInitializer {
            // Rejected before any state changes.
            if (selectionMode == SelectionMode.SINGLE && selectedDates.size > 1) {
                throw IllegalArgumentException("SINGLE mode can't be used with multiple selectedDates")
            }

            // Appended, not replaced, so dates from earlier calls remain reset targets.
            initedSelectedDates.addAll(selectedDates)

            // In range modes two dates are picked in turn, so the second fills the span just as a
            // second click would.
            selectedDates.forEach { date ->

                selectDate(date)
            }
            scrollToSelectedDates()
            validateAndUpdate()
            return this
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // init must have built at least one month before the first layout pass.
        if (months.isEmpty()) {
            throw IllegalStateException("Must have at least one month to display.  Did you forget to call configure()?")
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Scrolls the first month containing a picked date to the top. If there is none, it uses the
     * month of today's date; if that month isn't built either, the scroll position is left alone.
     */
    fun scrollToSelectedDates() {
        val selectedDate = LocalDate.now()
        var indexOfFirst: Int? = null
        var indexOfToday: Int? = null

        // Only the first match counts; once indexOfFirst is set, later months are skipped.
        months.forEachIndexed { index, month ->
            if (indexOfFirst == null) {
                val hasMonth = selectedCals.find { (it.month == month.month && it.year == month.year) }
                if (hasMonth == null) {
                    if (indexOfToday == null &&
                        (selectedDate.month == month.month && selectedDate.year == month.year)
                    )
                        indexOfToday = index
                } else indexOfFirst = index
            }
        }

        indexOfFirst = indexOfFirst ?: indexOfToday

        indexOfFirst?.let {
            linearLayoutManager.scrollToPositionWithOffset(it, 0)
        }
    }

    /**
     * Applies one pick according to selectionMode. It returns true if the date is now selected and
     * false if it was toggled off in MULTIPLE mode. Clicks and selectDate both come through here,
     * and it always ends with a full adapter refresh.
     */
    fun doSelectDate(date: LocalDate, cell: MonthCellDescriptor): Boolean {
        // Becomes null when a date is deselected in MULTIPLE mode.
        var selectedDate: LocalDate? = date

        // Clear previous state.
        clearRangeState()
        when (selectionMode) {
            SelectionMode.SINGLE -> clearOldSelections()
            SelectionMode.MULTIPLE -> {
                // Remove the date if it was already selected.
                for (selectedCell in selectedCells) {
                    if (selectedCell.date == date) {
                        selectedCell.isSelected = false
                        selectedCells.remove(selectedCell)
                        selectedDate = null
                        break
                    }
                }

                val removed = selectedCals.find {
                    sameDate(it, date)
                }

                removed?.let {
                    selectedCals.remove(it)
                }
            }
            // A new range starts when two dates are already picked, or when the new pick precedes
            // the single start; otherwise the pick becomes the end. Example: with start June 10,
            // clicking June 5 makes June 5 the new start, while clicking June 12 makes June 12 the
            // end.
            SelectionMode.RANGE, SelectionMode.RANGE_WITH_INACTIVE_FIRST_DAY -> {
                when {
                    selectedCals.size > 1 -> clearOldSelections()
                    (selectedCals.size == 1) -> {
                        val b = date.isBefore(selectedCals[0])
                        if (b)
                            clearOldSelections()
                    }
                }
            }
        }

        if (selectedDate != null) {
            // Select a new cell.
            if (selectedCells.size == 0 || selectedCells[0] != cell) {
                selectedCells.add(cell)
                cell.isSelected = true
                selectedCals.add(date)
            }
            if ((selectionMode == SelectionMode.RANGE
                        || selectionMode == SelectionMode.RANGE_WITH_INACTIVE_FIRST_DAY)
                && selectedCells.size > 1
            ) {
                // Select all days in between start and end.
                val start = selectedCells[0].date
                // Index 1 is the end, because the case of a pick before the start was cleared
                // above.
                val end = selectedCells[1].date
                selectedCells[0].setRangeState(MonthCellDescriptor.RangeState.FIRST)
                selectedCells[1].setRangeState(MonthCellDescriptor.RangeState.LAST)
                // The list is rebuilt from the grid, so it ends up holding the whole span in date
                // order.
                selectedCells.clear()
                for (monthCells in cells) {
                    for (weekCells in monthCells) {
                        for (i in 0 until weekCells.size) {
                            val singleCell = weekCells[i]
                            // Requiring isSelectable skips padding cells, so each date enters only
                            // once and days outside [minDate, maxDate) stay out.
                            if ((singleCell.date.isAfter(start) || singleCell.date.compareTo(start) == 0)
                                && (singleCell.date.isBefore(end) || singleCell.date.compareTo(end) == 0)
                                && singleCell.isSelectable
                            ) {

                                singleCell.isSelected = true

                                // A LAST cell that opens a week row, is its month's first day, or
                                // is the start date is drawn as SINGLE.
                                val isBright =
                                    i == 0 || (singleCell.date.dayOfMonth == 1
                                            || singleCell.date.compareTo(start) == 0)

                                if (isBright && singleCell.rangeState == MonthCellDescriptor.RangeState.LAST) {
                                    singleCell.setRangeState(MonthCellDescriptor.RangeState.SINGLE)
                                }
                                // Mirror rule: a FIRST cell that closes a row, is its month's last
                                // day or is the end date is drawn as SINGLE. Example with
                                // Monday-start weeks: a range from Sunday June 9 to June 12, 2024
                                // puts June 9 in the last column, so it becomes SINGLE, while June
                                // 10 becomes MIDDLE and June 12 stays LAST.
                                val isBrightLast =
                                    i == weekCells.size - 1 || (singleCell.date.dayOfMonth == YearMonth.of(
                                        singleCell.date.year,
                                        singleCell.date.month.value
                                    ).lengthOfMonth()
                                            || singleCell.date.compareTo(end) == 0)
                                if (isBrightLast && !(singleCell.rangeState == MonthCellDescriptor.RangeState.SINGLE)) {
                                    if (singleCell.rangeState == MonthCellDescriptor.RangeState.FIRST) {
                                        singleCell.setRangeState(MonthCellDescriptor.RangeState.SINGLE)
                                    }
                                }

                                // Every other day inside the span becomes MIDDLE.
                                if (singleCell.rangeState == MonthCellDescriptor.RangeState.NONE) {
                                    singleCell.setRangeState(MonthCellDescriptor.RangeState.MIDDLE)
                                }

                                selectedCells.add(singleCell)
                            }
                        }
                    }
                }
            } else {
                // One picked cell in a range mode, or the cell in SINGLE mode, is drawn on its
                // own.
                if ((selectionMode == SelectionMode.RANGE
                            || selectionMode == SelectionMode.RANGE_WITH_INACTIVE_FIRST_DAY)
                    && selectedCells.size == 1
                ) {
                    selectedCells[0].setRangeState(MonthCellDescriptor.RangeState.SINGLE)
                } else if (selectionMode == SelectionMode.SINGLE) {
                    selectedCells[0].setRangeState(MonthCellDescriptor.RangeState.SINGLE)
                }
            }

            val max = selectedCells.size

            var longCount = 0

            // Compute range validity: cells after the 31st selected day are invalid.
            for (index in 0 until max) {

                // Only cells with a range state count toward the limit. From the 32nd counted cell
                // on, cells are marked invalid. At the boundary the last valid cell is closed and
                // the first invalid one opened, so they draw as two segments. Example: a 40-day
                // span keeps cells 0 to 30 valid, turns cell 30 from MIDDLE to LAST and turns cell
                // 31 from MIDDLE to FIRST.
                if (longCount >= 31) {
                    selectedCells[index].rangeValid = false
                    if (selectedCells[index - 1].rangeValid) {
                        if (selectedCells[index - 1].rangeState != MonthCellDescriptor.RangeState.FIRST
                            &&
                            selectedCells[index - 1].rangeState != MonthCellDescriptor.RangeState.SINGLE
                        ) {
                            selectedCells[index - 1].setRangeState(MonthCellDescriptor.RangeState.LAST)
                        } else {
                            selectedCells[index - 1].setRangeState(MonthCellDescriptor.RangeState.SINGLE)
                        }
                        if (selectedCells[index].rangeState != MonthCellDescriptor.RangeState.LAST
                            &&
                            selectedCells[index].rangeState != MonthCellDescriptor.RangeState.SINGLE
                        ) {
                            selectedCells[index].setRangeState(MonthCellDescriptor.RangeState.FIRST)
                        } else {
                            selectedCells[index].setRangeState(MonthCellDescriptor.RangeState.SINGLE)
                        }
                    }
                } else {
                    selectedCells[index].rangeValid = true
                }
                if (selectedCells[index].rangeState != MonthCellDescriptor.RangeState.NONE)
                    longCount++
            }
        }

        validateAndUpdate()
        return selectedDate != null
    }

    /**
     * Deselects every selected cell, resets its range state and empties both selection lists. In
     * range modes only the first and last list entries are reported as unselected, so a filled
     * span sends two callbacks rather than one per day; other modes report each cell.
     */
    fun clearOldSelections() {
        for (selectedCell in selectedCells) {
            // De-select the currently-selected cells.
            selectedCell.isSelected = false
            selectedCell.setRangeState(MonthCellDescriptor.RangeState.NONE)

            val date = selectedCell.date


            when {
                (selectionMode == SelectionMode.RANGE
                        || selectionMode == SelectionMode.RANGE_WITH_INACTIVE_FIRST_DAY) -> {
                    val indexOf = selectedCells.indexOf(selectedCell)
                    if (indexOf == 0 || indexOf == selectedCells.size - 1) {
                        if (dateListener != null)
                            dateListener?.onDateUnselected(date)
                    }
                }
                dateListener != null -> dateListener?.onDateUnselected(date)
            }
        }
        selectedCells.clear()
        selectedCals.clear()
    }

    /**
     * Resets only cells in selectedCells; every other cell keeps its state.
     */
    fun clearRangeState() {
        selectedCells.forEach {
            it.setRangeState(MonthCellDescriptor.RangeState.NONE)
        }
    }

    /**
     * Looks the date up in the grid and selects it through doSelectDate; returns false when no
     * built month holds it. Unlike a click, it does not check minDate and maxDate, because any day
     * of its own month matches.
     */
    fun selectDate(date: LocalDate): Boolean {
        cells.forEach { monthCells ->
            monthCells.forEach { weekCells ->
                weekCells.forEach { singleCell ->
                    if (singleCell.date.dayOfYear == date.dayOfYear && singleCell.date.year == date.year) {
                        // Padding cells of neighbouring months are neither current-month nor
                        // selectable, so the cell comes from the date's own month grid.
                        if (singleCell.isCurrentMonth || singleCell.isSelectable) {
                            return doSelectDate(date, MonthCellWithMonthIndex(singleCell).cell)
                        }
                    }
                }
            }
        }
        return false
    }

    class MonthCellWithMonthIndex(val cell: MonthCellDescriptor)

    enum class SelectionMode {
        SINGLE, MULTIPLE, RANGE, RANGE_WITH_INACTIVE_FIRST_DAY
    }

    /**
     * Called in RANGE_WITH_INACTIVE_FIRST_DAY mode when the pick is minDate, with the range
     * selected before the click.
     */
    interface OnInactiveDaySelected {
        fun onInactiveDaySelected(date: LocalDate, selectedDates: List<LocalDate>)
    }

    /**
     * rangeValid is false when the span covers more than 31 selectable days.
     */
    interface OnRangeSelectedListener {
        fun onRangeSelected(start: LocalDate, end: LocalDate, rangeValid: Boolean)
    }

    interface OnDateSelectedListener {
        fun onDateSelected(date: LocalDate)

        fun onDateUnselected(date: LocalDate)
    }

    /**
     * Reattaches the adapter if none is set and redraws every item; called after each selection
     * change.
     */
    fun validateAndUpdate() {
        if (getAdapter() == null) {
            setAdapter(adapter)
        }
        adapter?.notifyDataSetChanged()
    }

    fun setOnDateSelectedListener(listener: OnDateSelectedListener) {
        dateListener = listener
    }

    companion object {

        /**
         * Fallbacks for the dayBackground, dayTextColor and monthTitleTextColor attributes. init
         * also resets the two day ids to these values.
         */
        private val defaultDayBackgroundRes = R.drawable.hl_calendar_picker_day_bkg_default
        private val defaultDayTextColor = R.color.hl_calendar_picker_day_txt_default
        private val defaultTitleTextColor = R.color.hl_calendar_text_active

        /**
         * Compares day of year and year, which is the same as comparing the two dates.
         */
        fun sameDate(cal: LocalDate, selectedDate: LocalDate): Boolean {
            return cal.dayOfYear == selectedDate.dayOfYear &&
                    cal.year == selectedDate.year
        }
    }
}
