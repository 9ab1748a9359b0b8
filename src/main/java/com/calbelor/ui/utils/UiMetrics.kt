/*
 * Computes app bar and status bar heights in pixels once, at construction, and never refreshes
 * them afterwards.
 */
package com.calbelor.ui.utils

import android.content.Context
import android.util.TypedValue
import com.calbelor.R

class UiMetrics(val context: Context) {

    /**
     * Uses the theme's actionBarSize converted to pixels when it resolves, else the AppCompat
     * default height.
     */
    val appBarHeight: Int = TypedValue().let { value ->
        if (context.theme.resolveAttribute(R.attr.actionBarSize, value, true)) {
            TypedValue.complexToDimensionPixelSize(value.data, context.resources.displayMetrics)
        } else {
            context.resources.getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material)
        }
    }

    init {
        context.resources.getDimensionPixelSize(R.dimen.hl_bottom_nav_height)
    }

    val statusBarHeight: Int = run {
        // getIdentifier returns 0 when the platform has no such dimen, and the height then becomes
        // 0.
        val statusBarId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (statusBarId == 0) 0 else context.resources.getDimensionPixelSize(statusBarId)
    }

}
