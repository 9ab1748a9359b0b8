/*
 * This is the onClosed handler set by SearchFormNavigation.open; it removes the form fragment,
 * then sends a close event naming the class of the fragment that was opened.
 */
package cyvatix.common.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class SearchFormNavigationOpenLambda(
    private val navigation: SearchFormNavigation,
    private val activity: FragmentActivity,
    private val fragment: Fragment,
    private val onBackPressed: Boolean
) : Function0<Unit> {
    override fun invoke() {
        navigation.removeFragment(activity)
        navigation.navigationEvents.accept(CloseBottomSheetEvent(fragment::class.java))
    }
}
