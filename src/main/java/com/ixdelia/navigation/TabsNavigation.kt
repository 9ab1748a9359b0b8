/*
 * Manages tab-based screen navigation inside one fragment container: every screen change replaces
 * the container's fragment, and per-tab back stacks in a TabBackStackManager let tab switches and
 * back presses restore earlier screens. Forward moves go through open, which records the outgoing
 * screen on the outgoing tab's stack; backward moves go through backTo, which records nothing.
 * Assigning currentTab is the shared state tying them together, and it emits a SwitchTabEvent
 * whenever it changes to a non-null tab. Snapshot methods only save and restore the fragment
 * currently in the container.
 */
package com.ixdelia.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.navigation.backstack.BackStackEntry
import com.ixdelia.navigation.backstack.TabBackStackManager
import kotlin.properties.Delegates

class TabsNavigation(
    private val mainTab: Tab?,
    private val containerViewId: Int
) {
    /**
     * Null until a call passes a tab explicitly; setting the same tab or null emits nothing. The
     * relay is declared further down but is only used on assignment, after construction.
     */
    var currentTab: Tab? by Delegates.observable<Tab?>(null, { _, oldValue, newValue ->
        if (newValue != null && newValue != oldValue) {
            navigationEvents.accept(SwitchTabEvent(newValue))
        }
    })
    val tabBackStackManager = TabBackStackManager()

    /**
     * The default tab argument throws IllegalStateException when no tab is current, so the first
     * call must pass a tab.
     */
    fun open(activity: FragmentActivity, fragment: Fragment, tab: Tab = checkNotNull(currentTab), addToBackStack: Boolean = true) {
        val currentTab = this.currentTab
        // Taken before the replace so that the outgoing screen, not the new one, is pushed below.
        val currentFragment = currentScreen(activity)

        with(activity.supportFragmentManager.beginTransaction()) {
            setCustomAnimations(R.animator.fragment_open_enter, R.animator.fragment_open_exit)
            replace(containerViewId, fragment)
            commitAllowingStateLoss()
        }
        if (addToBackStack && currentFragment != null && currentTab != null) {
            // The outgoing screen goes onto the stack of the tab it came from: opening a screen on
            // tab B from screen X on tab A pushes X onto A's stack.
            tabBackStackManager.push(
                currentTab,
                BackStackEntry.Factory.create(
                    fragment = currentFragment,
                    fragmentManager = activity.supportFragmentManager
                )
            )
        }
        // Assigned before OpenScreenEvent, so subscribers see a tab change as a SwitchTabEvent
        // first.
        this.currentTab = tab
        navigationEvents.accept(OpenScreenEvent(fragment.javaClass, tab))
    }

    fun switchTab(activity: FragmentActivity, tab: Tab) {
        if (tab == currentTab) return

        // Resume the target tab's last saved screen, else its root; open then pushes the current
        // screen onto the current tab's stack, so switching back later pops it again.
        val entry = tabBackStackManager.pop(tab)
        val fragment = entry?.recreateFragment(activity) ?: tab.createRootFragment(activity)
        open(activity, fragment, tab)
    }

    fun reselectTab(activity: FragmentActivity) {
        val currentTab = checkNotNull(this.currentTab)
        val currentFragment = checkNotNull(currentScreen(activity))

        // Already at root with a fragment that is not a handler: nothing happens.
        when {
            // return to current tab root
            !isRoot(currentFragment, currentTab) -> backToRoot(activity)
            // send message to current tab root that it can be reselected
            currentFragment is OnRootReselectHandler -> currentFragment.onReselect()
        }
    }

    /**
     * @return false if back was not consumed, true if back was consumed, e.g. back to parent or to another tab
     */
    fun back(activity: FragmentActivity): Boolean {
        val currentTab = this.currentTab ?: return false
        val currentFragment = currentScreen(activity) ?: return false

        // A fragment that handles back itself stops every later step, and no CloseScreenEvent is
        // sent.
        if (currentFragment is OnBackPressHandler && currentFragment.onBackPressedHandled()) {
            return true
        }

        when {
            // back to parent
            !tabBackStackManager.empty(currentTab) -> {
                val entry = checkNotNull(tabBackStackManager.pop(currentTab))
                val fragment = entry.recreateFragment(activity)
                backTo(activity, fragment, currentTab)
            }
            // back to current tab root
            !isRoot(currentFragment, currentTab) -> {
                val fragment = currentTab.createRootFragment(activity)
                backTo(activity, fragment, currentTab)
            }
            // back to parent tab
            !tabBackStackManager.empty() -> {
                // Taking an entry from another tab moves currentTab there through backTo, so a
                // SwitchTabEvent precedes the CloseScreenEvent.
                val (tab, entry) = checkNotNull(tabBackStackManager.pop())
                val fragment = entry.recreateFragment(activity)
                backTo(activity, fragment, tab)
            }
            // back to main tab
            mainTab != null && currentTab != mainTab -> {
                val fragment = mainTab.createRootFragment(activity)
                backTo(activity, fragment, mainTab)
            }
            else -> return false
        }

        // Reports the screen and tab that were showing before going back.
        navigationEvents.accept(CloseScreenEvent(currentFragment.javaClass, currentTab))
        return true
    }

    fun backToRoot(activity: FragmentActivity, hard: Boolean = false) {
        val currentTab = checkNotNull(this.currentTab)
        val currentFragment = checkNotNull(currentScreen(activity))

        if (hard || !isRoot(currentFragment, currentTab)) {
            if (tabBackStackManager.size(currentTab) > 1) {
                tabBackStackManager.resetToRoot(currentTab)
            }

            // Without hard, the popped entry is recreated only if its class is one of the tab's
            // root fragments; with hard, the entry is dropped and a fresh root is built.
            val entry = tabBackStackManager.pop(currentTab)
            var fragment: Fragment? = null

            if (entry != null && !hard && entry.fragmentClass.name in currentTab.rootFragments) {
                fragment = entry.recreateFragment(activity)
            }

            if (fragment == null) {
                fragment = currentTab.createRootFragment(activity)
            }

            backTo(activity, fragment, currentTab)
        }
    }

    /**
     * Unlike open, pushes nothing onto a back stack and sends no OpenScreenEvent; only a tab
     * change is reported, through currentTab.
     */
    fun backTo(activity: FragmentActivity, fragment: Fragment, tab: Tab = checkNotNull(currentTab)) {
        with(activity.supportFragmentManager.beginTransaction()) {
            setCustomAnimations(R.animator.fragment_close_enter, R.animator.fragment_close_exit)
            replace(containerViewId, fragment)
            commitAllowingStateLoss()
        }
        currentTab = tab
    }

    fun saveSnapshots(activity: FragmentActivity, snapshots: MutableMap<String, Any>) {
        val currentScreen = currentScreen(activity)
        if (currentScreen is SavableFragment) {
            // Keyed by class name, so the map holds one snapshot per fragment class and later
            // saves overwrite earlier ones.
            snapshots[currentScreen.javaClass.name] = currentScreen.takeSnapshot()
        }
    }

    fun restoreSnapshots(activity: FragmentActivity, savedSnapshots: Map<String, Any?>) {
        val currentScreen = currentScreen(activity)
        if (currentScreen is SavableFragment) {
            // Passes null when nothing was saved under this class name.
            currentScreen.setInitialSnapshot(
                savedSnapshots[currentScreen.javaClass.name]
            )
        }
    }

    /**
     * @return current presented instance of [Fragment] or null
     */
    fun currentScreen(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentById(containerViewId)

    /**
     * @return true if [fragment] is root of [tab]
     */
    fun isRoot(fragment: Fragment, tab: Tab) =
        fragment.javaClass.name in tab.rootFragments

    /**
     * RxJava 2 relay to listen to navigation events
     */
    val navigationEvents = PublishRelay.create<NavigationEvent>()
}
