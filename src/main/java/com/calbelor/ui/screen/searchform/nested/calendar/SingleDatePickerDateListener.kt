/*
 * Pushes each date picked in the calendar view to the fragment's datesRelay as a check-in or
 * check-out model, chosen by the fragment's type; unselecting a date emits nothing.
 */
package com.calbelor.ui.screen.searchform.nested.calendar

import com.calbelor.ui.view.calendar.HLCalendarPickerView
import org.threeten.bp.LocalDate

internal class SingleDatePickerDateListener(
    private val fragment: DatesPickerFragment
) : HLCalendarPickerView.OnDateSelectedListener {

    /**
     * Any type whose ordinal is above 1 throws, so this listener fits only the two single-date
     * picker types.
     */
    override fun onDateSelected(date: LocalDate) {
        fragment.datesRelay.accept(
            // the first picker type picks check-in, the second check-out
            when (fragment.type.ordinal) {
                0 -> DatesPickerView.DatesModel.CheckIn(date)
                1 -> DatesPickerView.DatesModel.CheckOut(date)
                else -> throw IllegalArgumentException(
                    "invalid single date type - ${fragment.type}"
                )
            }
        )
    }

    override fun onDateUnselected(date: LocalDate) {
        // nothing
    }
}
