/*
 * Supplies the MemoryLeaksTracker from AppModule to the Dagger graph. get delegates to the static
 * proxy, which calls provideMemoryLeaksTracker on every request and throws NullPointerException if
 * it returns null; caching, if any, is left to whatever wraps this factory.
 */
package com.calbelor.app.di;

import com.ixdelia.memoryleaks.MemoryLeaksTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideMemoryLeaksTrackerFactory implements Factory<MemoryLeaksTracker> {
  public final AppModule module;

  public AppModule_ProvideMemoryLeaksTrackerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MemoryLeaksTracker get() {
    return proxyProvideMemoryLeaksTracker(module);
  }

  public static AppModule_ProvideMemoryLeaksTrackerFactory create(AppModule module) {
    return new AppModule_ProvideMemoryLeaksTrackerFactory(module);
  }

  public static MemoryLeaksTracker proxyProvideMemoryLeaksTracker(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideMemoryLeaksTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
