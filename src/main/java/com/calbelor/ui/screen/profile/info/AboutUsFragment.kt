/*
 * Shows the about screen from its layout and wires one click handler on the license entry. That
 * handler opens LicenseFragment as an overlay through the app router and records an analytics
 * event.
 */
package com.calbelor.ui.screen.profile.info

import android.os.Bundle
import android.view.View
import com.calbelor.analytics.app.AppAnalyticsEvent
import com.calbelor.core.R
import com.calbelor.ui.screen.common.BaseMvpFragment
import com.calbelor.ui.view.TintedTextView
import cyvatix.common.mvp.MvpView
import cyvatix.common.mvp.presenter.BasePresenter
import cyvatix.common.ui.util.MonkeySafeClickListener

class AboutUsFragment : BaseMvpFragment<MvpView, BasePresenter<MvpView>, Any>() {

    /**
     * A plain presenter; the screen has no logic beyond the click handler.
     */
    override fun createPresenter(): BasePresenter<MvpView> {
        return BasePresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.hl_fragment_about_us
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getView()!!.findViewById<TintedTextView>(R.id.licenseView)
            .setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    // The overlay is opened first and the LicenseOpened event is sent right after,
                    // so each handled tap yields one overlay and one event.
                    appComponent().appRouter().openOverlay(LicenseFragment())
                    appComponent().appAnalytics.sendEvent(AppAnalyticsEvent.LicenseOpened)
                }
            })
    }
}
