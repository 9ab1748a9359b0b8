/*
 * Builds a new RateUsConditionsTrackerImpl on each get(), reading the preferences from its
 * provider at that moment. A caching provider makes every tracker share one preferences object.
 */
package com.calbelor.core.rateus.tracker;

import com.calbelor.core.rateus.preferences.RateUsPreferences;

import javax.inject.Provider;

public final class RateUsConditionsTrackerImpl_Factory implements Provider<RateUsConditionsTrackerImpl> {
  public final Provider<RateUsPreferences> rateUsPreferencesProvider;

  public RateUsConditionsTrackerImpl_Factory(Provider<RateUsPreferences> rateUsPreferencesProvider) {
    this.rateUsPreferencesProvider = rateUsPreferencesProvider;
  }

  @Override
  public RateUsConditionsTrackerImpl get() {
    return new RateUsConditionsTrackerImpl(rateUsPreferencesProvider.get());
  }
}
