/*
 * Creates a new SearchAnalyticsPreferences on each get, passing the Application obtained from
 * appProvider at that moment.
 */
package com.calbelor.analytics.search;

import android.app.Application;

import javax.inject.Provider;

public final class SearchAnalyticsPreferences_Factory implements Provider {
    public final Provider<Application> appProvider;

    public SearchAnalyticsPreferences_Factory(Provider<Application> appProvider) {
        this.appProvider = appProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new SearchAnalyticsPreferences(this.appProvider.get());
    }
}
