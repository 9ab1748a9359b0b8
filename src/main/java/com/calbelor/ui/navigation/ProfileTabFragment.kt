/*
 * Supplies the Profile tab's root screen, a ProfileFragment given dependencies built by a
 * Dagger-generated component factory. The factory receives thirteen components. Each is read from
 * its instance property, except CoreAuthComponent, which comes from get(). The dependencies are
 * set on the fragment before it is returned, so the fragment never reaches the TabFragment base
 * without them.
 */
package com.calbelor.ui.navigation

import android.content.Context
import androidx.fragment.app.Fragment
import cyvatix.common.navigation.TabFragment
import com.calbelor.analytics.app.di.AppAnalyticsComponent
import com.calbelor.analytics.di.BaseAnalyticsComponent
import com.calbelor.api.di.NetworkComponent
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.core.account.sync.di.CoreAccountDataSyncComponent
import com.calbelor.core.auth.di.CoreAuthComponent
import com.calbelor.core.developer.di.CoreDeveloperComponent
import com.calbelor.core.email.di.CoreFeedbackEmailComponent
import com.calbelor.core.profile.di.CoreProfileComponent
import com.calbelor.core.rateus.di.CoreRateUsComponent
import com.calbelor.dependencies.impl.DaggerProfileFeatureDependenciesComponent
import com.calbelor.dependencies.navigator.FeatureNavigatorComponent
import com.calbelor.feature.profile.main.ProfileFragment
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.utils.di.CoreUtilsComponent

class ProfileTabFragment : TabFragment(
    rootFragmentClassName = ProfileFragment::class.java.name
) {
    /**
     * The context argument is unused, because every input comes from the components' static
     * accessors.
     */
    override fun createRootFragment(context: Context): Fragment {
        // Each call builds a new component, so nothing is shared with an earlier root fragment's
        // dependency graph. The arguments must follow the parameter order declared on the factory.
        return DaggerProfileFeatureDependenciesComponent.factory()
            .create(
                AppAnalyticsComponent.instance,
                ApplicationComponent.instance,
                BaseAnalyticsComponent.instance,
                CoreAccountDataSyncComponent.instance,
                CoreAuthComponent.get(),
                CoreDeveloperComponent.instance,
                CoreFeedbackEmailComponent.instance,
                CoreProfileComponent.instance,
                CoreRateUsComponent.instance,
                CoreUtilsComponent.instance,
                FeatureNavigatorComponent.instance,
                CalbelorSdkComponent.instance,
                NetworkComponent.instance
            )
            .let { dependencies ->
                ProfileFragment().apply {
                    // This is assigned inside apply, so the fragment is returned with its
                    // dependencies already in place.
                    this.dependencies = dependencies
                }
            }
    }
}
