/*
 * Hands the module's statisticsTracker field to the graph as it is, failing with a
 * NullPointerException rather than passing on a null.
 */
package com.calbelor.analytics.di;

import cyvatix.common.statistics.api.StatisticsTracker;

import java.util.Objects;

import javax.inject.Provider;

public final class BaseAnalyticsModule_ProvideStatisticsTrackerFactory implements Provider {
    public final BaseAnalyticsModule module;

    public BaseAnalyticsModule_ProvideStatisticsTrackerFactory(BaseAnalyticsModule baseAnalyticsModule) {
        this.module = baseAnalyticsModule;
    }

    @Override // javax.inject.Provider
    public Object get() {
        StatisticsTracker statisticsTracker = this.module.statisticsTracker;
        // The field is read on every call, but the component wraps this factory in DoubleCheck, so
        // the check runs only on the first resolution.
        Objects.requireNonNull(statisticsTracker, "Cannot return null from a non-@Nullable @Provides method");
        return statisticsTracker;
    }
}
