/*
 * Immutable state for a language filter: title, label checks and slider value.
 */
package com.calbelor.ui.screen.filters.userlanguage

data class UserLanguageFilterViewModel(
    val title: String,
    val lessLabelChecked: Boolean,
    val moreLabelChecked: Boolean,
    val sliderValue: Double
)
