package com.calbelor.ui.navigation

import android.content.Context
import androidx.fragment.app.Fragment
import cyvatix.common.navigation.TabFragment
import com.calbelor.dependencies.profileFeatureDependencies
import com.calbelor.feature.profile.main.ProfileFragment

/**
 * This class name matches the fragment that createRootFragment returns.
 */
class ProfileTabFragment : TabFragment(
    rootFragmentClassName = ProfileFragment::class.java.name
) {
    /**
     * Each call builds new feature dependencies from the shared component instances and gives them
     * to a new ProfileFragment.
     */
    override fun createRootFragment(context: Context): Fragment {
        return profileFeatureDependencies()
            .let { dependencies ->
                ProfileFragment().apply {
                    // Set before the fragment is returned, so it has its dependencies before it is
                    // attached.
                    this.dependencies = dependencies
                }
            }
    }
}
