/*
 * Wires the rate-us dialog. A Builder collects a RateModule and the parent CalbelorComponent, and
 * build() stops with IllegalStateException until both are set. Each presenter() call builds a new
 * RateUsDialogPresenter with a fresh router from router(), a config from the module, and the
 * tracker, schedulers, strings and analytics from the parent. No instance is kept between calls.
 */
package com.calbelor.ui.dialog.rateus;

import com.calbelor.dependencies.CalbelorComponent;

import dagger.internal.Preconditions;

public final class DaggerRateComponent implements RateComponent {
  private RateModule rateModule;

  private CalbelorComponent calbelorComponent;

  private DaggerRateComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.calbelorComponent = builder.calbelorComponent;
    this.rateModule = builder.rateModule;
  }

  @Override
  public RateUsDialogPresenter presenter() {
    // Every value taken from calbelorComponent or rateModule is null-checked here. A null from
    // either therefore throws NullPointerException when a presenter is requested, not when build()
    // runs.
    return new RateUsDialogPresenter(
        router(),
        Preconditions.checkNotNull(
            calbelorComponent.getRateDialogConditionsTracker(),
            "Cannot return null from a non-@Nullable component method"),
        RateModule_RateUsConfigProviderFactory.proxyRateUsConfigProvider(rateModule),
        Preconditions.checkNotNull(
            calbelorComponent.rxSchedulers(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            calbelorComponent.stringProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            calbelorComponent.getAppAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds a new router around the module's activity provider on every call; presenter() uses it,
   * and it can also be called directly.
   */
  public RateUsDialogRouter router() {
    return new RateUsDialogRouter(
        RateModule_MainActivityProviderFactory.proxyMainActivityProvider(rateModule));
  }

  public static final class Builder {
    private RateModule rateModule;

    private CalbelorComponent calbelorComponent;

    private Builder() {}

    /**
     * The module is checked first, so when both inputs are missing the message names RateModule.
     */
    public RateComponent build() {
      if (rateModule == null) {
        throw new IllegalStateException(RateModule.class.getCanonicalName() + " must be set");
      }
      if (calbelorComponent == null) {
        throw new IllegalStateException(CalbelorComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRateComponent(this);
    }

    /**
     * A null argument is rejected immediately, so build() sees null only when this setter was
     * never called.
     */
    public Builder rateModule(RateModule rateModule) {
      this.rateModule = Preconditions.checkNotNull(rateModule);
      return this;
    }

    public Builder calbelorComponent(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = Preconditions.checkNotNull(calbelorComponent);
      return this;
    }
  }
}
