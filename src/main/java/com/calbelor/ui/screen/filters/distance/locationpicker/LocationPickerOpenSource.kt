/*
 * Names the two places from which the location picker can be opened: filters or sort.
 */
package com.calbelor.ui.screen.filters.distance.locationpicker

enum class LocationPickerOpenSource {
    FILTERS,
    SORT,
}
