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

    /**
     * Returns false only when the sheet is already dismissed. Finishing the activity also counts
     * as handled.
     */
    fun close(
        activity: FragmentActivity,
        animate: Boolean = true,
        onBackPressed: Boolean = false
    ): Boolean {
        if (bottomSheetView(activity).dismissed) {
            return false
        } else if (onBackPressed && bottomSheetView(activity).showedOnBackPress) {
            activity.finish()
        } else {
            bottomSheetView(activity).dismiss(animate)
            navigationEvents.accept(CloseBottomSheetEvent(SearchFormNavigation::class.java))

        }
        return true
    }


    fun bottomSheetView(activity: FragmentActivity): SearchFormBottomSheetView {
        // Throws if the view is missing or is not a SearchFormBottomSheetView.
        return checkNotNull(activity.findViewById<View>(containerId)) as SearchFormBottomSheetView
    }


    fun currentFragment(activity: FragmentActivity): Fragment? {
        // Fragments that are not added are reported as null.
        return activity.supportFragmentManager.findFragmentById(R.id.searchFormContainer)
            ?.takeIf(Fragment::isAdded)
    }

    internal fun removeFragment(activity: FragmentActivity) {
        val fragmentManager = activity.supportFragmentManager
        // Does nothing when the container holds no fragment.
        fragmentManager.findFragmentById(R.id.searchFormContainer)?.let { fragment ->
            val transaction = fragmentManager.beginTransaction()
            transaction.remove(fragment)
            transaction.commitAllowingStateLoss()
        }
    }

}
