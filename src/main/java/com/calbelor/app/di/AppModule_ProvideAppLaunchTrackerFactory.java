/*
 * Supplies a new AppLaunchTracker on each get call; the module is null-checked and otherwise
 * unused, so a null module throws NullPointerException.
 */
package com.calbelor.app.di;

import com.calbelor.app.helper.AppLaunchTracker;

import java.util.Objects;

import javax.inject.Provider;

public final class AppModule_ProvideAppLaunchTrackerFactory implements Provider {
  public final AppModule module;

  public AppModule_ProvideAppLaunchTrackerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    Objects.requireNonNull(module);
    return new AppLaunchTracker();
  }
}
