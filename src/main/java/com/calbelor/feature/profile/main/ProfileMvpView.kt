/*
 * Contract between the profile presenter and its view. The presenter sends the whole row list
 * through `bindTo`. The view reports user input as a stream of `ViewAction`. The other methods are
 * one-off commands to the view.
 */
package com.calbelor.feature.profile.main

import android.content.Intent
import cyvatix.common.mvp.MvpView
import io.reactivex.Observable

interface ProfileMvpView : MvpView {

    fun bindTo(viewModel: ProfileViewModel)
    /**
     * Click actions carry the tapped row so a handler can act on its concrete type.
     */
    fun viewActions(): Observable<ViewAction>
    fun showSearchPrefsChangedNotification()
    fun sendFeedbackEmail(intent: Intent)
    fun toGooglePlay()

    data class ProfileViewModel(
        val items: List<ProfileItemModel>
    )

    sealed class ViewAction {
        object OnLoginClicked : ViewAction()
        object OnRestartSearchRequested : ViewAction()
        object OnProfileSettingsClicked : ViewAction()
        data class OnPreferenceItemClicked(val item: ProfileItemModel.PreferenceItemModel) : ViewAction()
        data class OnCheckablePreferenceItemClicked(val item: ProfileItemModel.CheckablePreferenceItemModel) : ViewAction()
        data class OnActionButtonItemClicked(val item: ProfileItemModel.ActionButtonItemModel) : ViewAction()
    }
}
