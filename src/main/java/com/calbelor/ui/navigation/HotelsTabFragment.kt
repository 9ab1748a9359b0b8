/*
 * Supplies the Hotels tab's root screen, a RootSearchFormFragment given search-form feature
 * dependencies. It also names SearchFragment as an additional fragment class for the TabFragment
 * base.
 */
package com.calbelor.ui.navigation

import android.content.Context
import androidx.fragment.app.Fragment
import cyvatix.common.navigation.TabFragment
import com.calbelor.dependencies.rootSearchFormFeatureDependencies
import com.calbelor.ui.screen.search.SearchFragment
import com.calbelor.ui.screen.searchform.root.RootSearchFormFragment

class HotelsTabFragment : TabFragment(
    rootFragmentClassName = RootSearchFormFragment::class.java.name,
    additionalFragmentClassNames = arrayOf(SearchFragment::class.java.name)
) {
    /**
     * The context argument is unused, and dependencies come from
     * rootSearchFormFeatureDependencies().
     */
    override fun createRootFragment(context: Context): Fragment {
        return rootSearchFormFeatureDependencies()
            .let { dependencies ->
                RootSearchFormFragment().apply {
                    this.dependencies = dependencies
                    // Every root fragment created here starts with AutoStartAction.NONE.
                    this.autoStartAction = com.calbelor.ui.screen.searchform.root.AutoStartAction.NONE
                }
            }
    }
}
