package com.calbelor.api.di

import android.app.Application

import com.calbelor.api.utils.TokenManager

import javax.inject.Provider

class NetworkKeysModule_ProvideTokenFactory(
  @JvmField val module: NetworkKeysModule,
  @JvmField val appProvider: javax.inject.Provider<Application>
) : Provider<String> {
  /**
   * A TokenManager is created only when module.token is null.
   */
  override fun get(): String {
    val app = appProvider.get()
    // An explicitly configured token takes precedence over the stored one
    return module.token ?: TokenManager(app).getToken()
  }
}
