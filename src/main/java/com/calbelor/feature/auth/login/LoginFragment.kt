/*
 * Hosts the login screen: it plugs a LoginAdapter into the RecyclerView, renders the model lists
 * it is given, and merges adapter events and activity results into one action stream. The Dagger
 * component must be set, by create or by restoreStateFromSnapshot, before createPresenter runs,
 * because the presenter comes from it. Social login runs through the sociallogin Rx extension
 * against the hosting activity. Toasts report success, failure or cancellation.
 */
package com.calbelor.feature.auth.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.mvp.MvpPresenter
import com.calbelor.feature.auth.R
import com.calbelor.feature.auth.di.AuthFeatureComponent
import com.calbelor.feature.auth.di.AuthFeatureDependencies
import com.calbelor.feature.auth.di.DaggerAuthFeatureComponent
import com.calbelor.feature.auth.login.LoginMvpView.ViewAction
import com.calbelor.feature.auth.login.LoginMvpView.ViewModel
import com.calbelor.ui.Toasts
import com.calbelor.ui.fragment.BaseMvpFragment
import com.jakewharton.rxrelay2.PublishRelay
import com.jetradarmobile.sociallogin.SocialAccount
import com.jetradarmobile.sociallogin.SocialNetwork
import com.jetradarmobile.sociallogin.rx.login
import io.reactivex.Observable
import io.reactivex.Single

internal class LoginFragment : BaseMvpFragment(), LoginMvpView {

    /**
     * Set only by create or restoreStateFromSnapshot; reading it before either throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var component: AuthFeatureComponent
    /**
     * A var because restoring from a snapshot swaps in a fresh adapter.
     */
    private var loginAdapter = LoginAdapter()

    /**
     * Carries actions raised by the fragment itself, such as activity results.
     */
    private val viewActions = PublishRelay.create<ViewAction>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = loginAdapter
            setHasFixedSize(false)
        }
    }

    /**
     * Every result is forwarded unfiltered as OnAuthResult, so subscribers must match the request
     * code themselves.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewActions.accept(ViewAction.OnAuthResult(requestCode, resultCode, data))
    }

    override fun observeViewActions(): Observable<ViewAction> {
        // loginAdapter is read when this is called, so calling it before restoreStateFromSnapshot
        // leaves the stream bound to the replaced adapter's relay.
        return Observable.merge(viewActions, loginAdapter.observeViewActions())
    }

    override fun bindTo(models: List<ViewModel>) {
        loginAdapter.bindTo(models)
    }

    /**
     * requireActivity throws if the fragment is not attached.
     */
    override fun requestLogin(network: SocialNetwork): Single<SocialAccount> {
        return network.login(requireActivity())
    }

    override fun showSuccessMessage() {
        Toasts.showAuthSuccessMessage(requireContext())
    }

    override fun showErrorMessage() {
        Toasts.showAuthFailedMessage(requireContext())
    }

    override fun showCancelledMessage() {
        Toasts.showAuthCancelledMessage(requireContext())
    }

    override fun createPresenter(): MvpPresenter<*> {
        return component.presenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.hl_fragment_login
    }

    /**
     * Keeps the component across recreation, so the restored fragment reuses the same graph
     * instead of rebuilding it.
     */
    override fun takeSnapshot(): Any {
        return Snapshot(component)
    }

    override fun restoreStateFromSnapshot(snapshot: Any) {
        component = (snapshot as Snapshot).component
        // The new adapter starts empty, so the next bindTo fills it from scratch.
        loginAdapter = LoginAdapter()
    }

    data class Snapshot(val component: AuthFeatureComponent)

    companion object {

        /**
         * Builds the component before the fragment is returned, which meets the lateinit rule
         * above.
         */
        fun create(dependencies: AuthFeatureDependencies): LoginFragment {
            return LoginFragment().apply {
                component = DaggerAuthFeatureComponent
                        .builder()
                        .authFeatureDependencies(dependencies)
                        .build()
            }
        }
    }
}
