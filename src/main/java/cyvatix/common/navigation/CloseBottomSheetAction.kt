/*
 * Removes the fragment from the bottom sheet content container and emits a CloseBottomSheetEvent;
 * restoreSnapshots installs it as the sheet's close callback.
 */
package cyvatix.common.navigation

import androidx.fragment.app.FragmentActivity
import com.calbelor.R

class CloseBottomSheetAction(
    private val navigation: ModalBottomSheetNavigation,
    private val activity: FragmentActivity
) : () -> Unit {

    override fun invoke() {
        navigation.apply {
            // The class is read before the removal is queued, and this throws if the container
            // holds no fragment, so it must only run while content is shown.
            val fragment = requireNotNull(currentFragment(activity)).javaClass
            activity.supportFragmentManager.apply {
                val sheetFragment = findFragmentById(R.id.bottomSheetViewContainer)
                if (sheetFragment != null) {
                    beginTransaction().remove(sheetFragment).commitAllowingStateLoss()
                }
            }
            navigationEvents.accept(CloseBottomSheetEvent(fragment))
        }
    }
}
