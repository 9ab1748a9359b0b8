/*
 * Supplies the app's RxJava schedulers: io and computation come from Schedulers, and ui returns a
 * main-looper scheduler that posts asynchronous messages. Initialising this object also installs
 * that scheduler in RxAndroidPlugins, so AndroidSchedulers.mainThread() resolves to the same
 * instance.
 */
package com.ixdelia.utils.rx

import android.os.Looper
import io.reactivex.Scheduler
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object AppRxSchedulers : RxSchedulers {
    override fun io(): Scheduler = Schedulers.io()

    override fun computation(): Scheduler = Schedulers.computation()

    override fun ui(): Scheduler = asyncMainThreadScheduler

    // Main-thread scheduler that posts asynchronous messages
    @JvmField
    val asyncMainThreadScheduler: Scheduler

    init {
        // Passing true marks posted messages as asynchronous, so they are not held back by sync
        // barriers such as pending layout passes. The field is assigned before the handlers are
        // registered, so neither handler can return null.
        asyncMainThreadScheduler = AndroidSchedulers.from(Looper.getMainLooper(), true)
        // The init handler replaces the default main-thread scheduler when it is first created.
        // The other handler covers each later mainThread() lookup.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { asyncMainThreadScheduler }
        RxAndroidPlugins.setMainThreadSchedulerHandler { asyncMainThreadScheduler }
    }
}
