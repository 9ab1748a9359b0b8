/*
 * Drives a persistent bottom sheet whose container view is found by containerId. open places a
 * fragment in the container, makes it visible and can move the sheet to a given state; close makes
 * the sheet hideable and hides it. The hidden state is handled by the callback that
 * restoreSnapshots registers, which is the only callback this class sets: it sends a close event,
 * removes the fragment and sets the container GONE. saveSnapshots and restoreSnapshots keep the
 * current fragment's snapshot under its class name. targetState holds the last requested state so
 * that setState can skip repeats.
 */
package cyvatix.common.navigation

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxrelay2.PublishRelay

class PersistentBottomSheetNavigation(
            val containerId: Int) {



    /**
     * A PublishRelay does not replay, so subscribers see only the events accepted after they
     * subscribe.
     */
    val navigationEvents: PublishRelay<NavigationEvent> =
        PublishRelay.create<NavigationEvent>()

    /**
     * This is null until the first setState call, and it is read only to skip a repeated request
     * while the sheet is settling.
     */
    var targetState: Int? = null

    // Returns whether the sheet was hideable before it was forced to hide
    fun close(activity: FragmentActivity): Boolean {
        // With no fragment in the container, nothing is hidden and false is returned.
        return if (currentBottomSheet(activity) == null) {
            false
        } else {
            val wasHideable = bottomSheetBehavior(activity).isHideable
            // STATE_HIDDEN is only reachable while the behavior is hideable, so it is switched on
            // first and not switched back here.
            bottomSheetBehavior(activity).isHideable = true
            setState(activity, BottomSheetBehavior.STATE_HIDDEN)
            wasHideable
        }
    }

    fun open(
        activity: FragmentActivity,
        fragment: Fragment,
        state: Int?
    ) {
        activity.supportFragmentManager
            .beginTransaction()
            .apply {
                // The `!!` throws if the layout has no view with containerId; the view is made
                // visible again because a hide leaves it GONE.
                val view = activity.findViewById<View>(containerId)!!
                view.visibility = View.VISIBLE
                replace(containerId, fragment)
                // commitAllowingStateLoss runs even after state was saved and is asynchronous, so
                // currentBottomSheet may still return the old fragment right afterwards.
                commitAllowingStateLoss()
            }

        // A null state leaves the sheet in whatever state the behavior already has.
        state?.let { setState(activity, state) }

        navigationEvents.accept(
            OpenPersistentBottomSheetEvent(fragment::class.java)
        )
    }

    fun restoreSnapshots(
        activity: FragmentActivity,
        savedSnapshots: Map<String, Any?>,
    ) {
        (currentBottomSheet(activity) as? SavableFragment)?.let {
            // The key is the fully qualified class name, the same key saveSnapshots writes; a
            // missing key passes null.
            it.setInitialSnapshot(savedSnapshots[it::class.java.name])
        }

        // setBottomSheetCallback replaces any earlier callback, so calling this again keeps only
        // the newest one.
        bottomSheetBehavior(activity).setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    currentBottomSheet(activity)?.let {
                            // The event is sent before the removal, so it names the class of the
                            // fragment being closed.
                            navigationEvents.accept(
                                CloseBottomSheetEvent(it::class.java)
                            )

                        activity.supportFragmentManager.beginTransaction()
                            .apply {
                                // The fragment is looked up again inside the transaction, and the
                                // remove is skipped if none is found by then.
                                currentBottomSheet(activity)?.also(this::remove)
                                commitAllowingStateLoss()
                            }

                        val view = activity.findViewById<View>(containerId)!!
                        view.visibility = View.GONE
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    /**
     * Only a SavableFragment adds an entry, and it overwrites any entry already stored under the
     * same class name.
     */
    fun saveSnapshots(activity: FragmentActivity, snapshots: MutableMap<String, Any?>) {
        (currentBottomSheet(activity) as? SavableFragment)?.let { savable ->
            snapshots[
                savable::class.java.name
            ] = savable.takeSnapshot()
        }
    }

    fun currentBottomSheet(activity: FragmentActivity): Fragment? {
        // Unlike SearchFormNavigation.currentFragment, this does not filter on isAdded.
        return activity.supportFragmentManager.findFragmentById(containerId)
    }

    fun bottomSheetBehavior(activity: FragmentActivity): BottomSheetBehavior<View> {
        val view = activity.findViewById<View>(containerId)!!
        // BottomSheetBehavior.from throws IllegalArgumentException if the view is not a
        // CoordinatorLayout child with a BottomSheetBehavior.
        return BottomSheetBehavior.from(view)
    }

    // Skips the request while the sheet is already settling into the same state
    fun setState(activity: FragmentActivity, state: Int) {
        val behavior = bottomSheetBehavior(activity)
        // Calling setState(STATE_EXPANDED) twice during one animation returns early the second
        // time; a different state, or a sheet that has already settled, goes through.
        if (behavior.state == BottomSheetBehavior.STATE_SETTLING && targetState == state) {
            return
        }
        behavior.state = state
        targetState = state
    }


}
