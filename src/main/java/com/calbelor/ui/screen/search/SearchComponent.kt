package com.calbelor.ui.screen.search

import com.calbelor.dependencies.CalbelorComponent
import com.calbelor.ui.screen.search.list.ResultsListComponent
import com.calbelor.ui.screen.search.map.ResultsMapComponent
import dagger.Component

/**
 * Built with a CalbelorComponent instance, whose exposed bindings it can use alongside
 * SearchScreenModule.
 */
@Component(modules = [SearchScreenModule::class], dependencies = [CalbelorComponent::class])
interface SearchComponent {
    fun presenter(): SearchPresenter
    fun router(): SearchRouter

    /**
     * List and map components can use this screen's bindings.
     */
    fun resultsListComponent(): ResultsListComponent
    fun resultsMapComponent(): ResultsMapComponent
}
