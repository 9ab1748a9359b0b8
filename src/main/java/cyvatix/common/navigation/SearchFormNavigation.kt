/*
 * Shows and dismisses a search form held in a SearchFormBottomSheetView found by containerId, with
 * the form fragment in R.id.searchFormContainer. open adds the fragment, shows the view and sets
 * onClosed to a SearchFormNavigationOpenLambda, which removes the fragment and sends a close
 * event. restoreSnapshots instead sets a SearchFormNavigationRestoreSnapshotsLambda, which only
 * removes the fragment. close either dismisses the view or, when the form was shown from a back
 * press and is closed by one, finishes the activity.
 */
package cyvatix.common.navigation

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import cyvatix.common.navigation.view.SearchFormBottomSheetView
import com.calbelor.R
import com.jakewharton.rxrelay2.PublishRelay

class SearchFormNavigation(
            val containerId: Int) {



    val navigationEvents: PublishRelay<NavigationEvent> =
        PublishRelay.create<NavigationEvent>()

    fun close(
        activity: FragmentActivity,
        animate: Boolean = true,
        onBackPressed: Boolean = false
    ): Boolean {
        // An already dismissed view returns false, meaning nothing was closed.
        if (bottomSheetView(activity).dismissed) {
            return false
        } else if (onBackPressed && bottomSheetView(activity).showedOnBackPress) {
            // Finishing the activity skips dismiss and the close event, and true is still
            // returned.
            activity.finish()
        } else {
            bottomSheetView(activity).dismiss(animate)
            // This event carries SearchFormNavigation's own class rather than the form fragment's
            // class.
            navigationEvents.accept(CloseBottomSheetEvent(SearchFormNavigation::class.java))

        }
        return true
    }


    /**
     * Opens only while the sheet is dismissed; otherwise the fragment is dropped and no event is
     * sent.
     */
    fun open(activity: FragmentActivity, fragment: Fragment, onBackPressed: Boolean) {
        with(bottomSheetView(activity)) {
            if (dismissed) {
                // The commit is asynchronous, so the fragment may not be attached yet when show
                // runs.
                activity.supportFragmentManager.beginTransaction()
                    .add(R.id.searchFormContainer, fragment)
                    .commitAllowingStateLoss()
                show(onBackPressed)
                // This is set after show and replaces any earlier onClosed handler.
                onClosed = SearchFormNavigationOpenLambda(this@SearchFormNavigation, activity, fragment, onBackPressed)
                navigationEvents.accept(OpenBottomSheetEvent(fragment::class.java))
            }
        }
    }

    /**
     * A missing key passes null as the initial snapshot. The close callback is set again, so a
     * form restored after recreation still removes its fragment when it closes.
     */
    fun restoreSnapshots(activity: FragmentActivity, savedSnapshots: Map<String, Any?>) {
        currentFragment(activity)?.let {
            if (it is SavableFragment) {
                it.setInitialSnapshot(savedSnapshots[it::class.java.name])
            }
        }
        // Unlike the handler set by open, this one sends no close event.
        bottomSheetView(activity).onClosed = SearchFormNavigationRestoreSnapshotsLambda(this, activity)
    }

    fun bottomSheetView(activity: FragmentActivity): SearchFormBottomSheetView {
        // checkNotNull throws IllegalStateException if the view is missing, and the cast throws
        // ClassCastException if the view has another type.
        return checkNotNull(activity.findViewById<View>(containerId)) as SearchFormBottomSheetView
    }


    fun currentFragment(activity: FragmentActivity): Fragment? {
        // takeIf drops a fragment that is found in the container but is not added.
        return activity.supportFragmentManager.findFragmentById(R.id.searchFormContainer)
            ?.takeIf(Fragment::isAdded)
    }

    internal fun removeFragment(activity: FragmentActivity) {
        val fragmentManager = activity.supportFragmentManager
        // With an empty container this does nothing; otherwise it removes whatever fragment is
        // there, whether it is added or not.
        fragmentManager.findFragmentById(R.id.searchFormContainer)?.let { fragment ->
            val transaction = fragmentManager.beginTransaction()
            transaction.remove(fragment)
            transaction.commitAllowingStateLoss()
        }
    }

}
