/*
 * A card that reads a menu resource and styling from XML attributes, builds a
 * FloatingActionPanelMenuView with them and shows the menu's items in a row. setMenuResource
 * creates a fresh MenuBuilder and wires it to the presenter and menu view through applyMenu. It
 * then inflates the items and asks the presenter for a full rebuild. Selecting an item goes
 * through the menu's callback to onItemSelected.
 */
package cyvatix.common.ui.widget.fap

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MenuInflater
import android.view.MenuItem
import androidx.annotation.MenuRes
import androidx.appcompat.view.menu.MenuBuilder
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.calbelor.R

/**
 * A card panel that shows the items of a menu resource in a row.
 */
@SuppressLint("RestrictedApi")
class FloatingActionPanel(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {

    /**
     * Starts as an empty MenuBuilder with no presenter attached; only menus passed through
     * applyMenu get wired.
     */
    var menu: MenuBuilder
        private set
    private val menuView: FloatingActionPanelMenuView
    private val menuPresenter: FloatingActionPanelMenuPresenter
    private val menuInflater: MenuInflater = MenuInflater(context)

    var onItemSelected: ((MenuItem) -> Boolean)? = null

    init {
        menu = MenuBuilder(context)
        val attributes = context.obtainStyledAttributes(
            attrs, R.styleable.FloatingActionPanel,
            0, 0
        )
        // A value of 0 means the menu attribute is absent, and the panel stays empty until
        // setMenuResource is called.
        val menuResId = attributes.getResourceId(R.styleable.FloatingActionPanel_menu, 0)
        val itemTextAppearance =
            attributes.getResourceId(R.styleable.FloatingActionPanel_itemTextAppearance, R.style.FloatingActionPanel_TextAppearance)
        val divider =
            attributes.getDrawable(R.styleable.FloatingActionPanel_dividerDrawable) ?: ContextCompat.getDrawable(context, R.drawable.fap_divider)
        val itemBackground = attributes.getColorStateList(R.styleable.FloatingActionPanel_itemForegroundColorStateList)
        val iconTintList = attributes.getColorStateList(R.styleable.FloatingActionPanel_iconTintStateList)
        attributes.recycle()

        menuView = FloatingActionPanelMenuView(context, itemTextAppearance, itemBackground, iconTintList, divider)
        menuPresenter = FloatingActionPanelMenuPresenter(menuView)

        isClickable = false
        addView(menuView, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)

        if (menuResId != 0) {
            setMenuResource(menuResId)
        }

    }

    /**
     * Does nothing when the same menu is passed again, so the presenter and callback are not
     * attached twice.
     */
    private fun applyMenu(menu: MenuBuilder) {
        if (this.menu != menu) {
            this.menu = menu
            this.menu.addMenuPresenter(menuPresenter, this.menu.context)
            menuView.presenter = this.menuPresenter
            menuPresenter.initForMenu(context, this.menu)
            this.menu.setCallback(object : MenuBuilder.Callback {
                // Returns false, meaning the selection is not handled, when no onItemSelected
                // listener is set.
                override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem) = onItemSelected?.invoke(item) ?: false

                override fun onMenuModeChange(menu: MenuBuilder) {}
            })
        }
    }

    /**
     * Item views built earlier are not updated here. The presenter works out their enabled state
     * from menuView.isEnabled only when it builds or updates them.
     */
    override fun setEnabled(isEnabled: Boolean) {
        super.setEnabled(isEnabled)
        menuView.isEnabled = isEnabled
    }

    fun setMenuResource(@MenuRes menuResId: Int) {
        // The order matters: the menu must be wired before inflation, and the full rebuild
        // afterwards reads the inflated items.
        applyMenu(MenuBuilder(context))
        menuInflater.inflate(menuResId, menu)
        menuPresenter.updateMenuView(true)
    }
}
