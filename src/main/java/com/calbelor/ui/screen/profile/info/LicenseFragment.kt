/*
 * Displays the license string resource, parsed from HTML, in a text view whose links respond to
 * taps. It then passes the scrollContent container to the ViewUtils wide-screen padding helper.
 */
package com.calbelor.ui.screen.profile.info

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.calbelor.core.R
import com.calbelor.ui.screen.common.BaseMvpFragment
import com.calbelor.utils.ViewUtils
import cyvatix.common.mvp.MvpView
import cyvatix.common.mvp.presenter.BasePresenter

class LicenseFragment : BaseMvpFragment<MvpView, BasePresenter<MvpView>, Any>() {

    override fun createPresenter() = BasePresenter<MvpView>()

    override fun getLayoutId() = R.layout.hl_fragment_license

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getView()!!.findViewById<TextView>(R.id.licenseView).apply {
            // LinkMovementMethod makes URL spans in the parsed text open on tap; without it they
            // render but do nothing.
            movementMethod = LinkMovementMethod.getInstance()
            // Html.fromHtml turns the markup in hl_license into styled spans, including the links.
            text = Html.fromHtml(getString(R.string.hl_license))
        }

        ViewUtils.addLeftAndRightPaddingsForWideScreen(getView()!!.findViewById<FrameLayout>(R.id.scrollContent))
    }
}
