/*
 * Base class for MVP screens with an optional app bar. A snapshot given through setInitialSnapshot
 * is applied at once and again each time a view is created. onViewCreated looks up the appBar
 * view, installs it as the activity's support action bar, and pads it below the status bar.
 * onDestroyView undoes that and disposes the subscriptions collected with keepUntilDestroy.
 */
package com.calbelor.ui.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.mvp.MvpView
import cyvatix.common.mvp.view.MvpFragment
import cyvatix.common.navigation.SavableFragment
import com.calbelor.R
import com.calbelor.ui.view.appbar.AppBar
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseMvpFragment : MvpFragment(),
    SavableFragment {

    /**
     * The app bar and shadow are held only between onViewCreated and onDestroyView.
     */
    private var appBar: AppBar? = null
    private var appBarShadow: View? = null
    protected var snapshot: Any? = null
    private val disposables = CompositeDisposable()

    fun hasInitialSnapshot(): Boolean = snapshot != null

    open fun hasSupportActionBar(): Boolean = true

    open fun getLayoutId(): Int = 0

    /**
     * Ties a subscription to the current view: onDestroyView disposes everything added here.
     */
    fun Disposable.keepUntilDestroy() {
        disposables.add(this)
    }

    /**
     * Subclasses inflate their menu and then call super, so the icons already added get tinted.
     */
    @CallSuper
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val context = context ?: return
        val menuItemColor = ContextCompat.getColor(context, R.color.hl_appbar_menu_item)
        for (index in 0 until menu.size()) {
            // Items without an icon are skipped.
            menu.getItem(index).icon?.run {
                setTint(menuItemColor)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The snapshot is restored before inflation, on every view creation, so state survives
        // view recreation.
        snapshot?.let(::restoreStateFromSnapshot)
        return inflater.inflate(getLayoutId(), container, false)
    }

    /**
     * Detaches the toolbar from the activity before the view goes away, so the activity holds no
     * destroyed view.
     */
    override fun onDestroyView() {
        (activity as AppCompatActivity?)?.delegate?.setSupportActionBar(null)
        appBar = null
        appBarShadow = null
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appBar = view.findViewById(R.id.appBar)
        appBarShadow = view.findViewById(R.id.appBarShadow)
        // The app bar is installed only when the layout has an appBar view, hasSupportActionBar is
        // true and an activity is attached.
        appBar
            ?.takeIf { hasSupportActionBar() }
            ?.let { toolbar ->
                val activity = activity as AppCompatActivity? ?: return@let
                activity.delegate.setSupportActionBar(toolbar)
                activity.supportActionBar?.setDisplayShowTitleEnabled(false)
                toolbar.setNavigationOnClickListener { onNavigationIconClicked() }

                val context = toolbar.context
                val typedValue = TypedValue()
                // Falls back to the library's default action bar height when the theme doesn't
                // resolve actionBarSize.
                val actionBarHeight = if (context.theme.resolveAttribute(R.attr.actionBarSize, typedValue, true)) {
                    TypedValue.complexToDimensionPixelSize(typedValue.data, context.resources.displayMetrics)
                } else {
                    context.resources.getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material)
                }
                val bottomNavHeight = context.resources.getDimensionPixelSize(R.dimen.hl_bottom_nav_height)
                // getIdentifier returns 0 when the system dimension isn't found, and
                // statusBarHeight is then 0.
                val statusBarId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
                // The status bar height is added to the existing top padding, so a toolbar with
                // paddingTop 8 and a 63-pixel status bar ends with 71.
                val statusBarHeight = if (statusBarId == 0) 0 else context.resources.getDimensionPixelSize(statusBarId)
                // Push the app bar content below the status bar
                toolbar.setPadding(
                    toolbar.paddingLeft + 0,
                    toolbar.paddingTop + statusBarHeight,
                    toolbar.paddingRight + 0,
                    toolbar.paddingBottom + 0
                )
            }
    }

    override fun takeSnapshot(): Any? = null

    override fun setInitialSnapshot(snapshot: Any?) {
        this.snapshot = snapshot
        // Restores immediately, and onCreateView restores the same snapshot again when the view is
        // built.
        snapshot?.let { restoreStateFromSnapshot(it) }
    }

    open fun restoreStateFromSnapshot(snapshot: Any) = Unit

    /**
     * Returns null when no activity is attached.
     */
    open fun onNavigationIconClicked(): Unit? = activity?.onBackPressed()

}
