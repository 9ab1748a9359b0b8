/*
 * Holds the styling and click listener shared by every month view. A rowHeight or
 * dayBackgroundResId of 0 keeps the layout defaults, and dividerColor defaults to 0, which is
 * transparent.
 */
package com.calbelor.ui.view.calendar

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import java.util.Locale
import org.threeten.bp.LocalDate

data class MonthViewOptions(
    val listener: (MonthCellDescriptor) -> Unit,
    val today: LocalDate,
    val rowHeight: Int,
    @DrawableRes val dayBackgroundResId: Int,
    @ColorRes val dayTextColorResId: Int,
    @ColorInt val titleTextColor: Int,
    val locale: Locale,
    @ColorInt val dividerColor: Int = 0
)
