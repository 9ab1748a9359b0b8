/*
 * Computes the app bar, bottom navigation and status bar heights in pixels once, while the object
 * is built through from() with a Context or a View's context. Each instance reflects the theme and
 * resources of its own context, and its values never change afterwards.
 */
package com.calbelor.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.TypedValue
import android.view.View
import com.calbelor.core.R

class UiMetrics private constructor(private val context: Context) {

    val appBarHeight = calculateAppBarHeight()
    val bottomNavigationViewHeight = calculateBottomNavigationViewHeight()
    val statusBarHeight = calculateStatusBarHeight()

    @SuppressLint("PrivateResource")
    private fun calculateAppBarHeight(): Int {
        val tv = TypedValue()
        // Uses the theme's actionBarSize when it resolves. Otherwise it falls back to the default
        // height dimension.
        if (context.theme.resolveAttribute(R.attr.actionBarSize, tv, true)) {
            return TypedValue.complexToDimensionPixelSize(tv.data, context.resources.displayMetrics)
        }
        return context.resources.getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material)
    }

    private fun calculateBottomNavigationViewHeight(): Int {
        return context.resources.getDimensionPixelSize(R.dimen.hl_bottom_nav_height)
    }

    private fun calculateStatusBarHeight(): Int {
        // Reports zero below API 21. It also reports zero when the platform has no
        // status_bar_height dimen, because getIdentifier then returns 0.
        if (Build.VERSION.SDK_INT < 21) {
            return 0
        }
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId == 0) 0 else context.resources.getDimensionPixelSize(resourceId)
    }

    companion object {
        fun from(view: View): UiMetrics {
            return UiMetrics.from(view.context)
        }

        fun from(context: Context): UiMetrics {
            return UiMetrics(context)
        }
    }
}
