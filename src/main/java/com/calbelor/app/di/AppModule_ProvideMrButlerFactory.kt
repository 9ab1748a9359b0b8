/*
 * Supplies MrButler on each get. It fetches the PermissionsActivityDelegate and passes it to
 * AppModule.provideMrButler, which returns the module's preset MrButler if there is one and
 * otherwise builds a new one with that delegate.
 */
package com.calbelor.app.di

import com.ixdelia.permissions.MrButler
import com.ixdelia.permissions.PermissionsActivityDelegate
import javax.inject.Provider

class AppModule_ProvideMrButlerFactory(
      module: AppModule,
      permissionsDelegateProvider: Provider<PermissionsActivityDelegate>,
  ): Provider<MrButler> {
  @JvmField val module: AppModule

  @JvmField val permissionsDelegateProvider: Provider<PermissionsActivityDelegate>

  init {
    this.module = module
    this.permissionsDelegateProvider = permissionsDelegateProvider
  }

  override fun `get`(): MrButler = module.provideMrButler(permissionsDelegateProvider.get())
}
