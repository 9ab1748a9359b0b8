/*
 * Link between the help presenter and its screen: the screen emits picks; the presenter drives
 * email, toast and label.
 */
package com.calbelor.ui.screen.hotel.browser.help

import android.content.Intent

import cyvatix.common.mvp.MvpView

import io.reactivex.Observable

interface BrowserHelpMvpView : MvpView {
    val actions: Observable<BrowserFeedbackType>

    fun sendFeedbackEmail(intent: Intent)
    fun showFeedbackThanks()
    fun bindAppName(appName: String)
}
