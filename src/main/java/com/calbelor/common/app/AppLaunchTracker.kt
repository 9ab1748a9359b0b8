/*
 * Holds a one-way flag that starts false and, once set, stays true.
 */
package com.calbelor.common.app

class AppLaunchTracker {
    var isAppLaunchedAsExpected = false
        private set

    fun onAppLaunchedAsExpected() {
        isAppLaunchedAsExpected = true
    }
}
