/*
 * Creates a new FiltersAnalyticsData on each get; InstanceHolder gives one lazily initialized
 * shared factory, as the factory keeps no state.
 */
package com.calbelor.analytics.filters;

import javax.inject.Provider;

public final class FiltersAnalyticsData_Factory implements Provider {

    public static final class InstanceHolder {
        public static final FiltersAnalyticsData_Factory INSTANCE = new FiltersAnalyticsData_Factory();
    }

    public Object get() {
        return new FiltersAnalyticsData();
    }
}
