/*
 * Shows license text, parsed from an HTML string resource with tappable links, inside a scroll
 * container. On screens wider than a configured content width, horizontal padding centers that
 * container. A generic base presenter backs the screen, and all setup happens in onViewCreated.
 */
package com.calbelor.feature.profile.license

import android.graphics.Point
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.mvp.MvpView
import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.R
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.view.hotel.activityFrom
import kotlinx.android.synthetic.main.hl_fragment_license.*

class LicenseFragment : BaseMvpFragment() {

    override fun getLayoutId() = R.layout.hl_fragment_license

    override fun createPresenter(): MvpPresenter<*> = BasePresenter<MvpView>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this movement method, links in the parsed HTML would not respond to taps.
        licenseView.movementMethod = LinkMovementMethod.getInstance()
        licenseView.setText(
            Html.fromHtml(
                getString(R.string.hl_license),
                Html.FROM_HTML_MODE_LEGACY
            )
        )

        // Center the content on screens wider than the max content width
        scrollContent.run {
            val maxContentWidth = context.resources.getDimensionPixelSize(R.dimen.hl_wide_screen_content_width)
            val windowManager = activityFrom(context).windowManager
            val defaultDisplay = windowManager.defaultDisplay
            // getSize fills the point with the display size in pixels, and only the width is used.
            val screenWidth = Point().also(defaultDisplay::getSize).x
            // Splits the extra width evenly between the two sides. For example, a 1440 px screen
            // with a 960 px maximum gives 240 px per side, while narrower screens add nothing.
            val horizontalPadding = if (screenWidth > maxContentWidth) {
                (screenWidth - maxContentWidth) / 2
            } else {
                0
            }
            val verticalPadding = 0
            // Adds to the layout's existing padding rather than replacing it.
            setPadding(
                paddingLeft + horizontalPadding,
                paddingTop + verticalPadding,
                paddingRight + horizontalPadding,
                paddingBottom + verticalPadding
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
