/*
 * Declares the ui, io and computation schedulers that an implementation supplies.
 */
package com.ixdelia.utils.rx

import io.reactivex.Scheduler

interface RxSchedulers {
    fun ui(): Scheduler
    fun io(): Scheduler
    fun computation(): Scheduler
}
