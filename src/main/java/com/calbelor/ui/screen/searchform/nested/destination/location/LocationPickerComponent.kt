/*
 * Dagger subcomponent that hands the location picker the shared search-form data interactor and
 * its presenter.
 */
package com.calbelor.ui.screen.searchform.nested.destination.location

import com.calbelor.ui.screen.searchform.nested.interactor.SearchFormDataInteractor

import dagger.Subcomponent

@Subcomponent
interface LocationPickerComponent {
    fun dataInteractor(): SearchFormDataInteractor
    fun presenter(): LocationPickerPresenter
}
