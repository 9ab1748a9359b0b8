/*
 * Handles back navigation for overlay fragments placed in containerId. back treats the last added
 * fragment with that id as the top overlay and first lets it consume the press. It then pops the
 * fragment manager's back stack. If nothing was popped, it either restores the previous overlay
 * saved in overlayBackStack or removes the top one, and in both cases emits a CloseOverlayEvent on
 * navigationEvents.
 */
package cyvatix.common.navigation

import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import cyvatix.common.navigation.backstack.BackStack
import com.calbelor.R
import com.jakewharton.rxrelay2.PublishRelay

class OverlayNavigation(val containerId: Int) {

    val navigationEvents: PublishRelay<NavigationEvent> = PublishRelay.create()
    val overlayBackStack = BackStack()

    /**
     * Only fragments that are added count, so one that is not attached yet or already removed is
     * left out.
     */
    fun currentOverlays(activity: FragmentActivity): List<Fragment> =
            activity.supportFragmentManager.fragments
                    .filter { fragment -> fragment.id == containerId && fragment.isAdded }

    /**
     * Returns true whenever an overlay exists, even if the press was consumed, nothing changed, or
     * an exception was swallowed; it returns false only when no overlay is shown.
     */
    fun back(activity: FragmentActivity): Boolean {
        val fragment = currentOverlays(activity).lastOrNull()
        return if (fragment != null) {
            // handles OnBackPressHandler and navigate back
            val handled = fragment is OnBackPressHandler && fragment.onBackPressedHandled()
            if (!handled) {
                val fragmentManager = activity.supportFragmentManager
                try {
                    // Pop the fragment back stack first, then fall back to the overlay back stack
                    val popped = fragmentManager.popBackStackImmediate()
                    if (!popped) {
                        val transaction = fragmentManager.beginTransaction()
                        if (!overlayBackStack.isEmpty()) {
                            // Animations are skipped when the system animator duration scale is 0,
                            // and an unset value counts as 1.
                            if (Settings.Global.getFloat(activity.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f) != 0.0f) {
                                transaction.setCustomAnimations(R.animator.fragment_close_enter, R.animator.fragment_close_exit)
                            }
                            val savedState = overlayBackStack.pop()
                            val restoredFragment = savedState.recreateFragment(activity)
                            transaction.replace(containerId, restoredFragment)
                            // The event is emitted before the transaction is committed, and it
                            // names both the closed overlay class and the restored one.
                            navigationEvents.accept(CloseOverlayEvent(fragment.javaClass, restoredFragment.javaClass))
                        } else {
                            if (Settings.Global.getFloat(activity.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f) != 0.0f) {
                                transaction.setCustomAnimations(R.anim.overlay_close_enter, R.anim.overlay_close_exit)
                            }
                            transaction.remove(fragment)
                            navigationEvents.accept(CloseOverlayEvent(fragment.javaClass))
                        }
                        transaction.commitAllowingStateLoss()
                    }
                } catch (e: Throwable) {
                    // Failures during back navigation are ignored
                }
            }
            true
        } else {
            false
        }
    }
}
