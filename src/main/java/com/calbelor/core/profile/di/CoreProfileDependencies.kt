/*
 * Objects the host supplies for the profile component to inject.
 */
package com.calbelor.core.profile.di

import android.app.Application

import com.ixdelia.utils.BuildInfo

interface CoreProfileDependencies {
    fun application(): Application
    fun buildInfo(): BuildInfo
}
