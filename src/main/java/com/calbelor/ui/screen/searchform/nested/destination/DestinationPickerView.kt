/*
 * Defines what a destination picker screen provides: streams of user actions and typed query text,
 * rendering of a DestinationPickerViewModel state, and a loading indicator switch.
 */
package com.calbelor.ui.screen.searchform.nested.destination

import cyvatix.common.mvp.MvpView
import com.calbelor.api.model.Coordinates
import com.calbelor.sdk.model.params.DestinationData
import io.reactivex.Observable

interface DestinationPickerView : MvpView {
    fun actionObservable(): Observable<ViewAction>
    fun queryObservable(): Observable<String>

    fun bindTo(viewModel: DestinationPickerViewModel)
    fun showLoading(isLoading: Boolean)

    sealed class ViewAction {
        data class DestinationClicked(val data: DestinationData) : ViewAction()
        data class UserLocationClicked(val coordinates: Coordinates) : ViewAction()
        // Has no payload, so one shared object stands for every map point click.
        object MapPointClicked : ViewAction()
    }
}
