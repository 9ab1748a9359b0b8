/*
 * This is the onClosed handler set by SearchFormNavigation.restoreSnapshots; it removes the form
 * fragment and sends no event.
 */
package cyvatix.common.navigation

import androidx.fragment.app.FragmentActivity

class SearchFormNavigationRestoreSnapshotsLambda(
    private val navigation: SearchFormNavigation,
    private val activity: FragmentActivity,
) : Function0<Unit> {
    override fun invoke() {
        navigation.removeFragment(activity)
    }

}
