/*
 * Routes navigation requests to the navigator's sub-navigations: tabs, overlays, search form,
 * modal, persistent and overlay-persistent bottom sheets. Each call uses the activity held in a
 * weak reference. Most calls first read the activity and the navigator and return null when either
 * is missing, so a null result means nothing was done. attachActivity must run before any
 * navigation works, and detachActivity releases only the instance that was attached. Assigning
 * navigator swaps the subscription that writes its navigation events to the injected logger.
 */
package com.ixdelia.navigation

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.lang.ref.WeakReference
import kotlin.properties.Delegates

/**
 * Router handles application navigation within and between screen groups [Tab]s.
 *
 * @see Tab
 * @see TabsNavigation
 */
open class AppRouter(private val logger: (msg: String) -> Unit = {}) {
    // Every assignment, including null, disposes the previous logging subscription before
    // subscribing to the new navigator, so two navigators are never logged at once; assigning null
    // leaves no subscription.
    var navigator by Delegates.observable<Navigator?>(null) { _, _, navigator ->
        logNavigationEventsDisposable?.dispose()
        logNavigationEventsDisposable = navigator?.logNavigationEvents()
    }

    // Only the navigator setter replaces or disposes this subscription.
    private var logNavigationEventsDisposable: Disposable? = null

    // Held weakly so the router does not keep a destroyed activity alive; once the activity is
    // collected, navigation calls return null.
    private var activityRef: WeakReference<FragmentActivity>? = null

    // With no navigator set, callers get an observable that completes at once; a navigator
    // assigned later does not reach that earlier subscriber.
    fun observeNavigationEvents(): Observable<NavigationEvent> =
        navigator?.observeNavigationEvents() ?: Observable.empty()

    init {
        logger("▶")
    }

    fun attachActivity(activity: FragmentActivity) {
        activityRef = WeakReference(activity)
    }

    fun detachActivity(activityToDetach: FragmentActivity) {
        // Compares by identity, so a late detach from an older activity does not clear a newer one
        // that has already attached.
        if (activityRef?.get() === activityToDetach) {
            activityRef?.clear()
            activityRef = null
        }
    }

    /**
     * Launches passed [Tab] with its root fragment, closing overlays, search form and bottom sheets
     * and clearing tab back stacks.
     */
    fun launch(tab: Tab): Unit? {
        val activity = activityRef?.get() ?: return null

        // The root fragment is created from the attached activity; without an activity, nothing is
        // created and null is returned.
        return launch(tab, fragment = tab.createRootFragment(activity))
    }

    fun launch(tab: Tab, fragment: Fragment): Unit? {
        if (activityRef?.get() == null) return null

        // The order matters: overlays, the search form (closed without animation) and both sheets
        // are dismissed, and every tab's back stack is cleared. Only then is the fragment opened
        // in the given tab with addToBackStack false. The results of the close calls are ignored.
        closeAllOverlays()
        closeSearchForm(animate = false)
        closeModalBottomSheet()
        closePersistentBottomSheet()
        clearTabBackStack()
        return openScreen(fragment, tab, addToBackStack = false)
    }

    fun openScreen(fragment: Fragment, addToBackStack: Boolean = true): Unit? {
        val activity = activityRef?.get() ?: return null
        val tabsNavigation = navigator?.tabsNavigation ?: return null
        // Opens in the current tab. checkNotNull throws IllegalStateException when tabsNavigation
        // has no current tab, instead of returning null as the missing activity or navigator cases
        // do.
        tabsNavigation.open(activity, fragment, checkNotNull(navigator?.tabsNavigation?.currentTab), addToBackStack)
        return Unit
    }

    fun openScreen(fragment: Fragment, tab: Tab, addToBackStack: Boolean = true): Unit? {
        val activity = activityRef?.get() ?: return null
        // The target tab may differ from the current one, and no tab switch is requested here.
        return navigator?.tabsNavigation?.open(activity, fragment, tab, addToBackStack)
    }

    open fun openOverlay(
        fragment: Fragment,
        addToBackStack: Boolean = true,
        replace: Boolean = false
    ): Unit? {
        val activity = activityRef?.get() ?: return null

        // With replace true, the overlay navigation's replace is used directly; otherwise
        // addOverlay runs, which rereads the activity.
        return if (replace) navigator?.overlayNavigation?.replace(activity, fragment, addToBackStack)
        else addOverlay(fragment, addToBackStack)
    }

    open fun addOverlay(fragment: Fragment, addToBackStack: Boolean = true): Unit? {
        val activity = activityRef?.get() ?: return null

        return navigator?.overlayNavigation?.add(activity, fragment, addToBackStack)
    }

    fun openSearchForm(fragment: Fragment, onBackPress: Boolean): Unit? {
        val activity = activityRef?.get() ?: return null
        return navigator?.searchFormNavigation?.open(activity, fragment, onBackPress)
    }

    fun openModalBottomSheet(fragment: Fragment, title: String? = null, subtitle: String? = null): Unit? {
        val activity = activityRef?.get() ?: return null
        return navigator?.modalBottomSheetNavigation?.open(activity, fragment, title, subtitle)
    }

    fun openPersistentBottomSheet(fragment: Fragment, initialState: Int? = null): Unit? {
        val activity = activityRef?.get() ?: return null
        return navigator?.persistentBottomSheetNavigation?.open(activity, fragment, initialState)
    }

    fun openOverlayPersistentBottomSheet(fragment: Fragment, initialState: Int?): Unit? {
        val activity = activityRef?.get() ?: return null
        return navigator?.overlayPersistentBottomSheetNavigation?.open(activity, fragment, initialState)
    }

    fun switchTab(tab: Tab): Unit? {
        val activity = activityRef?.get() ?: return null
        return navigator?.tabsNavigation?.switchTab(activity, tab)
    }

    fun reselectTab(): Unit? {
        val activity = activityRef?.get() ?: return null
        return navigator?.tabsNavigation?.reselectTab(activity)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Offers the result to the topmost layer first: modal sheet, persistent sheet, top
        // overlay, then the current tab screen. Because of the ?: chain, a later candidate is
        // tried only when the earlier lookup is null, so exactly one fragment, if any, receives
        // the result.
        currentModalBottomSheet()
            ?.onActivityResult(requestCode, resultCode, data)
            ?: currentPersistentBottomSheet()
            ?.onActivityResult(requestCode, resultCode, data)
            ?: currentOverlay()
            ?.onActivityResult(requestCode, resultCode, data)
            ?: currentScreen()?.onActivityResult(requestCode, resultCode, data)
    }

    fun back(): Unit? {
        val activity = activityRef?.get() ?: return null

        // Each back press closes one layer, in this order: modal sheet, overlay persistent sheet,
        // top overlay, search form, persistent sheet, tab back stack. The first close that reports
        // true ends the call. Example: with an overlay open above a persistent sheet, the first
        // back pops the overlay and the second closes the sheet.
        if (navigator?.modalBottomSheetNavigation?.close(activity) == true) return Unit
        if (navigator?.overlayPersistentBottomSheetNavigation?.close(activity) == true) return Unit
        if (navigator?.overlayNavigation?.back(activity) == true) return Unit
        if (navigator?.searchFormNavigation?.close(activity, skipAddToBackStack = true) == true) return Unit
        if (navigator?.persistentBottomSheetNavigation?.close(activity) == true) return Unit
        if (navigator?.tabsNavigation?.back(activity) == true) return Unit

        // Reached only when no layer handled back; the activity is finished and "✕" is logged.
        activity.finish()
        logger("✕")
        return Unit
    }

    fun backToRoot(hard: Boolean): Unit? {
        val activity = activityRef?.get() ?: return null

        // Unlike back, every layer here is closed regardless of results, and the modal bottom
        // sheet is not touched. The return value reflects only the tabs navigation's backToRoot,
        // which receives hard unchanged.
        navigator?.searchFormNavigation?.close(activity)
        navigator?.persistentBottomSheetNavigation?.close(activity)
        navigator?.overlayPersistentBottomSheetNavigation?.close(activity)
        navigator?.overlayNavigation?.closeAll(activity)
        return navigator?.tabsNavigation?.backToRoot(activity, hard)
    }

    fun closeAllOverlays(): Unit? {
        val activity = activityRef?.get() ?: return null

        navigator?.overlayPersistentBottomSheetNavigation?.close(activity)
        // Loops while overlayNavigation.back reports true. A missing navigator gives false, so the
        // loop ends. The method returns Unit even when nothing was open.
        while (navigator?.overlayNavigation?.back(activity) ?: false) {
            // pops overlays one by one until none is left
        }
        return Unit
    }

    fun closeSearchForm(animate: Boolean = true): Boolean? =
        activityRef?.get()?.let { activity ->
            navigator?.searchFormNavigation?.close(activity, animate = animate)
        }

    fun closeModalBottomSheet() =
        activityRef?.get()?.let { activity ->
            navigator?.modalBottomSheetNavigation?.close(activity)
        }

    fun closePersistentBottomSheet() =
        activityRef?.get()?.let { activity ->
            navigator?.persistentBottomSheetNavigation?.close(activity)
        }

    fun closeOverlayPersistentBottomSheet() =
        activityRef?.get()?.let { activity ->
            navigator?.overlayPersistentBottomSheetNavigation?.close(activity)
        }

    // Unlike the open and close methods, these need no attached activity; the first clears one
    // tab's stack and the second clears all of them.
    fun clearTabBackStack(tab: Tab) =
        navigator?.tabsNavigation?.tabBackStackManager?.clear(tab)

    fun clearTabBackStack() =
        navigator?.tabsNavigation?.tabBackStackManager?.clear()

    // Reads the navigator's state directly and works without an attached activity.
    fun currentTab(): Tab? = navigator?.tabsNavigation?.currentTab

    fun currentScreen(): Fragment? =
        activityRef?.get()?.let { activity ->
            navigator?.tabsNavigation?.currentScreen(activity)
        }

    // visible top
    fun currentOverlay(): Fragment? =
        activityRef?.get()?.let { activity ->
            navigator?.overlayNavigation?.currentOverlays(activity)?.lastOrNull()
        }

    fun currentPersistentBottomSheet(): Fragment? =
        activityRef?.get()?.let { activity ->
            navigator?.persistentBottomSheetNavigation?.currentBottomSheet(activity)
        }

    fun currentModalBottomSheet(): Fragment? =
        activityRef?.get()?.let { activity ->
            navigator?.modalBottomSheetNavigation?.currentFragment(activity)
        }

    fun saveState(): Unit? {
        val activity = activityRef?.get() ?: return null
        val navigator = navigator ?: return null
        // The local navigator shadows the property, so the non-null value is used; nothing is
        // saved when the activity or navigator is missing.
        navigator.saveSnapshots(activity)
        return Unit
    }

    fun restoreState(): Unit? {
        val activity = activityRef?.get() ?: return null
        val navigator = navigator ?: return null
        // Restores the snapshots written by saveState, under the same activity and navigator
        // requirements.
        navigator.restoreSnapshots(activity)
        return Unit
    }

    fun Navigator.logNavigationEvents(): Disposable =
        observeNavigationEvents().subscribeBy {
            // Screen events carry the tab tag and use horizontal arrows. Overlay and bottom sheet
            // events share ↑ and ↓, so the log does not tell them apart. Any other event type is
            // not logged.
            when (it) {
                is OpenScreenEvent -> logger("→ [${it.tab.tag}] ${it.fragment.simpleName}")
                is CloseScreenEvent -> logger("← [${it.tab.tag}] ${it.fragment.simpleName}")
                is OpenOverlayEvent -> logger("↑ ${it.fragment.simpleName}")
                is CloseOverlayEvent -> logger("↓ ${it.fragment.simpleName}")
                is OpenBottomSheetEvent -> logger("↑ ${it.fragment.simpleName}")
                is CloseBottomSheetEvent -> logger("↓ ${it.fragment.simpleName}")
            }
        }
}
