/*
 * Supplies the app version string from AppModule. get() and the static provideInstance() both
 * route to proxyAppVersion(), which calls AppModule.appVersion() and refuses to pass on a null
 * result.
 */
package com.calbelor.dependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_AppVersionFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_AppVersionFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(AppModule module) {
    return proxyAppVersion(module);
  }

  public static AppModule_AppVersionFactory create(AppModule module) {
    return new AppModule_AppVersionFactory(module);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the message below if
   * appVersion() returns null, so callers never receive null.
   */
  public static String proxyAppVersion(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.appVersion(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
