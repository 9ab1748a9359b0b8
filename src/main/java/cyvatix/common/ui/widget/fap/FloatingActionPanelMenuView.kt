/*
 * A horizontal, centered LinearLayout holding the menu and presenter references and the styling
 * values that FloatingActionPanelMenuPresenter reads while building item views. It creates no
 * children itself.
 */
package cyvatix.common.ui.widget.fap

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.widget.LinearLayout
import androidx.annotation.StyleRes
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuView
import cyvatix.common.navigation.dpToPx

class FloatingActionPanelMenuView(
    context: Context,
    @StyleRes val textStyleResId: Int, val textColor: ColorStateList?, val iconTint: ColorStateList?, divider: Drawable?
) : LinearLayout(context), MenuView {

    var menu: MenuBuilder? = null
    var presenter: FloatingActionPanelMenuPresenter? = null

    /**
     * These paddings are converted from dp once, at construction, and the end padding applies only
     * to the last item.
     */
    val paddingDrawable: Int = dpToPx(8).toInt()
    val paddingHorizontal: Int = dpToPx(12).toInt()
    val paddingHorizontalEnd: Int = dpToPx(16).toInt()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // Dividers appear only between children, and only when a divider drawable exists.
        showDividers = if (divider != null) SHOW_DIVIDER_MIDDLE else SHOW_DIVIDER_NONE
        dividerDrawable = divider
    }

    override fun initialize(menu: MenuBuilder) {
        this.menu = menu
    }

    override fun getWindowAnimations(): Int = 0
}
