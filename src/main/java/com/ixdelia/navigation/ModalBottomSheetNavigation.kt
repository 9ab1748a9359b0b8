/*
 * Drives one modal bottom sheet: a BottomSheetView found by its id, holding a single fragment in
 * the bottomSheetViewContainer container. open adds the fragment and shows the sheet, and close
 * dismisses it; each publishes an event on navigationEvents. The snapshot methods keep the shown
 * fragment's state across recreation, keyed by its class name.
 */
package com.ixdelia.navigation

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.navigation.view.BottomSheetView

open class ModalBottomSheetNavigation(
    @param:IdRes
    private val bottomSheetViewId: Int
) {

    /**
     * A hot relay with no replay, so only subscribers present when an event is published see it.
     */
    val navigationEvents = PublishRelay.create<NavigationEvent>()

    /**
     * Null when the container is empty or its fragment is not yet added.
     */
    fun currentFragment(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.bottomSheetViewContainer)
            ?.takeIf(Fragment::isAdded)

    fun isOpen(activity: FragmentActivity): Boolean = bottomSheetView(activity).isBottomSheetOpened()

    /**
     * Throws IllegalStateException when the activity has no view with that id, and
     * ClassCastException when that view is not a BottomSheetView.
     */
    fun bottomSheetView(activity: FragmentActivity): BottomSheetView =
        checkNotNull(activity.findViewById<View>(bottomSheetViewId)) as BottomSheetView

    open fun open(
        activity: FragmentActivity,
        fragment: Fragment,
        title: String?,
        subtitle: String?,
        onBackPress: Boolean = false
    ) {
        // Opening a sheet that is already open does nothing and publishes no event.
        if (isOpen(activity)) return
        bottomSheetView(activity).apply {
            addFragment(activity, fragment)
            show()
            setTitle(title, subtitle)
            // Whichever way the sheet closes, this removes its fragment, so the container is empty
            // for the next open.
            setOnClosed { removeFragment(activity) }
        }
        navigationEvents.accept(OpenBottomSheetEvent(fragment::class.java))
    }

    open fun close(activity: FragmentActivity): Boolean {
        // Returns false and publishes nothing when the sheet is already closed.
        if (!isOpen(activity)) return false

        // Read before dismiss, because the close callback set in open removes this fragment.
        val fragment = currentFragment(activity)
        bottomSheetView(activity).apply {
            dismiss()
            // Publishes no event when no added fragment was found, but true is still returned.
            fragment?.let { navigationEvents.accept(CloseBottomSheetEvent(it::class.java)) }
        }

        return true
    }

    fun addFragment(activity: FragmentActivity, fragment: Fragment) {
        // The commit runs asynchronously and does not throw if the activity state was already
        // saved.
        activity.supportFragmentManager.beginTransaction()
            .add(R.id.bottomSheetViewContainer, fragment)
            .commitAllowingStateLoss()
    }

    fun removeFragment(activity: FragmentActivity) {
        val fragmentManager = activity.supportFragmentManager
        fragmentManager.findFragmentById(R.id.bottomSheetViewContainer)
            ?.let { fragment ->
                fragmentManager.beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss()
            }
    }

    fun saveSnapshots(activity: FragmentActivity, snapshots: MutableMap<String, Any>) {
        val fragment = currentFragment(activity) ?: return
        // Only a SavableFragment has state to keep; in every other case the map is left untouched.
        if (fragment !is SavableFragment) return

        // The key is the class name, so a later write with the same class name replaces this
        // entry.
        val key = fragment::class.java.name
        val snapshot = fragment.takeSnapshot()

        snapshots[key] = snapshot
    }

    fun restoreSnapshots(activity: FragmentActivity, savedSnapshots: Map<String, Any?>) {
        val fragment = currentFragment(activity)
        if (fragment is SavableFragment) {
            val key = fragment::class.java.name
            fragment.setInitialSnapshot(savedSnapshots[key])
        }
        // Registers the removal callback again, because the one set in open was attached to the
        // view that existed at that time.
        bottomSheetView(activity).setOnClosed { removeFragment(activity) }
    }
}
