/*
 * Supplies RxJava schedulers: ui work runs on the main looper with asynchronous messages, and io
 * and computation use the standard RxJava pools.
 */
package com.calbelor.utils.rx

import android.os.Looper
import io.reactivex.Scheduler
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object AppRxSchedulers : RxSchedulers {

    private val asyncMainThreadScheduler = AndroidSchedulers.from(Looper.getMainLooper(), true)

    init {
        // Runs on first access to this object, after which AndroidSchedulers.mainThread() also
        // returns the async scheduler.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { asyncMainThreadScheduler }
        RxAndroidPlugins.setMainThreadSchedulerHandler { asyncMainThreadScheduler }
    }

    override fun ui(): Scheduler = asyncMainThreadScheduler
    override fun io(): Scheduler = Schedulers.io()
    override fun computation(): Scheduler = Schedulers.computation()
}
