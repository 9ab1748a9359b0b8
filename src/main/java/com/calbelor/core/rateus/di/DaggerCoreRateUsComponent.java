/*
 * Supplies a RateUsConditionsTracker through a two-link chain. The Application from
 * CoreRateUsDependencies feeds a RateUsPreferencesImpl, and that object feeds a
 * RateUsConditionsTrackerImpl. Both links are cached by DoubleCheck, so the first
 * rateUsConditionsTracker() call builds both objects and every later call returns the same
 * tracker.
 */
package com.calbelor.core.rateus.di;

import android.app.Application;

import com.calbelor.core.rateus.preferences.RateUsPreferencesImpl;
import com.calbelor.core.rateus.preferences.RateUsPreferencesImpl_Factory;
import com.calbelor.core.rateus.tracker.RateUsConditionsTracker;
import com.calbelor.core.rateus.tracker.RateUsConditionsTrackerImpl;
import com.calbelor.core.rateus.tracker.RateUsConditionsTrackerImpl_Factory;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerCoreRateUsComponent implements CoreRateUsComponent {
  public Provider<Application> applicationProvider;

  public Provider<RateUsPreferencesImpl> rateUsPreferencesImplProvider;

  public Provider<RateUsConditionsTrackerImpl> rateUsConditionsTrackerImplProvider;

  @SuppressWarnings("unchecked")
  public DaggerCoreRateUsComponent(final CoreRateUsDependencies deps) {

    this.applicationProvider = new com_calbelor_core_rateus_di_CoreRateUsDependencies_application(deps);
    // Must exist before the tracker factory below, which stores this provider reference.
    this.rateUsPreferencesImplProvider =
        DoubleCheck.provider(new RateUsPreferencesImpl_Factory(applicationProvider));
    // The raw Provider cast lets a Provider<RateUsPreferencesImpl> pass where the factory declares
    // Provider<RateUsPreferences>, which invariant generics would otherwise reject. The
    // constructor's annotation silences the resulting unchecked warning.
    this.rateUsConditionsTrackerImplProvider = DoubleCheck.provider(
        new RateUsConditionsTrackerImpl_Factory((Provider) rateUsPreferencesImplProvider));
  }

  @Override
  public RateUsConditionsTracker rateUsConditionsTracker() {
    return rateUsConditionsTrackerImplProvider.get();
  }

  public static class com_calbelor_core_rateus_di_CoreRateUsDependencies_application implements Provider<Application> {
    public final CoreRateUsDependencies coreRateUsDependencies;

    public com_calbelor_core_rateus_di_CoreRateUsDependencies_application(final CoreRateUsDependencies coreRateUsDependencies) {
      this.coreRateUsDependencies = coreRateUsDependencies;
    }

    @Override
    public Application get() {
      final Application application = coreRateUsDependencies.application();
      // A null Application throws NullPointerException when the tracker is first built.
      Objects.requireNonNull(application, "Cannot return null from a non-@Nullable component method");
      return application;
    }
  }
}
