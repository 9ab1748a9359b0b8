/*
 * Adds one fragment to the bottom sheet content container and returns its class; openBottomSheet
 * calls it before showing the sheet.
 */
package cyvatix.common.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.calbelor.R
import kotlin.reflect.KClass

class AddBottomSheetFragmentAction(
    private val navigation: ModalBottomSheetNavigation,
    private val activity: FragmentActivity,
    private val fragment: Fragment
) : () -> KClass<out Fragment> {
    override fun invoke(): KClass<out Fragment> {
        navigation.apply {
            activity.supportFragmentManager
                .beginTransaction()
                .add(R.id.bottomSheetViewContainer, fragment)
                .commitAllowingStateLoss()
        }
        // The class is returned right away, but the commit runs asynchronously, so the fragment
        // may not be attached yet.
        return fragment::class
    }
}
