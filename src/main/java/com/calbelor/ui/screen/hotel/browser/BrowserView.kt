/*
 * Contract for the browser screen's view: it binds a BrowserViewModel, exposes user events as an
 * untyped Observable, and shows share, help, loading, error and install-prompt states.
 */
package com.calbelor.ui.screen.hotel.browser

import cyvatix.common.mvp.MvpView
import com.calbelor.ui.screen.hotel.main.sharing.SharingViewModel
import io.reactivex.Observable

interface BrowserView : MvpView {
    fun bindTo(model: BrowserViewModel)

    val eventStream: Observable<Any>

    fun setShareVisible(shouldShow: Boolean)
    fun setHelpVisible(shouldShow: Boolean)

    fun showShareError()
    fun showShareChooser(model: SharingViewModel)
    fun showShareLoading(show: Boolean)

    fun showInstantAppInstallPrompt()
}
