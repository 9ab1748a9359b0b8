/*
 * Builds a new RateUsAnalytics around the statistics tracker on every get(), resolving the tracker
 * each time. The rate-us component caches the result with DoubleCheck.
 */
package com.calbelor.rateus.analytics;

import cyvatix.common.statistics.api.StatisticsTracker;

import javax.inject.Provider;

public final class RateUsAnalytics_Factory implements Provider {
  public final Provider<StatisticsTracker> statisticsTrackerProvider;

  public RateUsAnalytics_Factory(Provider<StatisticsTracker> statisticsTrackerProvider) {
    this.statisticsTrackerProvider = statisticsTrackerProvider;
  }

  @Override
  public Object get() {
    return new RateUsAnalytics(statisticsTrackerProvider.get());
  }
}
