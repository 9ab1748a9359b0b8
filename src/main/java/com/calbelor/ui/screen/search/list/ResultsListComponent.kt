/*
 * Dagger subcomponent whose object graph supplies a ResultsListPresenter through a provision
 * method.
 */
package com.calbelor.ui.screen.search.list

import dagger.Subcomponent

@Subcomponent
interface ResultsListComponent {
    fun presenter(): ResultsListPresenter
}
