/*
 * Returns the router preset on the module, or builds one with the navigation logger when that
 * field is null, so each unwrapped fallback call yields a fresh router.
 */
package com.calbelor.app.di;

import cyvatix.common.navigation.AppRouter;

import javax.inject.Provider;

public final class AppModule_ProvideAppRouterFactory implements Provider {
  public final AppModule module;

  public AppModule_ProvideAppRouterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    AppRouter appRouter = module.appRouter;
    return appRouter == null ? new AppRouter(NavigationLogger.INSTANCE) : appRouter;
  }
}
