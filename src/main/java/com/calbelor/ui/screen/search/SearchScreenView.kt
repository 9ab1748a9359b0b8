/*
 * Describes what the search screen can display and the user actions it reports back through
 * observeViewActions. Its bind methods cover state, search params, empty results, progress, errors
 * and filter state.
 */
package com.calbelor.ui.screen.search

import cyvatix.common.mvp.MvpView
import com.calbelor.sdk.model.SearchParams
import io.reactivex.Observable

interface SearchScreenView : MvpView {
    fun bindState(state: State, isExclusiveEnabled: Boolean)
    fun bindSearchParams(searchParams: SearchParams)
    fun bindEmptyResults()
    fun bindProgress(progress: Float)
    fun bindError(error: Throwable)
    fun applyFiltersState(isResultsFinal: Boolean, isFiltersActive: Boolean)
    fun showIncompleteSearchSortMessage()
    fun showIncompleteSearchFiltersMessage()
    fun showIncompleteSearchMapMessage()
    fun observeViewActions(): Observable<ViewAction>

    sealed class State {
        object Progress : State()
        // Results is sealed as well, so a when over State must cover Progress, List and Map to be
        // exhaustive.
        sealed class Results : State() {
            object List : Results()
            object Map : Results()
        }
    }

    sealed class ViewAction {
        object OnStateSwitchClicked : ViewAction()
        object OnSortClicked : ViewAction()
        object OnFiltersClicked : ViewAction()
        object OnBackPressed : ViewAction()
        data class OnSearchFormRequested(val fromBack: Boolean) : ViewAction()
        /**
         * Carries the same fromBack flag as OnSearchFormRequested, but defaults it to false.
         */
        data class OnDismissSearch(val fromBack: Boolean = false) : ViewAction()
    }
}
