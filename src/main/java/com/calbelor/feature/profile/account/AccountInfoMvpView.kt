/*
 * Defines the contract between the account screen's presenter and its view. The presenter pushes
 * an ordered list of ViewModel rows through bindTo and listens to user input through
 * observeViewActions. showGdprError and startIntent are one-off commands. The row and action types
 * are sealed, so a when over them can be exhaustive.
 */
package com.calbelor.feature.profile.account

import android.content.Intent
import cyvatix.common.mvp.MvpView
import com.calbelor.ui.view.avatar.ProfileAvatarViewModel
import io.reactivex.Observable

interface AccountInfoMvpView : MvpView {
    fun observeViewActions(): Observable<ViewAction>
    fun showGdprError()
    fun startIntent(intent: Intent)
    fun bindTo(models: List<ViewModel>)

    sealed class ViewModel {
        data class SectionTitleModel(val text: String) : ViewModel()
        data class AvatarModel(val avatarViewModel: ProfileAvatarViewModel) : ViewModel()
        // Each of the three GDPR states maps to its own item delegate.
        sealed class GdprModel : ViewModel() {
            object Initial : GdprModel()
            data class Progress(val retryAvailable: Boolean) : GdprModel()
            data class Result(val fileId: String) : GdprModel()
        }

        object LogoutModel : ViewModel()
        object DeleteAccountModel : ViewModel()
    }

    sealed class ViewAction {
        data class DownloadGdprReportClicked(val fileId: String) : ViewAction()
        object RequestGdprReportClicked : ViewAction()
        object RestartGdprReportClicked : ViewAction()
        object LogoutClicked : ViewAction()
        object DeleteAccountClicked : ViewAction()
    }
}
