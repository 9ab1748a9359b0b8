/*
 * Defines the contract between the login presenter and its view. Actions flow out as ViewAction
 * values, screen state flows in as ViewModel lists, and a login request returns a Single with the
 * chosen account.
 */
package com.calbelor.feature.auth.login

import android.content.Intent
import com.calbelor.ui.utils.auth.SocialNetworkStyle
import cyvatix.common.mvp.MvpView
import com.jetradarmobile.sociallogin.SocialAccount
import com.jetradarmobile.sociallogin.SocialNetwork
import io.reactivex.Observable
import io.reactivex.Single

interface LoginMvpView : MvpView {

    fun observeViewActions(): Observable<ViewAction>

    fun bindTo(models: List<ViewModel>)

    fun requestLogin(network: SocialNetwork): Single<SocialAccount>

    fun showSuccessMessage()

    fun showErrorMessage()

    fun showCancelledMessage()

    sealed class ViewAction {

        data class OnAuthResult(val requestCode: Int, val resultCode: Int, val data: Intent?) : ViewAction()

        data class OnAuthRequested(val code: String) : ViewAction()

    }

    sealed class ViewModel {

        data class LoadingModel(val height: Int) : ViewModel()

        /**
         * Declared as an object, so every title equals the one instance and the adapter's diff
         * always treats it as the same item.
         */
        object TitleModel : ViewModel()

        data class RulesModel(val eulaUrl: String) : ViewModel()

        /**
         * code also gives the adapter's stable id.
         */
        data class NetworkModel(val code: String, val name: String, val style: SocialNetworkStyle) : ViewModel()

    }

}
