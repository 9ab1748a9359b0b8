/*
 * Contract between dialog and presenter: the view publishes user actions as a stream and can be
 * told to close.
 */
package com.calbelor.ui.screen.hotel.browser.help.external

import cyvatix.common.mvp.MvpView
import io.reactivex.Observable

interface ExternalBrowserView : MvpView {

    sealed class ViewAction {
        object OnConfirmClicked : ViewAction()
        object OnCancelClicked : ViewAction()
        object OnDismissed : ViewAction()
    }

    val viewActions: Observable<ViewAction>

    fun dismiss()
}
