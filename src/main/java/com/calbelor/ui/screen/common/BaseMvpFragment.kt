/*
 * Base MVP fragment that combines view inflation, app-bar wiring and a snapshot-based restore
 * path. Before inflating, onCreateView either replays a snapshot passed in through
 * setInitialSnapshot or, when there is none, runs injectDependencies. Once the view exists, it
 * looks up the app bar and its shadow by id and installs the bar as the activity's support action
 * bar when hasSupportActionBar allows. It also adds padding for bottom navigation. onDestroyView
 * undoes the app bar and resets the shared Rx subscriptions. takeSnapshot returns null unless a
 * subclass overrides it.
 */
package com.calbelor.ui.screen.common

import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import com.calbelor.core.R
import com.calbelor.dependencies.CalbelorComponent
import com.calbelor.dependencies.CalbelorDependencies
import com.calbelor.ui.view.appbar.AppBar
import com.calbelor.utils.BuildInfo
import com.calbelor.utils.CompositeDisposableComponent
import com.calbelor.utils.ViewUtils
import com.calbelor.utils.kotlin.setTintCompat
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.mvp.MvpView
import com.ixdelia.mvp.view.MvpFragment
import cyvatix.common.navigation.SavableFragment

abstract class BaseMvpFragment<V : MvpView, P : MvpPresenter<in V>, S : Any> : MvpFragment<V, P>(),
    CompositeDisposableComponent by CompositeDisposableComponent.Impl(), SavableFragment {

    /**
     * This field is set only through setInitialSnapshot and read before inflation to choose
     * between restoring state and injecting dependencies.
     */
    private var snapshot: S? = null

    protected var appBar: AppBar? = null
        private set
    protected var appBarShadow: View? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // restoreStateFromSnapshot returns Unit, never null, so the elvis branch runs only when
        // snapshot is null. Restoring and injecting are therefore mutually exclusive.
        snapshot?.let { restoreStateFromSnapshot(it) } ?: injectDependencies()
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appBar = view.findViewById(R.id.appBar)
        appBarShadow = view.findViewById(R.id.appBarShadow)
        // takeIf yields null when hasSupportActionBar is false, which skips setup. A layout
        // without R.id.appBar skips it the same way.
        appBar?.takeIf { hasSupportActionBar() }?.let { setUpAppBar(it) }
        setUpBottomNavigationOffset(view)
    }

    protected open fun setUpBottomNavigationOffset(view: View) {
        // Padding is added only for the CALBELOR app type. It is skipped when the view has no
        // parent or sits in overlay_frame.
        if (appComponent().buildInfo().appType != BuildInfo.AppType.CALBELOR) {
            return
        }
        val parentId = (view.parent as View?)?.id ?: return
        if (parentId != R.id.overlay_frame) {
            ViewUtils.addPaddingToOffsetBottomNavigationView(view)
        }
    }

    protected open fun setUpAppBar(appBar: AppBar) {
        val activity = activity as AppCompatActivity?
        activity?.let {
            it.setSupportActionBar(appBar)
            // The title display is turned off, and the navigation icon is routed to
            // onNavigationIconClicked, which by default calls onBackPressed.
            it.supportActionBar?.setDisplayShowTitleEnabled(false)
            appBar.setNavigationOnClickListener { onNavigationIconClicked() }
            ViewUtils.addPaddingToOffsetStatusBar(appBar)
        }
    }

    protected open fun removeAppBar() {
        val activity = activity as AppCompatActivity?
        activity?.let {
            // Detaches the bar from the activity so the activity stops referencing this fragment's
            // toolbar once its view is gone.
            it.setSupportActionBar(null)
        }
        appBar = null
        appBarShadow = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val context = context
        if (context != null) {
            // The tint is applied before super runs. When the fragment has no context, the menu is
            // left untinted.
            menu.setTintCompat(ContextCompat.getColor(context, R.color.hl_appbar_menu_item))
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Returns null when the fragment is not attached to an activity, and Unit otherwise.
     */
    protected open fun onNavigationIconClicked(): Unit? {
        return activity?.onBackPressed()
    }

    override fun onDestroyView() {
        // The app bar is removed before super, so the activity releases the toolbar while the view
        // still exists.
        removeAppBar()
        resetCompositeDisposable()
        super.onDestroyView()
    }

    open fun getLayoutId(): Int {
        return 0
    }

    open fun injectDependencies() {}

    open fun hasSupportActionBar(): Boolean {
        return true
    }

    open fun restoreStateFromSnapshot(snapshot: S) {}

    protected fun appComponent(): CalbelorComponent {
        return CalbelorDependencies.getAppComponent()
    }

    protected fun getSnapshot(): S? = snapshot

    protected fun hasInitialSnapshot(): Boolean = snapshot != null

    override fun setInitialSnapshot(snapshot: Any?) {
        @Suppress("UNCHECKED_CAST")
        this.snapshot = snapshot as S?
    }

    override fun takeSnapshot(): S? {
        return null
    }
}
