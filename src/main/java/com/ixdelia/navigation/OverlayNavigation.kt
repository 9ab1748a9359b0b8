/*
 * Shows overlay fragments stacked in one container and unwinds them through two stacks. The
 * fragment manager's back stack records overlays added on top of another, and overlayBackStack
 * holds recreatable entries for overlays swapped out by replace. On back, the top overlay may
 * consume the press first; otherwise the manager is popped, then overlayBackStack, and finally the
 * overlay is simply removed. Each open and close is published on navigationEvents with the
 * fragment class.
 */
package com.ixdelia.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.navigation.backstack.BackStack
import com.ixdelia.navigation.backstack.BackStackEntry

class OverlayNavigation (val containerViewId: Int) {

    val navigationEvents = PublishRelay.create<NavigationEvent>()
    /**
     * Holds entries only for overlays replaced with addToBackStack; back() recreates the newest
     * and closeAll() drains them all.
     */
    val overlayBackStack: BackStack = BackStack()

    fun add(activity: FragmentActivity, fragment: Fragment, addToBackStack: Boolean) {
        val currentOverlay = currentOverlays(activity).lastOrNull()
        val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
        if (currentOverlay != null) {
            fragmentTransaction.setCustomAnimations(R.animator.fragment_open_enter, R.animator.fragment_open_exit)
        } else {
            fragmentTransaction.setCustomAnimations(R.anim.overlay_open_enter, R.anim.overlay_open_exit)
        }
        fragmentTransaction.add(containerViewId, fragment)
        // The first overlay is never put on the fragment back stack, so back() removes it with its
        // own transaction instead of a pop.
        if (addToBackStack && currentOverlay != null) {
            fragmentTransaction.addToBackStack(null)
        }
        fragmentTransaction.commitAllowingStateLoss()
        navigationEvents.accept(OpenOverlayEvent(fragment::class.java))
    }

    fun replace(activity: FragmentActivity, fragment: Fragment, addToBackStack: Boolean) {
        val overlays = currentOverlays(activity)
        // With overlays stacked by add, this check throws IllegalStateException.
        check(overlays.size <= 1) { "Failed to replace overlay, because container contains more than one overlays" }
        val currentOverlay = overlays.lastOrNull()
        val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
        if (currentOverlay != null) {
            fragmentTransaction.setCustomAnimations(R.animator.fragment_open_enter, R.animator.fragment_open_exit)
        } else {
            fragmentTransaction.setCustomAnimations(R.anim.overlay_open_enter, R.anim.overlay_open_exit)
        }
        fragmentTransaction.replace(containerViewId, fragment)
        fragmentTransaction.commitAllowingStateLoss()
        // The replaced overlay is kept as a recreatable entry so back() can restore it
        if (addToBackStack && currentOverlay != null) {
            overlayBackStack.push(BackStackEntry.create(currentOverlay, activity.supportFragmentManager))
        }
        navigationEvents.accept(OpenOverlayEvent(fragment::class.java))
    }

    fun back(activity: FragmentActivity): Boolean {
        // Returns false when no overlay is shown, leaving the press to the caller.
        val foregroundOverlay = currentOverlays(activity).lastOrNull() ?: return false
        if (foregroundOverlay is OnBackPressHandler) {
            if (foregroundOverlay.onBackPressedHandled()) {
                return true
            }
        }
        with(activity.supportFragmentManager) {
            // Undoing an add recorded on the back stack comes first. The overlay stack or a plain
            // removal applies only when nothing was popped; for example, after replacing A with B,
            // back recreates A in place of B.
            if (!popBackStackImmediate()) {
                val fragmentTransaction = beginTransaction()
                if (overlayBackStack.isNotEmpty()) {
                    fragmentTransaction.setCustomAnimations(R.animator.fragment_close_enter, R.animator.fragment_close_exit)
                    val nextOverlay = overlayBackStack.pop().recreateFragment(activity)
                    fragmentTransaction.replace(containerViewId, nextOverlay)
                } else {
                    fragmentTransaction.setCustomAnimations(R.anim.overlay_close_enter, R.anim.overlay_close_exit)
                    fragmentTransaction.remove(foregroundOverlay)
                }
                fragmentTransaction.commitAllowingStateLoss()
            }
        }
        // Reported for the overlay that was in front, even when a previous overlay was restored.
        navigationEvents.accept(CloseOverlayEvent((foregroundOverlay::class.java)))
        return true
    }

    fun closeAll(activity: FragmentActivity): Boolean {
        val overlays = currentOverlays(activity)
        if (overlays.isEmpty()) return false
        // Pops every entry on the activity fragment manager's back stack, undoing the adds
        // recorded there; overlays never put on it are left for the removals below.
        activity.supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(R.anim.overlay_close_enter, R.anim.overlay_close_exit)
        // Queried again because the pop above has already taken some overlays out.
        currentOverlays(activity).forEach {
            fragmentTransaction.remove(it)
        }
        fragmentTransaction.commitAllowingStateLoss()
        // Uses the list taken before popping, so each overlay that was showing is reported once.
        overlays.forEach {
            navigationEvents.accept(CloseOverlayEvent(it::class.java))
        }
        while (overlayBackStack.isNotEmpty()) {
            val next = overlayBackStack.pop()
            navigationEvents.accept(CloseOverlayEvent(next.fragmentClass))
        }
        return true
    }

    fun saveSnapshots(activity: FragmentActivity, snapshots: MutableMap<String, Any>) {
        currentOverlays(activity).forEach {
            if (it is SavableFragment) {
                // Keyed by class name, so when two overlays share a class, the later one in the
                // list wins.
                snapshots[it::class.java.name] = it.takeSnapshot()
            }
        }
    }

    fun restoreSnapshots(activity: FragmentActivity, savedSnapshots: Map<String, Any>) {
        currentOverlays(activity).forEach {
            if (it is SavableFragment) {
                it.setInitialSnapshot(savedSnapshots[it::class.java.name])
            }
        }
    }

    fun currentOverlays(activity: FragmentActivity): List<Fragment> {
        // Returns added fragments in the container in fragment manager order; callers treat the
        // last as the one in front.
        return activity.supportFragmentManager.fragments.filter { it.id == containerViewId && it.isAdded }
    }
}
