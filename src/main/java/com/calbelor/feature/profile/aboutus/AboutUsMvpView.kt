/*
 * MVP view contract that emits view actions as an Rx Observable; LicenseClicked is the only
 * action.
 */
package com.calbelor.feature.profile.aboutus

import cyvatix.common.mvp.MvpView
import io.reactivex.Observable

interface AboutUsMvpView : MvpView {

    fun observeViewActions(): Observable<ViewAction>

    sealed class ViewAction {
        object LicenseClicked : ViewAction()
    }

}
