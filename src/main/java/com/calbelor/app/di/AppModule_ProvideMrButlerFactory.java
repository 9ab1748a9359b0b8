/*
 * Builds a MrButler for injection from a PermissionsActivityDelegate: get resolves the delegate
 * from its provider and hands it to AppModule.provideMrButler. The static create and proxy methods
 * let other code build the factory or call the module method directly. Each get call repeats both
 * steps, with no caching.
 */
package com.calbelor.app.di;

import com.ixdelia.permissions.MrButler;
import com.ixdelia.permissions.PermissionsActivityDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideMrButlerFactory implements Factory<MrButler> {
  public final AppModule module;

  public final Provider<PermissionsActivityDelegate> permissionsDelegateProvider;

  public AppModule_ProvideMrButlerFactory(AppModule module,
      Provider<PermissionsActivityDelegate> permissionsDelegateProvider) {
    this.module = module;
    this.permissionsDelegateProvider = permissionsDelegateProvider;
  }

  @Override
  public MrButler get() {
    return proxyProvideMrButler(module, permissionsDelegateProvider.get());
  }

  public static AppModule_ProvideMrButlerFactory create(AppModule module,
      Provider<PermissionsActivityDelegate> permissionsDelegateProvider) {
    return new AppModule_ProvideMrButlerFactory(module, permissionsDelegateProvider);
  }

  public static MrButler proxyProvideMrButler(AppModule instance,
      PermissionsActivityDelegate permissionsDelegate) {
    // A null from the module fails fast here with a NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNull(instance.provideMrButler(permissionsDelegate), "Cannot return null from a non-@Nullable @Provides method");
  }
}
