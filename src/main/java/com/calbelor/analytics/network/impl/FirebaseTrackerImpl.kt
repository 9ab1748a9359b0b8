/*
 * Caches the Firebase Analytics app instance id so callers can read it synchronously. The fetch
 * starts at construction and is asynchronous, so appInstanceId() returns null until it succeeds.
 */
package com.calbelor.analytics.network.impl

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.analytics.FirebaseAnalytics
import com.calbelor.analytics.network.FirebaseTracker

class FirebaseTrackerImpl(val firebase: FirebaseAnalytics): FirebaseTracker {

    var appInstanceId: String? =null

    init {
        // Fetch the app instance id and keep it once it arrives
        val task: Task<String> = firebase.appInstanceId
        val listener: OnSuccessListener<String> = OnSuccessListener {
            appInstanceId = it
        }

        // The listener runs on the main thread. No failure listener is attached, so a failed fetch
        // leaves the value null.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener)
    }

    override fun appInstanceId(): String? {
        return appInstanceId
    }
}
