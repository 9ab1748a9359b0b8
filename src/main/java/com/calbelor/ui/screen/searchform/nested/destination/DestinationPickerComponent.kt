/*
 * Dagger subcomponent that provides a DestinationPickerPresenter, built using the bindings of the
 * component it is created from.
 */
package com.calbelor.ui.screen.searchform.nested.destination

import dagger.Subcomponent

@Subcomponent
interface DestinationPickerComponent {
    fun presenter(): DestinationPickerPresenter
}
