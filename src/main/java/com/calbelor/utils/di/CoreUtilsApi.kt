/*
 * A dependent feature gets formatting, threading, device and resource helpers through these
 * accessors, including the foreground state provider whose relay starts at false until an activity
 * starts.
 */
package com.calbelor.utils.di

import com.calbelor.utils.AppForegroundStateProvider
import com.calbelor.utils.DistanceFormatter
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.resources.ColorProvider
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.resources.ValueProvider
import com.ixdelia.utils.rx.RxSchedulers

/**
 * What the core utils component gives to the features that depend on it.
 */
interface CoreUtilsApi {

    fun distanceFormatter(): DistanceFormatter

    fun rxSchedulers(): RxSchedulers

    fun deviceInfo(): DeviceInfo

    fun colorProvider(): ColorProvider

    fun stringProvider(): StringProvider

    fun valueProvider(): ValueProvider

    fun appForegroundStateProvider(): AppForegroundStateProvider
}
