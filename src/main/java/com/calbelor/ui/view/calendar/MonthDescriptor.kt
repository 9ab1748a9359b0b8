package com.calbelor.ui.view.calendar

import org.threeten.bp.LocalDate
import org.threeten.bp.Month

/**
 * A month of the picker: its month and year, a date inside it and the title shown above its grid.
 */
data class MonthDescriptor(
    val month: Month,
    val year: Int,
    val date: LocalDate,
    val label: String
)
