/*
 * Holds the state bound to the property-type filter screen: one entry per property type with its
 * own toggle state, plus the exclusion flags and their shared state.
 */
package com.calbelor.ui.screen.filters.properties

import com.calbelor.ui.screen.filters.widget.toggle.ToggleItemModel

data class PropertyTypesFilterViewModel(
    val propertyTypes: List<PropertyType>,
    val excludeDormitories: Boolean,
    val excludeSoldOutProperties: Boolean,
    val excludePropertiesState: ToggleItemModel.ToggleState
) {
    data class PropertyType(
        val key: String,
        val title: String,
        val icon: Int,
        val checked: Boolean,
        val state: ToggleItemModel.ToggleState
    )
}
