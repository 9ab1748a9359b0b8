/*
 * Lists what a host supplies the remote config component: schedulers, build info.
 */
package com.calbelor.config.di

import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.rx.RxSchedulers

interface RemoteConfigDependencies {
    fun rxSchedulers(): RxSchedulers
    fun buildInfo(): BuildInfo
}
