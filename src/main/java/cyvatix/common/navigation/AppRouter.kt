/*
 * Routes the activity's navigation requests to the sub-navigators held by a Navigator: tabs,
 * overlays, search form, and modal and persistent bottom sheets. Most calls first resolve the
 * activity through a weak reference and the current navigator. They return null when either is
 * missing, and otherwise return Unit or a Boolean from the sub-navigator. Setting navigator
 * re-subscribes a logger to its events. Back handling tries the sheet, overlay, search-form and
 * tab layers in a fixed order and finishes the activity only when none consumes the press.
 * Overlays are added or replaced through transactions built here, with animations skipped when the
 * system animator scale is zero.
 */
package cyvatix.common.navigation

import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import cyvatix.common.navigation.backstack.BackStackEntry
import com.calbelor.R
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.lang.ref.WeakReference
import kotlin.properties.Delegates

/**
 * Main router class of the application.
 * Navigate between tabs, screens, overlays, bottom sheets.
 */
class AppRouter(
  private val logger: (String) -> Unit = {}
) {
  // Held weakly so the router does not keep a destroyed activity reachable; setActivity fills it
  // and the navigation calls read it through the activity getter.
  var activityRef: WeakReference<FragmentActivity>? = null

  // Disposed whenever navigator is reassigned, so events from a previous navigator stop being
  // logged.
  private var logNavigationEventsDisposable: Disposable? = null

  // Runs on every assignment, including null: the old subscription is dropped and, for a non-null
  // navigator, each event becomes one arrow line. A screen X opened on a tab with tag T logs "→
  // [T] X"; tab switches log nothing.
  var navigator: Navigator? by Delegates.observable(null as Navigator?) { _, _, newValue ->
    logNavigationEventsDisposable?.dispose()
    logNavigationEventsDisposable = newValue?.observeNavigationEvents()?.subscribeBy { event ->
      when (event) {
        is OpenScreenEvent -> logger("→ [${event.tab.tag}] ${event.fragment.simpleName}")
        is CloseScreenEvent -> logger("← [${event.tab.tag}] ${event.closedFragment.simpleName}")
        is OpenOverlayEvent -> logger("↑ ${event.fragment.simpleName}")
        is CloseOverlayEvent -> logger("↓ ${event.closedFragment.simpleName}")
        is OpenBottomSheetEvent -> logger("↑ ${event.fragment.simpleName}")
        is CloseBottomSheetEvent -> logger("↓ ${event.fragment.simpleName}")
        is SwitchTabEvent -> Unit
      }
    }
  }

  // Null before setActivity or once the activity has been collected; the navigation methods then
  // return null without acting.
  val activity: FragmentActivity?
    get() = activityRef?.get()

  init {
    // Logged once per router instance, before any navigator can be set.
    logger("▶")
  }

  fun setActivity(activity: FragmentActivity) {
    activityRef = WeakReference(activity)
  }

  fun openScreen(fragment: Fragment, addToBackstack: Boolean = true): Unit? =
    activity?.let { activity ->
      navigator?.tabsNavigation?.let { navigation ->
        val currentTab = navigator?.tabsNavigation?.currentTab()
        // Throws IllegalStateException when tabs navigation reports no current tab, rather than
        // opening on an unknown tab.
        checkNotNull(currentTab)

        navigation.open(
          fragmentActivity = activity,
          fragment = fragment,
          tab = currentTab,
          addToBackStack = addToBackstack
        )
      }
    }

  // Captures the navigator present at call time, so a navigator set later is not seen by existing
  // subscribers; with no navigator the stream completes at once, empty.
  fun observeNavigationEvents(): Observable<NavigationEvent> =
    navigator
      ?.observeNavigationEvents()
      ?: Observable.empty()

  fun currentScreen(): Fragment? =
    activity?.let { activity ->
      navigator?.tabsNavigation?.currentScreen(activity)
    }

  // The top overlay is taken as the last fragment currentOverlays returns.
  fun currentOverlay(): Fragment? =
    activity?.let { activity ->
      navigator?.overlayNavigation?.currentOverlays(activity)?.lastOrNull()
    }

  // Each layer's close or back returns true when it consumed the press, and the first true ends
  // the search. With a null navigator every comparison is false, so the activity finishes.
  fun back(): Unit? =
    activity?.let { activity ->
      val modalBottomSheetNavigator = navigator?.modalBottomSheetNavigation
      if (modalBottomSheetNavigator?.closeBottomSheet(activity) == true) {
        return@let
      }

      val overlayPersistentBottomSheetNavigator = navigator?.overlayPersistentBottomSheetNavigation
      if (overlayPersistentBottomSheetNavigator?.close(activity) == true) {
        return@let
      }

      val overlayNavigator = navigator?.overlayNavigation
      if (overlayNavigator?.back(activity) == true) {
        return@let
      }

      val searchFormNavigator = navigator?.searchFormNavigation
      if (searchFormNavigator?.close(activity, onBackPressed = true) == true) {
        return@let
      }

      val persistentBottomSheetNavigator = navigator?.persistentBottomSheetNavigation
      if (persistentBottomSheetNavigator?.close(activity) == true) {
        return@let
      }

      val tabsNavigation = navigator?.tabsNavigation
      if (tabsNavigation?.back(activity) == true) {
        return@let
      }

      // Reached only when no layer handled back.
      activity.finish()
      logger("✕")
    }

  // Closes the search form and both persistent sheets, empties the overlay layer, then resets tabs
  // with force passed through.
  fun backToRoot(force: Boolean): Unit? =
    activity?.let { activity ->
      navigator?.searchFormNavigation?.close(activity)

      navigator?.persistentBottomSheetNavigation?.close(activity)

      navigator?.overlayPersistentBottomSheetNavigation?.close(activity)

      navigator?.overlayNavigation?.let { overlayNavigation ->
        val overlays = overlayNavigation.currentOverlays(activity)

        if (overlays.isNotEmpty()) {
          // Every overlay leaves in a single transaction, so they share one animation.
          val transaction = activity.supportFragmentManager.beginTransaction()

          // A scale of 0 means the user disabled animations; the default of 1 applies when the
          // setting is absent, so animations run unless it is explicitly zero.
          if (Settings.Global.getFloat(activity.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f) {
            transaction.setCustomAnimations(
              R.anim.overlay_close_enter,
              R.anim.overlay_close_exit
            )
          }

          overlays.forEach { overlay ->
            transaction.remove(overlay)
          }

          // Allowing state loss lets this run after the activity saved its state, though the
          // removal may then be missing after a restore.
          transaction.commitAllowingStateLoss()

          overlays.forEach { overlay ->
            overlayNavigation.navigationEvents.accept(
              CloseOverlayEvent(closedFragment = overlay::class.java)
            )
          }

          // Entries here are earlier overlays that were replaced and are no longer in the
          // container. Popping them all empties the stack, so two visible overlays plus three
          // stored entries emit five close events. This runs only when the container holds at
          // least one overlay.
          while (overlayNavigation.overlayBackStack.isNotEmpty()) {
            val overlay = overlayNavigation.overlayBackStack.pop()
            overlayNavigation.navigationEvents.accept(
              CloseOverlayEvent(closedFragment = overlay.fragmentClass)
            )
          }
        }
      }

      navigator?.tabsNavigation?.backToRoot(activity, force)
    }

  fun switchTab(tab: Tab, data: Bundle? = null): Unit? =
    activity?.let { activity ->
      navigator?.tabsNavigation?.switchTab(activity, tab, data)
    }

  fun clearTabBackStack(tab: Tab): Unit? =
    activity?.let { activity ->
      navigator?.tabsNavigation?.clear(activity, tab)
    }

  fun clearTabBackStack(): Unit? =
    activity?.let { activity ->
      navigator?.tabsNavigation?.clear(activity)
    }

  // In replace mode the container content is swapped and the old overlay is kept on
  // overlayBackStack; otherwise the fragment is added on top, using the fragment manager back
  // stack.
  fun openOverlay(
    fragment: Fragment,
    addToBackstack: Boolean = true,
    replaceCurrentOverlay: Boolean = false
  ): Unit? {
    val activity = activity ?: return null
    val overlayNavigation = navigator?.overlayNavigation ?: return null

    if (replaceCurrentOverlay) {
      val overlays = overlayNavigation.currentOverlays(activity)

      // With more than one overlay in the container none of them is treated as the current one
      val currentOverlay = runCatching {
        // For two or more overlays the thrown exception is swallowed by runCatching. The fragment
        // then gets the empty-container animation and nothing is pushed.
        check(overlays.size <= 1) { "Failed to replace overlay, because container contains more than one overlays" }
        overlays.lastOrNull()
      }.getOrNull()

      val transaction = activity.supportFragmentManager.beginTransaction()

      if (Settings.Global.getFloat(activity.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f) {
        // Stacking over an existing overlay uses the fragment open transition; the first overlay
        // uses the overlay open animation.
        if (currentOverlay != null) {
          transaction.setCustomAnimations(
            R.animator.fragment_open_enter,
            R.animator.fragment_open_exit
          )
        } else {
          transaction.setCustomAnimations(
            R.anim.overlay_open_enter,
            R.anim.overlay_open_exit
          )
        }
      }

      // replace removes every fragment in the container, so the old overlay survives only through
      // the entry saved below.
      transaction.replace(overlayNavigation.containerId, fragment)

      transaction.commitAllowingStateLoss()

      // The commit is only scheduled, so the old overlay is still attached when its instance state
      // is saved. Its class, arguments, state and, for SavableFragment, a snapshot let it be
      // rebuilt later.
      if (addToBackstack && currentOverlay != null) {
        overlayNavigation.overlayBackStack.push(
          BackStackEntry(
            currentOverlay::class.java,
            currentOverlay.arguments,
            activity.supportFragmentManager.saveFragmentInstanceState(currentOverlay),
            (currentOverlay as? SavableFragment)?.takeSnapshot()
          )
        )
      }

      // Emitted before the scheduled transaction has run.
      overlayNavigation.navigationEvents.accept(
        OpenOverlayEvent(fragment::class.java)
      )

      return Unit
    }

    // In add mode fragments stack in the container, so the last one is on top.
    val currentOverlay = overlayNavigation
      .currentOverlays(activity)
      .lastOrNull()

    val transaction = activity.supportFragmentManager.beginTransaction()

    if (Settings.Global.getFloat(activity.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f) {
      if (currentOverlay != null) {
        transaction.setCustomAnimations(
          R.animator.fragment_open_enter,
          R.animator.fragment_open_exit
        )
      } else {
        transaction.setCustomAnimations(
          R.anim.overlay_open_enter,
          R.anim.overlay_open_exit
        )
      }
    }

    transaction.add(overlayNavigation.containerId, fragment)

    // The first overlay over an empty container gets no back-stack entry, so a back-stack pop does
    // not remove it; later ones do.
    if (addToBackstack && currentOverlay != null) {
      transaction.addToBackStack(null)
    }

    transaction.commitAllowingStateLoss()

    overlayNavigation.navigationEvents.accept(
      OpenOverlayEvent(fragment::class.java)
    )

    return Unit
  }

  // Calls overlay back until it returns false, or until the navigator or its overlay navigation is
  // null.
  fun closeAllOverlays(): Unit? =
    activity?.let { activity ->
      navigator?.overlayPersistentBottomSheetNavigation?.close(activity)

      while (navigator?.overlayNavigation?.back(activity) == true) {
        // do nothing
      }
    }

  // The fragment is wrapped in an AddBottomSheetFragmentAction handed to openBottomSheet together
  // with the header texts and showHeader.
  fun openModalBottomSheet(
    fragment: Fragment,
    title: String? = null,
    subtitle: String? = null,
    showHeader: Boolean = true
  ): Unit? {
    val activity = activity ?: return null

    val modalBottomSheetNavigation = navigator?.modalBottomSheetNavigation ?: return null

    modalBottomSheetNavigation.openBottomSheet(
      activity, title, subtitle, showHeader, AddBottomSheetFragmentAction(modalBottomSheetNavigation, activity, fragment)
    )

    return Unit
  }

  // Null means no activity or no modal sheet navigation; otherwise closeBottomSheet's result is
  // returned.
  fun closeModalBottomSheet(): Boolean? {
    val activity = activity ?: return null
    val modalBottomSheetNavigation = navigator?.modalBottomSheetNavigation ?: return null
    return modalBottomSheetNavigation.closeBottomSheet(activity)
  }

  // Null means no activity or no persistent sheet navigation.
  fun openPersistentBottomSheet(fragment: Fragment, initialState: Int? = null): Unit? {
    val activity = activity ?: return null
    val persistentBottomSheetNavigation = navigator?.persistentBottomSheetNavigation ?: return null
    persistentBottomSheetNavigation.open(activity, fragment, initialState)
    return Unit
  }

  // The return inside let leaves the whole function, so null means no activity or no persistent
  // sheet navigation.
  fun closePersistentBottomSheet(): Boolean? {
    return activity?.let { activity ->
      navigator?.persistentBottomSheetNavigation?.close(activity) ?: return null
    }
  }

  // afterSearch is passed as animate; back() instead closes with onBackPressed set.
  fun closeSearchForm(afterSearch: Boolean): Boolean? {
    val activity = activity ?: return null
    return navigator?.searchFormNavigation?.close(
      activity = activity,
      animate = afterSearch
    )
  }

  /**
   * Opens passed [tab] from scratch: closes overlays, search form and bottom sheets
   * and clears the tab back stack.
   */
  fun launch(
    tab: Tab,
    savedState: Bundle? = null
  ): Unit? =
    activity?.let {
      // close overlays
      closeAllOverlays()

      // close search form
      closeSearchForm(afterSearch = false)

      // close modal bottom sheet
      closeModalBottomSheet()

      // close persistent bottom sheet
      closePersistentBottomSheet()

      // clear tab backstack
      clearTabBackStack()

      // switch tab
      switchTab(tab, savedState)
    }

  /**
   * Opens passed [fragment] on passed [tab] from scratch: closes overlays, search form and bottom sheets
   * and clears the tab back stack.
   */
  fun launch(tab: Tab, fragment: Fragment): Unit? =
    activity?.let {
      // close overlays
      closeAllOverlays()

      // close search form
      closeSearchForm(afterSearch = false)

      // close modal bottom sheet
      closeModalBottomSheet()

      // close persistent bottom sheet
      closePersistentBottomSheet()

      // clear tab backstack
      clearTabBackStack()

      // open screen
      openScreen(fragment, tab, addToBackstack = false)
    }

  /**
   * Open [fragment] according to [tab] backstack rules.
   * Use only to open screens(fragments)
   */
  fun openScreen(fragment: Fragment, tab: Tab, addToBackstack: Boolean = true): Unit? =
    activity?.let { activity ->
      navigator?.tabsNavigation?.open(activity, fragment, tab, addToBackstack)
    }
}
