/*
 * On each get(), wraps the AuthJwtProvider from its provider in a new JwtHeaderInterceptor, which
 * the account client uses as an application interceptor.
 */
package com.calbelor.api.di

import com.calbelor.api.di.provider.AuthJwtProvider
import com.calbelor.api.interceptor.JwtHeaderInterceptor

import javax.inject.Provider

class NetworkModule_ProvideJwtHeaderInterceptorFactory(
  @JvmField val module: NetworkModule,
  @JvmField val authJwtProvider: javax.inject.Provider<AuthJwtProvider>
) : Provider<JwtHeaderInterceptor> {
  override fun get(): JwtHeaderInterceptor = JwtHeaderInterceptor(authJwtProvider.get())
}
