package com.calbelor.ui.view.calendar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A day cell of a month row. Its flags mirror the MonthCellDescriptor it shows; selection and
 * enabled state reach the background and text colours through the standard drawable states.
 */
class CalendarCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    var isSelectable = false
        set(value) {
            if (field != value) {
                field = value
                refreshDrawableState()
            }
        }

    var isCurrentMonth = false
        set(value) {
            if (field != value) {
                field = value
                refreshDrawableState()
            }
        }

    var isInactive = false
        set(value) {
            if (field != value) {
                field = value
                refreshDrawableState()
            }
        }

    var rangeState = MonthCellDescriptor.RangeState.NONE
        set(value) {
            if (field != value) {
                field = value
                refreshDrawableState()
            }
        }
}
