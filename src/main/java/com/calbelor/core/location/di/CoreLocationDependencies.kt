/*
 * Lists what the host must supply to the location component, which can inject each return type,
 * such as the Application that CoreLocationModule needs.
 */
package com.calbelor.core.location.di

import android.app.Application

import com.calbelor.api.CalbelorApi
import com.ixdelia.permissions.MrButler
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.rx.RxSchedulers

interface CoreLocationDependencies {
    fun application(): Application
    fun mrButler(): MrButler
    fun calbelorApi(): CalbelorApi
    fun rxSchedulers(): RxSchedulers
    fun buildInfo(): BuildInfo
}
