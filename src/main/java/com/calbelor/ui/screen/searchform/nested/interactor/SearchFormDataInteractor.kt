/*
 * Holds the search form's current params, which start from the given params or, when none are
 * given, from stored preferences. Each updateData overload replaces one part or the whole params
 * and then pushes the result on dataRelay. The part-level overloads also stamp the current time,
 * and they write to preferences only when no params were given at construction.
 */
package com.calbelor.ui.screen.searchform.nested.interactor

import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.SearchPreferences
import com.calbelor.sdk.model.SearchParams
import com.calbelor.sdk.model.params.AdditionalData
import com.calbelor.sdk.model.params.CalendarData
import com.calbelor.sdk.model.params.DestinationData
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.disposables.CompositeDisposable

class SearchFormDataInteractor(
    searchParams: SearchParams?,
    val searchPreferences: SearchPreferences,
    val profilePreferences: ProfilePreferences
) {

    val disposables = CompositeDisposable()
    val dataRelay = PublishRelay.create<SearchParams>()
    /**
     * True only when the constructor received null, so edits made on top of the stored params are
     * written back to them.
     */
    val shouldSaveAllChanges = searchParams == null

    /**
     * Read once at construction. Later changes to the stored params reach this field only through
     * updateData(SearchParams) or direct assignment.
     */
    var searchParams = searchParams ?: searchPreferences.searchParams.get()

    fun updateData(destinationData: DestinationData) {
        searchParams = searchParams.copy(
            destinationData = destinationData,
            lastUpdateTimestamp = System.currentTimeMillis()
        )
        if (shouldSaveAllChanges) {
            searchPreferences.searchParams.set(searchParams)
        }
        // A PublishRelay keeps no last value, so only observers that are already subscribed get
        // this update.
        dataRelay.accept(searchParams)
    }

    fun updateData(calendarData: CalendarData) {
        searchParams = searchParams.copy(
            calendarData = calendarData,
            lastUpdateTimestamp = System.currentTimeMillis()
        )
        if (shouldSaveAllChanges) {
            searchPreferences.searchParams.set(searchParams)
        }
        dataRelay.accept(searchParams)
    }

    fun updateData(additionalData: AdditionalData) {
        searchParams = searchParams.copy(
            additionalData = additionalData,
            lastUpdateTimestamp = System.currentTimeMillis()
        )
        if (shouldSaveAllChanges) {
            searchPreferences.searchParams.set(searchParams)
        }
        dataRelay.accept(searchParams)
    }

    /**
     * Takes params that were read from preferences, so they are not written back.
     */
    fun updateData(searchParams: SearchParams) {
        this.searchParams = searchParams
        dataRelay.accept(searchParams)
    }
}
