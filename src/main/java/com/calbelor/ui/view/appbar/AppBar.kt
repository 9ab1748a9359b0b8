/*
 * A Toolbar subclass that picks its navigation icon from a numeric mode and tints it. The
 * constructor reads the mode and a tint color from the AppBar styleable, defaulting to mode 0 and
 * white, then applies the mode through setNavigationMode. Callers may invoke setNavigationMode
 * again later, but the tint keeps its construction value.
 */
package com.calbelor.ui.view.appbar

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.calbelor.R
import com.calbelor.ui.view.R.styleable

open class AppBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.toolbarStyle
) : Toolbar(
    context,
    attrs,
    defStyleAttr
) {
    val navigationIconColor: Int

    init {
        val attributes =
            context.obtainStyledAttributes(
                attrs,
                styleable.AppBar,
                defStyleAttr,
                0
            )
        val navigationMode = attributes.getInt(styleable.AppBar_appBarNavigationMode, 0)
        // This must be assigned before setNavigationMode runs below, because that method reads it.
        navigationIconColor = attributes.getColor(styleable.AppBar_navigationIconColor, Color.WHITE)
        attributes.recycle()
        setNavigationMode(navigationMode)
    }

    // 1 - back arrow, 2 - close, 3 - search, anything else - no icon
    fun setNavigationMode(navigationMode: Int) {
        val navigationIcon: Drawable? = when (navigationMode) {
            1 -> DrawerArrowDrawable(context).apply {
                // Progress 1 draws the arrow end of the drawer-toggle animation rather than the
                // hamburger.
                progress = 1f
                alpha = 255
            }
            2 -> ContextCompat.getDrawable(
                context,
                R.drawable.hl_ic_appbar_close
            )
            3 -> ContextCompat.getDrawable(
                context,
                R.drawable.hl_ic_appbar_search
            )
            else -> null
        }
        // A resolved color of 0 leaves the icon untinted; otherwise SRC_ATOP recolors only the
        // icon's opaque pixels.
        if (navigationIconColor != 0) {
            navigationIcon?.setColorFilter(navigationIconColor, PorterDuff.Mode.SRC_ATOP)
        }
        setNavigationIcon(navigationIcon)
    }
}
