/*
 * A CalendarRowView that marks itself as a header row as soon as it is constructed.
 */
package com.calbelor.ui.view.calendar

import android.content.Context
import android.util.AttributeSet

class WeekDaysRowView@JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet?
) : CalendarRowView(context, attrs) {

    init {
        setHeaderRow(true)
    }
}
