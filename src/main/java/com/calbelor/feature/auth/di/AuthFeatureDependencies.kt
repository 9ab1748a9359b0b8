/*
 * Lists what the auth component needs from its host. The builder of the component supplies an
 * implementation, and each method becomes a binding inside it, such as the client, schedulers and
 * build info used for the API.
 */
package com.calbelor.feature.auth.di

import android.app.Application

import com.calbelor.core.auth.processor.AuthProcessor
import cyvatix.common.navigation.AppRouter
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.resources.ColorProvider
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers

import okhttp3.OkHttpClient

interface AuthFeatureDependencies {

    fun application(): Application

    fun appRouter(): AppRouter

    fun authProcessor(): AuthProcessor

    fun buildInfo(): BuildInfo

    fun colorProvider(): ColorProvider

    fun okHttpClient(): OkHttpClient

    fun rxSchedulers(): RxSchedulers

    fun stringProvider(): StringProvider

}
