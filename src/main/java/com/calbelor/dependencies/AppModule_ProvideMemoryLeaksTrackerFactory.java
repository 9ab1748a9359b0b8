/*
 * Wraps AppModule.provideMemoryLeaksTracker() as a Factory. create() binds the module, and get()
 * passes it to the static provideInstance(). proxyProvideMemoryLeaksTracker() then makes the call
 * and enforces a non-null result.
 */
package com.calbelor.dependencies;

import com.ixdelia.memoryleaks.MemoryLeaksTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideMemoryLeaksTrackerFactory
    implements Factory<MemoryLeaksTracker> {
  /**
   * The only state; it is set once in the constructor and read on every get(), so the factory
   * stays tied to one module.
   */
  private final AppModule module;

  public AppModule_ProvideMemoryLeaksTrackerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MemoryLeaksTracker get() {
    return provideInstance(module);
  }

  public static MemoryLeaksTracker provideInstance(AppModule module) {
    return proxyProvideMemoryLeaksTracker(module);
  }

  public static AppModule_ProvideMemoryLeaksTrackerFactory create(AppModule module) {
    return new AppModule_ProvideMemoryLeaksTrackerFactory(module);
  }

  /**
   * A null tracker from the module fails here with a NullPointerException carrying the message
   * below.
   */
  public static MemoryLeaksTracker proxyProvideMemoryLeaksTracker(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMemoryLeaksTracker(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
