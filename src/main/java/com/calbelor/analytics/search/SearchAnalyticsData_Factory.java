/*
 * Creates a new SearchAnalyticsData on every get; the single field-less factory in InstanceHolder
 * is created when that holder class is first loaded.
 */
package com.calbelor.analytics.search;

import javax.inject.Provider;

public final class SearchAnalyticsData_Factory implements Provider {

    @Override // javax.inject.Provider
    public Object get() {
        return new SearchAnalyticsData();
    }

    public static final class InstanceHolder {
        public static final SearchAnalyticsData_Factory INSTANCE = new SearchAnalyticsData_Factory();
    }
}
