/*
 * Supplies CheckShouldDowngradeHotelsUseCase, which needs no dependencies, as a new instance on
 * each get().
 */
package com.calbelor.core.filters.usecase;

import javax.inject.Provider;

public final class CheckShouldDowngradeHotelsUseCase_Factory implements Provider {
  @Override
  public CheckShouldDowngradeHotelsUseCase get() {
    return new CheckShouldDowngradeHotelsUseCase();
  }

  /**
   * Holder idiom: the JVM creates the shared factory only when INSTANCE is first read.
   */
  public static final class InstanceHolder {
    public static final CheckShouldDowngradeHotelsUseCase_Factory INSTANCE = new CheckShouldDowngradeHotelsUseCase_Factory();
  }
}
