/*
 * Captures a fragment as a class, its arguments, its saved instance state and an optional
 * snapshot, then builds a fresh fragment from them. `create` takes these from a live fragment
 * through its FragmentManager, and `recreateFragment` gives them back to a new instance. The
 * snapshot is only taken and restored when the fragment is a `SavableFragment`, so other fragments
 * carry null there.
 */
package com.ixdelia.navigation.backstack

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ixdelia.navigation.SavableFragment

class BackStackEntry(
        val fragmentClass: Class<*>,
        private val args: Bundle?,
        private val state: Fragment.SavedState?,
        private val snapshot: Any?
) {

    fun recreateFragment(context: Context): Fragment {
        val fragment = Fragment.instantiate(context, fragmentClass.name, args).apply {
            // The saved state must be set before the fragment is added to a manager, which is why
            // it is applied here on the new instance.
            setInitialSavedState(state)
            if (this is SavableFragment) {
                setInitialSnapshot(snapshot)
            }
        }

        return fragment
    }

    companion object Factory {
        /**
         * The fragment must still be attached to this manager for its instance state to be saved.
         */
        fun create(fragment: Fragment, fragmentManager: FragmentManager): BackStackEntry {
            return BackStackEntry(
                    fragment.javaClass, fragment.arguments,
                    fragmentManager.saveFragmentInstanceState(fragment),
                    if (fragment is SavableFragment) fragment.takeSnapshot() else null
            )
        }
    }
}
