package com.calbelor.ui.screen.searchform.nested.calendar

/**
 * Which side of the stay the dates picker edits: the check-in, the check-out, or both at once.
 */
enum class DatesPickerType {
    CHECK_IN,
    CHECK_OUT,
    FULL
}
