/*
 * Handles a tap on an inactive day by showing a notice dialog and storing the tapped date as the
 * retained selection.
 */
package com.calbelor.ui.screen.searchform.nested.calendar

import com.calbelor.ui.Dialogs
import com.calbelor.ui.view.calendar.HLCalendarPickerView
import org.threeten.bp.LocalDate

internal class SingleDatePickerInactiveDayListener(
    private val fragment: DatesPickerFragment
) : HLCalendarPickerView.OnInactiveDaySelected {

    override fun onInactiveDaySelected(date: LocalDate, prevDates: List<LocalDate>) {
        Dialogs.showDatesPickerPreviousDayNoticeDialog(fragment.requireActivity()) {
            // The dialog's action puts back the selection the calendar held before the inactive
            // tap.
            fragment.selectDates(prevDates)
        }
        fragment.retainedSnapshot.selectedDates = listOf(date)
    }
}
