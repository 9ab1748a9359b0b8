package com.calbelor.ui.navigation

import android.content.Context
import androidx.fragment.app.Fragment
import cyvatix.common.navigation.TabFragment
import com.calbelor.analytics.app.di.AppAnalyticsComponent
import com.calbelor.analytics.favorites.di.FavoritesAnalyticsComponent
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.core.favorites.di.CoreFavoritesComponent
import com.calbelor.core.profile.di.CoreProfileComponent
import com.calbelor.dependencies.impl.DaggerFavoritesFeatureDependenciesComponent
import com.calbelor.feature.favorites.FavoritesFragment
import com.calbelor.navigator.ScreenNavigatorComponent
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.utils.di.CoreUtilsComponent

/**
 * This class name matches the fragment that createRootFragment returns.
 */
class FavoritesTabFragment : TabFragment(
    rootFragmentClassName = FavoritesFragment::class.java.name
) {
    /**
     * Each call builds a new Dagger component from the shared component instances and gives it to
     * a new FavoritesFragment.
     */
    override fun createRootFragment(context: Context): Fragment {
        // The arguments are positional and must follow the parameter order declared in the
        // component's factory.
        return DaggerFavoritesFeatureDependenciesComponent.factory()
            .create(
                AppAnalyticsComponent.instance,
                ApplicationComponent.instance,
                CoreFavoritesComponent.instance,
                CoreProfileComponent.instance,
                CoreUtilsComponent.instance,
                FavoritesAnalyticsComponent.instance,
                CalbelorSdkComponent.instance,
                ScreenNavigatorComponent.instance
            )
            .let {
                FavoritesFragment().apply {
                    // Set before the fragment is returned, so it has its dependencies before it is
                    // attached.
                    dependencies = it
                }
            }
    }
}
