/*
 * Declares a tab-based navigator that opens, switches, reselects, steps back through and clears
 * fragments inside tabs of a FragmentActivity. It saves its state to a string-keyed map and
 * restores it from one, and it exposes navigation events as an Observable.
 */
package cyvatix.common.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable

interface AbstractTabsNavigation {

    fun back(fragmentActivity: FragmentActivity): Boolean

    /**
     * This is nullable, so callers must handle the case where there is no current tab.
     */
    fun currentTab(): Tab?

    fun currentScreen(fragmentActivity: FragmentActivity): Fragment?

    fun switchTab(fragmentActivity: FragmentActivity, tab: Tab, tabData: Bundle?)

    fun backToRoot(fragmentActivity: FragmentActivity, force: Boolean)

    fun reselectTab(fragmentActivity: FragmentActivity)

    fun clear(fragmentActivity: FragmentActivity, toRemove: Tab)

    fun clear(fragmentActivity: FragmentActivity)

    fun open(
        fragmentActivity: FragmentActivity,
        fragment: Fragment,
        tab: Tab,
        addToBackStack: Boolean
    )

    /**
     * Fills a caller-owned map; restoreSnapshots takes the matching read-only Map.
     */
    fun saveSnapshots(fragmentActivity: FragmentActivity, snapshots: MutableMap<String, Any?>)

    fun restoreSnapshots(fragmentActivity: FragmentActivity, savedSnapshots: Map<String, Any?>)

    /**
     * The stream carries NavigationEvent subclasses such as the close-screen, close-overlay and
     * close-bottom-sheet events.
     */
    fun getNavigationEvents(): Observable<NavigationEvent>
}
