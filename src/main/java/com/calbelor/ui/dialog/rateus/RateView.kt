/*
 * Contract the rate-us presenter drives: it emits user actions and receives display and dismiss
 * calls.
 */
package com.calbelor.ui.dialog.rateus

import cyvatix.common.mvp.MvpView
import io.reactivex.Observable

interface RateView : MvpView {

    fun starsMode(useStars: Boolean)

    fun observeUIActions(): Observable<Action>

    fun showTitle(title: String)

    fun showConfirmButton(text: String)

    fun dismiss()

}
