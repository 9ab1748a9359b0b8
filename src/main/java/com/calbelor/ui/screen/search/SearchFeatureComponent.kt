/*
 * Exposes the search feature's presenter and router, plus the child components for the results
 * list and results map screens.
 */
package com.calbelor.ui.screen.search

import com.calbelor.ui.screen.search.list.ResultsListComponent
import com.calbelor.ui.screen.search.map.ResultsMapComponent

interface SearchFeatureComponent {
    fun presenter(): SearchPresenter
    fun router(): SearchRouter
    fun resultsListComponent(): ResultsListComponent
    fun resultsMapComponent(): ResultsMapComponent
}
