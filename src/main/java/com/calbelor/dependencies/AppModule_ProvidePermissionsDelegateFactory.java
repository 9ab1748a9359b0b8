/*
 * Supplies the PermissionsActivityDelegate from AppModule.providePermissionsDelegate(). get()
 * forwards through provideInstance() to proxyProvidePermissionsDelegate(), which throws
 * NullPointerException on a null delegate. The MrButler factory in this package takes a Provider
 * of this same type as its input.
 */
package com.calbelor.dependencies;

import com.ixdelia.permissions.PermissionsActivityDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePermissionsDelegateFactory
    implements Factory<PermissionsActivityDelegate> {
  private final AppModule module;

  public AppModule_ProvidePermissionsDelegateFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PermissionsActivityDelegate get() {
    return provideInstance(module);
  }

  public static PermissionsActivityDelegate provideInstance(AppModule module) {
    return proxyProvidePermissionsDelegate(module);
  }

  public static AppModule_ProvidePermissionsDelegateFactory create(AppModule module) {
    return new AppModule_ProvidePermissionsDelegateFactory(module);
  }

  public static PermissionsActivityDelegate proxyProvidePermissionsDelegate(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.providePermissionsDelegate(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
