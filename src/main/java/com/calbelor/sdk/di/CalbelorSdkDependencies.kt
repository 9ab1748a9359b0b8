/*
 * Declares the outside objects the SDK's Dagger graph depends on, and each method makes one of
 * them available for injection into SDK classes.
 */
package com.calbelor.sdk.di

import android.app.Application
import com.calbelor.api.CalbelorApi
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers

/**
 * The host app supplies these objects to CalbelorSdkComponent.init.
 */
interface CalbelorSdkDependencies {
    fun calbelorApi(): CalbelorApi
    fun rxSchedulers(): RxSchedulers
    fun application(): Application
    fun buildInfo(): BuildInfo
    fun stringProvider(): StringProvider
}
