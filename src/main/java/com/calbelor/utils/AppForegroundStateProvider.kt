/*
 * Counts started activities through lifecycle callbacks registered on the application at
 * construction, and pushes the result into a relay that starts at false. Only start and stop
 * change the count; the other callbacks do nothing.
 */
package com.calbelor.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.jakewharton.rxrelay2.BehaviorRelay

/**
 * Tells whether the app is in the foreground: true while at least one of its activities is
 * started.
 */
class AppForegroundStateProvider(application: Application) {

    val foregroundStateStream: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    private var startedActivities = 0

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                // Each start emits true, even when the app was already in front, so subscribers
                // can see repeated values.
                startedActivities++
                foregroundStateStream.accept(true)
            }

            override fun onActivityStopped(activity: Activity) {
                // When one activity opens another, the old one stops after the new one starts, so
                // the count goes 1, 2, 1 and stays above zero.
                startedActivities--
                foregroundStateStream.accept(startedActivities > 0)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }
}
