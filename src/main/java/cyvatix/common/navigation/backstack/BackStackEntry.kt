/*
 * Captures a fragment's class, arguments, saved instance state and, for a SavableFragment, a
 * snapshot, so the fragment can be rebuilt later. create records a live fragment through its
 * FragmentManager, and recreateFragment builds a fresh instance from those stored values.
 */
package cyvatix.common.navigation.backstack

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cyvatix.common.navigation.SavableFragment

class BackStackEntry(
    val fragmentClass: Class<*>,
    val args: Bundle?,
    val state: Fragment.SavedState?,
    val snapshot: Any?
) {

    /**
     * The saved state is applied right after instantiation, because a fragment only accepts
     * initial saved state before it is added.
     */
    fun recreateFragment(context: Context): Fragment {
        return Fragment.instantiate(context, fragmentClass.name, args).apply {
            setInitialSavedState(state)

            if (this is SavableFragment) {
                setInitialSnapshot(snapshot)
            }
        }
    }

    companion object {

        @JvmStatic
        fun create(fragment: Fragment, fragmentManager: FragmentManager): BackStackEntry =
            BackStackEntry(
                fragment.javaClass,
                fragment.arguments,
                fragmentManager.saveFragmentInstanceState(fragment),
                if (fragment is SavableFragment) fragment.takeSnapshot() else null
            )
    }
}
