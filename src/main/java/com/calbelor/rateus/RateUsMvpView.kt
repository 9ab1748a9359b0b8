/*
 * Contract between the rate-us presenter and its screen: the presenter calls the display and
 * navigation methods and reacts to ViewAction events from observeViewActions.
 */
package com.calbelor.rateus

import android.content.Intent
import cyvatix.common.mvp.MvpView
import io.reactivex.Observable

interface RateUsMvpView : MvpView {
    fun showTitle(title: String)
    fun showConfirmButton(text: String)
    fun starsMode(isStars: Boolean)
    fun sendMessage(emailIntent: Intent)
    fun openGooglePlay()

    fun observeViewActions(): Observable<ViewAction>

    sealed class ViewAction {
        object OnLaterClicked : ViewAction()
        data class OnRated(val rating: Int) : ViewAction()
        object OnTouchedOutside : ViewAction()
        object OnConfirmed : ViewAction()
    }
}
