package com.calbelor.navigator

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class DeveloperScreenNavigatorImpl @Inject constructor() : DeveloperScreenNavigator {

    /**
     * Always throws UnsupportedOperationException, so callers must be ready to handle it.
     */
    override fun openDeveloperScreen() {
        throw UnsupportedOperationException("Developer settings are not available")
    }
}
