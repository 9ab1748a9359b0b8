/*
 * Exposes the search form's nested parts: the destination and guests pickers, the form presenter,
 * and a builder for the dates picker that must be given a module before build.
 */
package com.calbelor.ui.screen.searchform.nested

import com.calbelor.ui.screen.searchform.nested.calendar.DatesPickerComponent
import com.calbelor.ui.screen.searchform.nested.destination.DestinationPickerComponent
import com.calbelor.ui.screen.searchform.nested.guests.GuestsPickerComponent

interface SearchFormFeatureComponent {

    fun destinationPickerComponent(): DestinationPickerComponent

    fun datesPickerComponentBuilder(): DatesPickerComponent.Builder

    fun guestsPickerComponent(): GuestsPickerComponent

    fun presenter(): SearchFormPresenter
}
