/*
 * Shows and hides a modal bottom sheet whose BottomSheetView is found by containerId.
 * openBottomSheet adds content through a caller callback, sets up the header, shows the sheet and
 * emits an open event. Hiding lets the view's onClosed callback remove the content fragment and
 * emit a close event, and both events go through navigationEvents.
 */
package cyvatix.common.navigation

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import cyvatix.common.navigation.view.BottomSheetView
import com.calbelor.R
import com.jakewharton.rxrelay2.PublishRelay
import kotlin.reflect.KClass

class ModalBottomSheetNavigation(val containerId: Int) {

    /**
     * The relay keeps no events, so subscribers see only events emitted after they subscribe.
     */
    val navigationEvents = PublishRelay.create<NavigationEvent>()

    /**
     * Returns true only when an open sheet was asked to hide; removing the fragment and emitting
     * the close event happen later in onClosed.
     */
    fun closeBottomSheet(activity: FragmentActivity): Boolean {
        return if (getBottomSheetView(activity).isBottomSheetOpened) {
            getBottomSheetView(activity).bottomSheetLayout.hide()
            true
        } else {
            false
        }
    }

    fun openBottomSheet(
        activity: FragmentActivity,
        title: String?,
        subtitle: String?,
        showHeader: Boolean,
        addBottomSheetFragment: () -> KClass<out Fragment>
    ) {
        if (getBottomSheetView(activity).isBottomSheetOpened) {
            // Reopen with the new content once the current sheet has finished closing
            val previousOnClosedCallback = getBottomSheetView(activity).onClosed
            // The earlier callback runs first, so the old fragment is removed and its close event
            // emitted before the new content opens.
            getBottomSheetView(activity).onClosed = {
                previousOnClosedCallback?.invoke()
                openBottomSheet(activity, title, subtitle, showHeader, addBottomSheetFragment)
            }
            closeBottomSheet(activity)
        } else {
            // The content is added before the header and visibility are set, and its class is kept
            // for the open event.
            val fragmentClass = addBottomSheetFragment()
            val bottomSheetView = getBottomSheetView(activity)
            bottomSheetView.bottomSheetLayout.setTitle(title, subtitle)
            bottomSheetView.showHeader(showHeader)
            // This replaces any chained callback; on close it removes the content fragment and
            // emits the close event with that fragment's class.
            bottomSheetView.onClosed = {
                val fragment = requireNotNull(currentFragment(activity)).javaClass
                val fragmentManager = activity.supportFragmentManager
                val sheetFragment = fragmentManager.findFragmentById(R.id.bottomSheetViewContainer)
                if (sheetFragment != null) {
                    fragmentManager.beginTransaction().remove(sheetFragment).commitAllowingStateLoss()
                }
                navigationEvents.accept(CloseBottomSheetEvent(fragment))
            }
            bottomSheetView.setBottomSheetOpened(true)
            bottomSheetView.dimView.visibility = View.VISIBLE
            bottomSheetView.bottomSheetLayout.show()
            navigationEvents.accept(OpenBottomSheetEvent(fragmentClass.java))
        }
    }

    /**
     * Throws IllegalStateException if no view has containerId, and ClassCastException if that view
     * is not a BottomSheetView.
     */
    fun getBottomSheetView(activity: FragmentActivity): BottomSheetView =
        checkNotNull(activity.findViewById<View>(containerId)) as BottomSheetView

    /**
     * return top fragment
     */
    fun currentFragment(activity: FragmentActivity): Fragment? {
        return activity.supportFragmentManager.findFragmentById(R.id.bottomSheetViewContainer)
    }

    /**
     * A missing key passes null as the initial snapshot. The close callback is set again, so a
     * sheet restored after recreation still removes its fragment when it closes.
     */
    fun restoreSnapshots(activity: FragmentActivity, savedSnapshots: Map<String, Any?>) {
        val fragment = currentFragment(activity)
        if (fragment is SavableFragment) {
            fragment.setInitialSnapshot(savedSnapshots[fragment::class.java.name])
        }
        getBottomSheetView(activity).onClosed = CloseBottomSheetAction(this, activity)
    }
}
