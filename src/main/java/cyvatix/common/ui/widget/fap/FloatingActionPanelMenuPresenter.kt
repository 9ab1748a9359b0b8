/*
 * Turns a menu's items into clickable text views inside a FloatingActionPanelMenuView. A full
 * update removes all children and creates one AppCompatTextView per item, styled from the menu
 * view's text appearance, colors, icon tint and paddings. A partial update only refreshes the
 * title, icon and enabled state of the existing children by index. Clicks go through
 * MonkeySafeClickListener to MenuBuilder.performItemAction. The action view, submenu, callback and
 * state-saving methods do nothing or return false or null.
 */
package cyvatix.common.ui.widget.fap

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcelable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.appcompat.view.menu.MenuPresenter
import androidx.appcompat.view.menu.MenuView
import androidx.appcompat.view.menu.SubMenuBuilder
import androidx.appcompat.widget.AppCompatTextView
import cyvatix.common.ui.util.MonkeySafeClickListener

@SuppressLint("RestrictedApi")
class FloatingActionPanelMenuPresenter(val menuView: FloatingActionPanelMenuView, private val id: Int = 1) : MenuPresenter {


    override fun getId(): Int = id

    /**
     * Only stores the menu in the view; no item views exist until updateMenuView is called.
     */
    override fun initForMenu(context: Context, menu: MenuBuilder) = menuView.initialize(menu)

    override fun getMenuView(root: ViewGroup?): MenuView = menuView

    /**
     * The cleared flag chooses between rebuilding every child and updating the existing children
     * in place.
     */
    override fun updateMenuView(cleared: Boolean) {
        if (cleared) {
            menuView.removeAllViews()
            val outValue = TypedValue()
            // Falls back to 0 when the theme lacks selectableItemBackground, and
            // setBackgroundResource(0) leaves the item without a background.
            val selectableItemBackground = when {
                menuView.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true) -> outValue.resourceId
                else -> 0
            }
            menuView.menu?.let { menu ->
                val numOfMenuItems = menu.size()
                for (i in 0 until numOfMenuItems) {
                    val menuItem = menu.getItem(i)

                    val rippleClickableBackground = AppCompatTextView(menuView.context)
                    rippleClickableBackground.text = menuItem.title
                    rippleClickableBackground.gravity = Gravity.CENTER
                    rippleClickableBackground.setTextAppearance(rippleClickableBackground.context, menuView.textStyleResId)
                    // Overrides the color from the text appearance only when a color list was
                    // given.
                    menuView.textColor?.let(rippleClickableBackground::setTextColor)
                    rippleClickableBackground.setBackgroundResource(selectableItemBackground)

                    rippleClickableBackground.setCompoundDrawablesRelativeWithIntrinsicBounds(menuItem.icon, null, null, null)
                    rippleClickableBackground.setSupportCompoundDrawablesTintList(menuView.iconTint)
                    rippleClickableBackground.compoundDrawablePadding = menuView.paddingDrawable
                    when {
                        // Only the last item gets the wider end padding. For example, with three
                        // items only i = 2 uses paddingHorizontalEnd.
                        menuView.menu != null && (i + 1) == menuView.menu!!.size() -> rippleClickableBackground.setPaddingRelative(
                            menuView.paddingHorizontal, 0, menuView.paddingHorizontalEnd, 0
                        )
                        else -> rippleClickableBackground.setPaddingRelative(menuView.paddingHorizontal, 0, menuView.paddingHorizontal, 0)
                    }
                    // Each listener captures its own menuItem at build time, and a repeat click
                    // within 300 ms of the last accepted one is dropped.
                    rippleClickableBackground.setOnClickListener(object : MonkeySafeClickListener() {
                        override fun onSafeClick(v: View) {
                            if (menuView.menu != null) {
                                // Goes through MenuBuilder, where the callback set by
                                // FloatingActionPanel forwards the item to onItemSelected.
                                menuView.menu!!.performItemAction(menuItem, menuView.presenter, 0)
                            }
                        }
                    })
                    // An item is enabled only when both the item itself and the whole menu view
                    // are enabled.
                    rippleClickableBackground.isEnabled = menuItem.isEnabled && menuView.isEnabled
                    menuView.addView(rippleClickableBackground, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
                }
            }
        } else {
            menuView.menu?.let { menu ->
                val numOfMenuItems = menu.size()
                for (i in 0 until numOfMenuItems) {
                    val menuItem = menu.getItem(i)
                    // Expects the children to match the menu items by index, as a prior full
                    // rebuild leaves them. Paddings, colors and listeners stay as that build set
                    // them.
                    val menuItemView = menuView.getChildAt(i) as TextView
                    menuItemView.text = menuItem.title
                    menuItemView.setCompoundDrawablesRelativeWithIntrinsicBounds(menuItem.icon, null, null, null)
                    menuItemView.isEnabled = menuItem.isEnabled && menuView.isEnabled
                }
            }
        }
    }

    /**
     * The presenter callback is ignored, and selection reaches the app through the menu's own
     * callback instead.
     */
    override fun setCallback(cb: MenuPresenter.Callback?) = Unit

    override fun flagActionItems(): Boolean = false

    override fun expandItemActionView(menu: MenuBuilder, item: MenuItemImpl): Boolean = false

    override fun collapseItemActionView(menu: MenuBuilder, item: MenuItemImpl): Boolean = false

    override fun onSubMenuSelected(subMenu: SubMenuBuilder): Boolean = false

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) = Unit

    override fun onSaveInstanceState(): Parcelable? = null

    override fun onRestoreInstanceState(state: Parcelable) = Unit
}
