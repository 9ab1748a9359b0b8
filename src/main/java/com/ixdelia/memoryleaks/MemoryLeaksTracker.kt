/*
 * Installs LeakCanary for an application and holds the returned RefWatcher, which exists only
 * after init runs.
 */
package com.ixdelia.memoryleaks

import android.app.Application
import android.content.Context
import com.squareup.leakcanary.LeakCanary
import com.squareup.leakcanary.RefWatcher

class MemoryLeaksTracker {

    companion object {
        fun isInAnalyzerProcess(context: Context) = LeakCanary.isInAnalyzerProcess(context)
    }

    private lateinit var refWatcher: RefWatcher

    fun init(application: Application) {
        refWatcher = LeakCanary.install(application)
    }
}
