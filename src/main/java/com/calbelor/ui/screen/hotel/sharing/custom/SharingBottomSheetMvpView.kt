/*
 * Defines the contract between the sharing sheet and its presenter: the view emits ViewAction taps
 * and accepts the list of AppInfo to display, plus a request to show the link-copied toast.
 */
package com.calbelor.ui.screen.hotel.sharing.custom

import android.graphics.drawable.Drawable
import cyvatix.common.mvp.MvpView
import io.reactivex.Observable

interface SharingBottomSheetMvpView : MvpView {

    val viewActions: Observable<ViewAction>

    sealed class ViewAction {
        object CopyToClipboardClicked : ViewAction()
        object MoreClicked : ViewAction()
        // app carries the packageName of the AppInfo whose row was tapped.
        data class AppClicked(val app: String) : ViewAction()
    }

    data class AppInfo(
        val packageName: String,
        val icon: Drawable,
        val name: CharSequence,
    )

    fun bindTo(apps: List<AppInfo>)

    fun showHotelLinkCopiedToClipboardToast()
}
