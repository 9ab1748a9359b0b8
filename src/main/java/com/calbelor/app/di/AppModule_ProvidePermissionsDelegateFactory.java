/*
 * Returns the permissions delegate held by the module, or builds a new delegate when that field is
 * null; unwrapped, each fallback call gives a distinct instance, and a null module throws
 * NullPointerException.
 */
package com.calbelor.app.di;

import com.ixdelia.permissions.PermissionsActivityDelegate;

import javax.inject.Provider;

public final class AppModule_ProvidePermissionsDelegateFactory implements Provider {
  public final AppModule module;

  public AppModule_ProvidePermissionsDelegateFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    PermissionsActivityDelegate permissionsDelegate = module.permissionsDelegate;
    return permissionsDelegate == null ? new PermissionsActivityDelegate() : permissionsDelegate;
  }
}
