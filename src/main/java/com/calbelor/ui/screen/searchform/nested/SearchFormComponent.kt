/*
 * A Dagger component that builds the search form presenter and its nested picker components, and
 * takes AppPreferences from CalbelorComponent. SearchFormModule is built with optional
 * SearchParams and hands that same value both to anything that injects SearchParams? and to the
 * SearchFormDataInteractor it creates.
 */
package com.calbelor.ui.screen.searchform.nested

import com.calbelor.dependencies.CalbelorComponent
import com.calbelor.preferences.AppPreferences
import com.calbelor.ui.screen.searchform.nested.calendar.DatesPickerComponent
import com.calbelor.ui.screen.searchform.nested.data.SearchParams
import com.calbelor.ui.screen.searchform.nested.destination.DestinationPickerComponent
import com.calbelor.ui.screen.searchform.nested.destination.location.LocationPickerComponent
import com.calbelor.ui.screen.searchform.nested.guests.GuestsPickerComponent
import com.calbelor.ui.screen.searchform.nested.interactor.SearchFormDataInteractor
import dagger.Component
import dagger.Module
import dagger.Provides

/**
 * CalbelorComponent has to expose AppPreferences, because provideSearchFormDataRepository needs
 * it to build SearchFormDataInteractor.
 */
@Component(
    modules = [SearchFormComponent.SearchFormModule::class],
    dependencies = [CalbelorComponent::class]
)
interface SearchFormComponent {

    fun presenter(): SearchFormPresenter

    fun destinationPickerComponent(): DestinationPickerComponent
    fun guestsPickerComponent(): GuestsPickerComponent
    /**
     * The dates picker is exposed as a builder, so its parameters are set before the subcomponent
     * is created.
     */
    fun datesPickerComponentBuilder(): DatesPickerComponent.Builder
    fun locationPickerComponent(): LocationPickerComponent

    /**
     * initialData defaults to null, which both providers then pass on unchanged.
     */
    @Module
    class SearchFormModule(private val initialData: SearchParams? = null) {

        /**
         * The inferred return type is the nullable SearchParams?, so injection sites must accept
         * null.
         */
        @Provides
        fun provideInitialSearchFormData() = initialData

        /**
         * This binding is unscoped, so each injection gets a new interactor, all seeded with the
         * same initialData.
         */
        @Provides
        fun provideSearchFormDataRepository(appPreferences: AppPreferences): SearchFormDataInteractor =
            SearchFormDataInteractor(appPreferences, initialData)
    }
}
