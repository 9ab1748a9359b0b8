/*
 * Produces MrButler by handing a PermissionsActivityDelegate to AppModule.provideMrButler(). The
 * delegate comes from its own Provider and is resolved in provideInstance() just before the module
 * call. proxyProvideMrButler() rejects a null MrButler.
 */
package com.calbelor.dependencies;

import com.ixdelia.permissions.MrButler;
import com.ixdelia.permissions.PermissionsActivityDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideMrButlerFactory implements Factory<MrButler> {
  private final AppModule module;

  /**
   * Held as a Provider so the delegate is resolved once per MrButler request, rather than when
   * this factory is built.
   */
  private final Provider<PermissionsActivityDelegate> permissionsDelegateProvider;

  public AppModule_ProvideMrButlerFactory(AppModule module,
      Provider<PermissionsActivityDelegate> permissionsDelegateProvider) {
    this.module = module;
    this.permissionsDelegateProvider = permissionsDelegateProvider;
  }

  @Override
  public MrButler get() {
    return provideInstance(module, permissionsDelegateProvider);
  }

  public static MrButler provideInstance(AppModule module,
      Provider<PermissionsActivityDelegate> permissionsDelegateProvider) {
    // permissionsDelegateProvider.get() runs first, and only its result reaches the module, so the
    // module never sees the Provider itself.
    return proxyProvideMrButler(module, permissionsDelegateProvider.get());
  }

  public static AppModule_ProvideMrButlerFactory create(AppModule module,
      Provider<PermissionsActivityDelegate> permissionsDelegateProvider) {
    return new AppModule_ProvideMrButlerFactory(module, permissionsDelegateProvider);
  }

  public static MrButler proxyProvideMrButler(AppModule instance,
      PermissionsActivityDelegate permissionsDelegate) {
    // Only the returned MrButler is null-checked here; the delegate argument is passed through to
    // the module without a check.
    return Preconditions.checkNotNull(
        instance.provideMrButler(permissionsDelegate), "Cannot return null from a non-@Nullable @Provides method");
  }
}
