/*
 * Exposes AppModule.provideAppRouter() as a Factory of AppRouter. get() and the static
 * provideInstance() both end in proxyProvideAppRouter(), which rejects a null router.
 */
package com.calbelor.dependencies;

import cyvatix.common.navigation.AppRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppRouterFactory implements Factory<AppRouter> {
  private final AppModule module;

  public AppModule_ProvideAppRouterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppRouter get() {
    return provideInstance(module);
  }

  public static AppRouter provideInstance(AppModule module) {
    return proxyProvideAppRouter(module);
  }

  public static AppModule_ProvideAppRouterFactory create(AppModule module) {
    return new AppModule_ProvideAppRouterFactory(module);
  }

  /**
   * Static, so a caller holding an AppModule can get the router without building a factory; a null
   * return throws NullPointerException with the message below.
   */
  public static AppRouter proxyProvideAppRouter(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAppRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
