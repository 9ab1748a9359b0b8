package com.calbelor.ui.screen.searchform.nested.interactor

import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.SearchPreferences
import com.calbelor.sdk.model.SearchParams
import com.calbelor.sdk.model.params.CalendarData
import com.calbelor.sdk.model.params.DestinationData
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.disposables.CompositeDisposable

class SearchFormDataInteractor(
    searchParams: SearchParams?,
    private val searchPreferences: SearchPreferences,
    private val profilePreferences: ProfilePreferences
) {

    private val disposables = CompositeDisposable()
    val dataRelay = PublishRelay.create<SearchParams>()
    /**
     * Params passed in are edited locally; without them, the form edits the stored params and
     * every change is saved to preferences.
     */
    private val shouldSaveAllChanges = searchParams == null

    var searchParams = searchParams ?: searchPreferences.searchParams.get()

    fun updateData(destinationData: DestinationData) {
        // Each update stamps the current time, then emits to dataRelay whether or not it was
        // saved.
        searchParams = searchParams.copy(
            destinationData = destinationData,
            timestamp = System.currentTimeMillis()
        )
        if (shouldSaveAllChanges) {
            searchPreferences.searchParams.set(searchParams)
        }
        dataRelay.accept(searchParams)
    }

    fun updateData(calendarData: CalendarData) {
        searchParams = searchParams.copy(
            calendarData = calendarData,
            timestamp = System.currentTimeMillis()
        )
        if (shouldSaveAllChanges) {
            searchPreferences.searchParams.set(searchParams)
        }
        dataRelay.accept(searchParams)
    }
}
