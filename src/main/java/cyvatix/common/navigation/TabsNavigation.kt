/*
 * Runs tab navigation inside a single fragment container. Each Tab owns one fragment, found by its
 * tag, that is added on first use and then attached or detached as tabs change. switchTabInternal
 * does all tab changes; switchTab, open and back call it and then publish open, close or switch
 * events on a relay. A stack of earlier tabs drives back navigation, with mainTab as the last
 * fallback. Clearing and snapshot save/restore all act on the stacked tabs plus the current one.
 */
package cyvatix.common.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.calbelor.R
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.util.Stack
import kotlin.properties.Delegates

class TabsNavigation(
  val mainTab: Tab?,
  private val containerId: Int
) : AbstractTabsNavigation {

  private val tabStack = Stack<Tab>()
  /**
   * Only a change to a different non-null tab emits SwitchTabEvent. The initial null never reaches
   * the callback, so the relay declared further down is already set up by the first assignment.
   */
  private var currentTab: Tab? by Delegates.observable<Tab?>(null) { _, old, new ->
    if (new != null && new != old) {
      navigationEvents.accept(SwitchTabEvent(new))
    }
  }

  private fun FragmentManager.currentTabFragment() = currentTab?.let { findFragmentByTag(it.tag) }

  override fun currentTab(): Tab? = currentTab

  override fun currentScreen(activity: FragmentActivity): Fragment? {
    // The container holds the tab fragment. If it is a CurrentFragmentProvider, its inner screen
    // is returned; otherwise the tab fragment itself is.
    return activity.supportFragmentManager.findFragmentById(containerId)
      ?.let { (it as? CurrentFragmentProvider)?.currentFragment() ?: it }
  }

  /**
   * Tries each handler in turn: the visible screen, then the tab fragment, then the tab stack,
   * then mainTab. It returns false when there is no current tab, or when the stack is empty and
   * mainTab is already current or null.
   */
  override fun back(activity: FragmentActivity): Boolean {
    val current = currentTab ?: return false
    val currentScreen = currentScreen(activity)
    if (currentScreen is OnBackPressHandler && currentScreen.onBackPressedHandled()) {
      return true
    }
    val currentTabFragment = activity.supportFragmentManager.currentTabFragment()
    // A non-null result is the fragment that the tab fragment now shows, which means it handled
    // back itself.
    val nextFragment =
      (currentTabFragment as? OnBackPressHandlerFragment)?.onBackPressedHandled()
    if (nextFragment != null) {
      navigationEvents.accept(
        CloseScreenEvent(
          currentFragmentClass(current, activity),
          nextFragment::class.java,
          current
        )
      )
      return true
    }
    if (tabStack.isNotEmpty()) {
      val tab = tabStack.pop()
      // Passing false stops the tab being left from going back onto the stack, so back cannot
      // bounce between two tabs. It also picks the close animations.
      switchTabInternal(activity, tabToOpen = tab, shouldPushToStack = false)
      // The left tab's fragment is only detached, so it can still be found by its tag to read its
      // class.
      navigationEvents.accept(
        CloseScreenEvent(
          currentFragmentClass(current, activity),
          currentFragmentClass(tab, activity),
          current
        )
      )
      return true
    } else {
      return mainTab?.let { main ->
        if (main != current) {
          switchTabInternal(activity, tabToOpen = main, shouldPushToStack = false)
          navigationEvents.accept(
            CloseScreenEvent(
              currentFragmentClass(current, activity),
              currentFragmentClass(main, activity),
              current
            )
          )
          true
        } else false
      } ?: false
    }
  }

  /**
   * Returns Fragment::class.java when the tab has no fragment or that fragment gives no inner
   * screen.
   */
  private fun currentFragmentClass(tab: Tab, activity: FragmentActivity): Class<out Fragment> {
    return (activity.supportFragmentManager.findFragmentByTag(tab.tag) as? CurrentFragmentProvider)
      ?.currentFragment()
      ?.javaClass
      ?: Fragment::class.java
  }

  override fun switchTab(activity: FragmentActivity, tab: Tab, dataBundle: Bundle?) {
    switchTabInternal(activity = activity, tabToOpen = tab, dataBundle = dataBundle)
    navigationEvents.accept(OpenScreenEvent(currentFragmentClass(tab, activity), tab))
  }

  override fun reselectTab(activity: FragmentActivity) {
    val tabFragment = activity.supportFragmentManager.currentTabFragment()
    (tabFragment as? OnRootReselectHandler)?.onReselect()
  }

  override fun backToRoot(activity: FragmentActivity, force: Boolean) {
    val tabFragment = activity.supportFragmentManager.currentTabFragment()
    (tabFragment as? OnBackToRootHandler)?.backToRoot(force)
  }

  override fun clear(activity: FragmentActivity, tab: Tab) {
    // Only the stack entry is removed; currentTab is left unchanged even if it equals this tab.
    tabStack.remove(tab)
    (activity.supportFragmentManager.findFragmentByTag(tab.tag) as? Clearable)?.clear()
  }

  /**
   * toSet removes duplicates, since a tab reopened directly can be both current and still in the
   * stack. The stack is then emptied, but currentTab is kept.
   */
  override fun clear(activity: FragmentActivity) {
    (tabStack + listOfNotNull(currentTab)).toSet().forEach { tab ->
      (activity.supportFragmentManager.findFragmentByTag(tab.tag) as? Clearable)?.clear()
    }
    tabStack.clear()
  }

  override fun open(activity: FragmentActivity, fragment: Fragment, tab: Tab, addToBackStack: Boolean) {
    val container = switchTabInternal(
      activity = activity,
      tabToOpen = tab
    ) as? FragmentOpener
    // If the tab fragment is not a FragmentOpener, the tab switch still happens, but nothing is
    // opened and no event is sent.
    if (container != null) {
      container.open(fragment, addToBackStack)
      navigationEvents.accept(OpenScreenEvent(fragment::class.java, tab))
    }
  }

  // shouldPushToStack also selects the forward (open) or backward (close) animations
  private fun switchTabInternal(
    activity: FragmentActivity,
    tabToOpen: Tab,
    shouldPushToStack: Boolean = true,
    dataBundle: Bundle? = null
  ): Fragment {
    val current = currentTab
    fun createTabFragment(): Fragment {
      val factory = activity.supportFragmentManager.fragmentFactory
      return factory.instantiate(activity.classLoader, tabToOpen.fragment).apply {
        putArgs(this, tabToOpen.args, dataBundle)
      }
    }

    val tabFragmentManager = activity.supportFragmentManager
    val currentTabFragment = current?.let { tabFragmentManager.findFragmentByTag(it.tag) }
    // The tab is already showing, so no transaction runs and dataBundle is ignored.
    if (current == tabToOpen && currentTabFragment != null) {
      return currentTabFragment
    }
    if (current != tabToOpen) {
      // Removing before pushing keeps each tab at most once. Example: stack [A, B], current C,
      // switch to A → C is pushed, giving [A, B, C], and A stays listed.
      if (shouldPushToStack && current != null) {
        tabStack.remove(current)
        tabStack.push(current)
      }
      currentTab = tabToOpen
    }
    val newTab = activity.supportFragmentManager.findFragmentByTag(tabToOpen.tag)
    val tabFragment = newTab ?: createTabFragment()
    // The commit uses commitAllowingStateLoss, so it does not throw once the activity state has
    // been saved.
    tabFragmentManager.beginTransaction().apply {
      if (shouldPushToStack) {
        setCustomAnimations(R.animator.fragment_open_enter, R.animator.fragment_open_exit)
      } else {
        setCustomAnimations(R.animator.fragment_close_enter, R.animator.fragment_close_exit)
      }

      if (newTab == null) {
        add(containerId, tabFragment, tabToOpen.tag)
      } else {
        // Merges the fragment's existing arguments with dataBundle; keys from dataBundle win.
        putArgs(newTab, newTab.arguments, dataBundle)
        attach(newTab)
      }
      // Detach keeps the old tab fragment in the manager under its tag, so a later switch can
      // attach it again.
      currentTabFragment?.let { detach(it) }
    }.commitAllowingStateLoss()
    return tabFragment
  }

  @Suppress("UNCHECKED_CAST")
  override fun saveSnapshots(activity: FragmentActivity, snapshots: MutableMap<String, Any?>) {
    (tabStack + listOfNotNull(currentTab)).toSet().forEach { tab ->
      val savable = activity.supportFragmentManager.findFragmentByTag(tab.tag)
        ?.let { it as? CurrentFragmentProvider }
        ?.currentFragment()
        ?.let { it as? SavableFragment }
        ?: return@forEach
      // Keys use the class name, so two tabs showing the same screen class overwrite each other,
      // and the last tab wins.
      val key = savable::class.java.name
      snapshots[key] = savable.takeSnapshot()
    }
  }

  @Suppress("UNCHECKED_CAST")
  override fun restoreSnapshots(activity: FragmentActivity, savedSnapshots: Map<String, Any?>) {
    (tabStack + listOfNotNull(currentTab)).toSet().forEach { tab ->
      val savable = activity.supportFragmentManager.findFragmentByTag(tab.tag)
        ?.let { it as? CurrentFragmentProvider }
        ?.currentFragment()
        ?.let { it as? SavableFragment }
        ?: return@forEach
      // A class with no saved entry gets null as its initial snapshot.
      val snapshot = savedSnapshots[savable::class.java.name]
      savable.setInitialSnapshot(snapshot)
    }
  }

  /**
   * A PublishRelay delivers only to current subscribers and replays nothing.
   */
  private val navigationEvents = PublishRelay.create<NavigationEvent>()

  override fun getNavigationEvents(): Observable<NavigationEvent> = navigationEvents

  /**
   * Example: first {a=1}, second {a=2, b=3} gives {a=2, b=3}. If both are null or empty, the
   * fragment's arguments are not touched.
   */
  private fun putArgs(fragment: Fragment?, first: Bundle?, second: Bundle?) {
    fragment ?: return
    val bundle = Bundle()
    first?.let(bundle::putAll)
    second?.let(bundle::putAll)
    if (bundle.isEmpty) return
    fragment.arguments = bundle
  }
}
