/*
 * Shows a search form fragment inside a SearchFormBottomSheetView. open adds the fragment and
 * shows the view, and the view's close listener removes the fragment again. close either dismisses
 * the form or, when the form was shown from a back press and is closed by one, finishes the
 * activity. restoreSnapshots hands the fragment its snapshot and registers the close listener
 * again.
 */
package com.ixdelia.navigation

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.navigation.view.SearchFormBottomSheetView

class SearchFormNavigation (val bottomSheetViewId: Int) {

    val navigationEvents = PublishRelay.create<NavigationEvent>()

    fun isOpen(activity: FragmentActivity): Boolean {
        return bottomSheetView(activity).isShowing
    }

    fun open(activity: FragmentActivity, fragment: Fragment, onBackPress: Boolean) {
        // Opening a form that is already shown does nothing and emits no event.
        if (isOpen(activity)) return
        bottomSheetView(activity).let {
            addFragment(activity, fragment)
            it.show(onBackPress)
        }
        bottomSheetView(activity).setOnClosed {
            removeFragment(activity)
        }
        navigationEvents.accept(OpenBottomSheetEvent(fragment.javaClass))
    }

    fun close(activity: FragmentActivity,
              animate: Boolean = true,
              onBackPress: Boolean = false): Boolean {
        // Returns false when the form is not showing, so callers can fall through.
        if (!isOpen(activity)) return false
        // A form shown from a back press closes the whole screen on the next back press
        if (onBackPress && bottomSheetView(activity).showedOnBackPress) {
            // No close event is emitted on this path.
            activity.finish()
        } else {
            bottomSheetView(activity).dismiss(animate)
            navigationEvents.accept(CloseBottomSheetEvent(this::class.java))
        }
        return true
    }

    fun saveSnapshots(activity: FragmentActivity, snapshots: MutableMap<String, Any>) {
        currentFragment(activity)?.let {
            if (it is SavableFragment) {
                snapshots[it::class.java.name] = it.takeSnapshot()
            }
        }
    }

    fun restoreSnapshots(activity: FragmentActivity, savedSnapshots: Map<String, Any>) {
        currentFragment(activity)?.let {
            if (it is SavableFragment) {
                it.setInitialSnapshot(savedSnapshots[it::class.java.name])
            }
        }
        bottomSheetView(activity).setOnClosed {
            removeFragment(activity)
        }
    }

    fun bottomSheetView(activity: FragmentActivity): SearchFormBottomSheetView {
        // Throws IllegalStateException when the id is absent and ClassCastException when the view
        // is of another type.
        return checkNotNull(activity.findViewById<View>(bottomSheetViewId)) as SearchFormBottomSheetView
    }

    fun currentFragment(activity: FragmentActivity): Fragment? {
        return activity.supportFragmentManager.findFragmentById(R.id.searchFormContainer)
            ?.takeIf { it.isAdded }
    }

    fun addFragment(activity: FragmentActivity, fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction().run {
            add(R.id.searchFormContainer, fragment)
            commitAllowingStateLoss()
        }
    }

    fun removeFragment(activity: FragmentActivity) {
        val fragmentManager = activity.supportFragmentManager
        // Does nothing when the container is empty; unlike currentFragment, it does not check
        // isAdded.
        fragmentManager.findFragmentById(R.id.searchFormContainer)?.let {
            val transaction = fragmentManager.beginTransaction()
            transaction.remove(it)
            transaction.commitAllowingStateLoss()
        }
    }
}
