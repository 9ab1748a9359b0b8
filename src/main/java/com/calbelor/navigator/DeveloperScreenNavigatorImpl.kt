/*
 * Opens developer settings as an overlay through the application router, building a new fragment
 * on each call, with one instance per component scope.
 */
package com.calbelor.navigator

import com.calbelor.app.di.ApplicationComponent
import com.calbelor.ui.screen.profile.dev.DeveloperSettingsFragment
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class DeveloperScreenNavigatorImpl @Inject constructor() : DeveloperScreenNavigator {

    override fun openDeveloperScreen() {
        ApplicationComponent.get().appRouter().openOverlay(DeveloperSettingsFragment())
    }
}
