package com.calbelor.ui.navigation

import android.content.Context
import androidx.fragment.app.Fragment
import cyvatix.common.navigation.TabFragment
import com.calbelor.dependencies.favoritesFeatureDependencies
import com.calbelor.feature.favorites.FavoritesFragment

/**
 * This class name matches the fragment that createRootFragment returns.
 */
class FavoritesTabFragment : TabFragment(
    rootFragmentClassName = FavoritesFragment::class.java.name
) {
    /**
     * Each call builds new feature dependencies from the shared component instances and gives them
     * to a new FavoritesFragment.
     */
    override fun createRootFragment(context: Context): Fragment {
        return favoritesFeatureDependencies()
            .let { dependencies ->
                FavoritesFragment().apply {
                    // Set before the fragment is returned, so it has its dependencies before it is
                    // attached.
                    this.dependencies = dependencies
                }
            }
    }
}
