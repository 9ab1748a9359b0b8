/*
 * Shows the About Us screen and turns a tap on its license text into a view action for the
 * presenter. The tap is pushed into a relay, and the presenter reads that relay through
 * observeViewActions. The presenter comes from a component held in the fragment's view model
 * store, so initialComponent must be assigned before component is first read in createPresenter.
 */
package com.calbelor.feature.profile.aboutus

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.createViewModelLazy
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import com.calbelor.R
import com.calbelor.feature.profile.aboutus.AboutUsMvpView.ViewAction
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.view.TintedTextView
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

class AboutUsFragment : BaseMvpFragment(), AboutUsMvpView {

    /**
     * Must be set before createPresenter runs, because that is where component is first read.
     */
    lateinit var initialComponent: AboutUsComponent

    // The component is kept in a view model store so it survives configuration changes
    private val component: AboutUsComponent by NonConfigurationInstanceLazy(
        { initialComponent },
        createViewModelLazy(
            NonConfigurationInstanceHolder::class,
            { viewModelStore },
            null
        )
    )
    /**
     * A relay never terminates, so taps keep flowing for as long as the presenter subscribes. A
     * tap made while nothing is subscribed is dropped.
     */
    private val viewActionsStream = PublishRelay.create<ViewAction>()

    override fun createPresenter(): MvpPresenter<*> {
        return component.presenter()
    }

    override fun observeViewActions(): Observable<ViewAction> {
        return viewActionsStream
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TintedTextView>(R.id.licenseView)
            .setOnClickListener(object : MonkeySafeClickListener() {

                override fun onSafeClick(v: View) {
                    viewActionsStream.accept(ViewAction.LicenseClicked)
                }
            })
    }

    @LayoutRes
    override fun getLayoutId() = R.layout.hl_fragment_about_us
}
