/*
 * Names the screen the picker was opened from: filters or sort.
 */
package com.calbelor.ui.screen.filters.distance.targetpicker

enum class DistanceTargetPickerOpenSource {
    FILTERS,
    SORT
}
