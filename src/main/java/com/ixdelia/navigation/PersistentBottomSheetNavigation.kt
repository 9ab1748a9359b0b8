/*
 * Drives one fragment shown in a persistent bottom sheet. open swaps the fragment into the sheet
 * container and makes the container visible, setState moves the sheet's BottomSheetBehavior, and
 * close hides it. targetState remembers the last requested state, so repeated requests while the
 * sheet settles are dropped. After restoreSnapshots, hiding the sheet emits a close event and
 * removes the fragment.
 */
package com.ixdelia.navigation

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxrelay2.PublishRelay

class PersistentBottomSheetNavigation (val containerViewId: Int) {

    val navigationEvents = PublishRelay.create<NavigationEvent>()
    /**
     * Holds the last state passed to setState; null until the first call.
     */
    private var targetState: Int? = null

    fun open(activity: FragmentActivity, fragment: Fragment, initialState: Int?) {
        activity.supportFragmentManager.beginTransaction().run {
            bottomSheetContainer(activity).visibility = View.VISIBLE
            replace(containerViewId, fragment)
            commitAllowingStateLoss()
        }
        if (initialState != null) {
            // A null initialState leaves the behavior in whatever state it already has.
            setState(activity, initialState)
        }
        navigationEvents.accept(OpenBottomSheetEvent(fragment.javaClass))
    }

    fun close(activity: FragmentActivity): Boolean {
        currentBottomSheet(activity) ?: return false
        val isHideable = bottomSheetBehavior(activity).isHideable
        // Forced hideable so STATE_HIDDEN is accepted; the sheet stays hideable afterwards.
        bottomSheetBehavior(activity).isHideable = true
        setState(activity, BottomSheetBehavior.STATE_HIDDEN)
        // Returns the hideable flag from before the call: false means either no sheet or a sheet
        // that was not hideable.
        return isHideable
    }

    fun setState(activity: FragmentActivity, state: Int) {
        val behavior = bottomSheetBehavior(activity)
        // Skip when the sheet is already settling into the requested state
        val isStateChangingNow = behavior.state == BottomSheetBehavior.STATE_SETTLING &&
                targetState != null && targetState == state
        // For example, a request for STATE_EXPANDED while settling towards STATE_EXPANDED returns
        // here, but a request for STATE_COLLAPSED is applied.
        if (isStateChangingNow) {
            return
        }
        behavior.state = state
        targetState = state
    }

    fun removeBottomSheet(activity: FragmentActivity) {
        activity.supportFragmentManager.beginTransaction().run {
            currentBottomSheet(activity)?.let {
                remove(it)
            }
            commitAllowingStateLoss()
        }
        // The container is hidden even when there was no fragment to remove.
        bottomSheetContainer(activity).visibility = View.GONE
    }

    fun saveSnapshots(activity: FragmentActivity, snapshots: MutableMap<String, Any>) {
        currentBottomSheet(activity)?.let {
            if (it is SavableFragment) {
                snapshots[it::class.java.name] = it.takeSnapshot()
            }
        }
    }

    fun restoreSnapshots(activity: FragmentActivity, savedSnapshots: Map<String, Any>) {
        currentBottomSheet(activity)?.let {
            if (it is SavableFragment) {
                it.setInitialSnapshot(savedSnapshots[it::class.java.name])
            }
        }
        // Within this class the hide callback is installed only here.
        bottomSheetBehavior(activity).onClose {
            currentBottomSheet(activity)?.let {
                navigationEvents.accept(CloseBottomSheetEvent(it::class.java))
                removeBottomSheet(activity)
            }
        }
    }

    fun currentBottomSheet(
        activity: FragmentActivity
    ): Fragment? {
        return activity.supportFragmentManager.findFragmentById(containerViewId)
    }

    fun bottomSheetBehavior(activity: FragmentActivity): BottomSheetBehavior<View> {
        // Throws IllegalArgumentException when the container is not a CoordinatorLayout child with
        // a BottomSheetBehavior.
        return BottomSheetBehavior.from(bottomSheetContainer(activity))
    }

    fun bottomSheetContainer(activity: FragmentActivity): View {
        return activity.findViewById(containerViewId)
    }

    fun BottomSheetBehavior<*>.onClose(action: (Int) -> Unit) {
        // Replaces any callback set earlier, so only the latest action runs.
        this.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    action.invoke(newState)
                }
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }
}
