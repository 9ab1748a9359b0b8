/*
 * Defines the contract between the search form presenter and its view. The presenter pushes search
 * parameters, errors, a location permission dialog and a location loading flag into the view. It
 * reads the user's taps back as a stream of ViewAction values, one object per kind of tap.
 */
package com.calbelor.ui.screen.searchform.nested

import cyvatix.common.mvp.MvpView
import com.calbelor.sdk.model.SearchParams
import com.ixdelia.utils.BuildInfo
import io.reactivex.Observable

interface SearchFormMvpView : MvpView {

    fun bindTo(params: SearchParams)

    fun showError(error: Throwable)

    fun observeViewActions(): Observable<ViewAction>

    fun showLocationPermissionDialog(buildInfo: BuildInfo)

    fun showLocationLoading(show: Boolean)

    sealed class ViewAction {
        object SearchClicked : ViewAction()

        object GuestsClicked : ViewAction()

        object CalendarCheckInClicked : ViewAction()

        object CalendarCheckOutClicked : ViewAction()

        object DestinationClicked : ViewAction()

        object MyLocationClicked : ViewAction()

        object MapPointPickerRequested : ViewAction()

        object TonightHotelsRequested : ViewAction()
    }
}
