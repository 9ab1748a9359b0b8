/*
 * Dagger subcomponent that uses ResultsMapModule bindings to provide a ValueProvider and
 * ResultsMapPresenter.
 */
package com.calbelor.ui.screen.search.map

import com.ixdelia.utils.resources.ValueProvider

import dagger.Subcomponent

@Subcomponent(modules = [
    ResultsMapModule::class
])
interface ResultsMapComponent {
    fun valueProvider(): ValueProvider
    fun presenter(): ResultsMapPresenter
}
