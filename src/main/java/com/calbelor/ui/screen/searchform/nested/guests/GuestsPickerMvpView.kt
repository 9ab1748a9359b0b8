/*
 * Defines the contract for the guests picker: the view sends user actions as a stream and shows
 * whatever guest data it is given.
 */
package com.calbelor.ui.screen.searchform.nested.guests

import cyvatix.common.mvp.MvpView
import com.calbelor.sdk.model.params.GuestsData
import io.reactivex.Observable

interface GuestsPickerMvpView : MvpView {
    fun observeActions(): Observable<Action>
    fun bindTo(data: GuestsData)

    sealed class Action {
        data class GuestsDataChanged(val data: GuestsData) : Action()
        object ApplyClicked : Action()
    }
}
