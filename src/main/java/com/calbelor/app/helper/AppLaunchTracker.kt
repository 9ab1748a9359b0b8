/*
 * Holds a single mutable flag, which starts false and can be changed by any caller.
 */
package com.calbelor.app.helper

class AppLaunchTracker {
    var appLaunchedAsExpected = false
}
