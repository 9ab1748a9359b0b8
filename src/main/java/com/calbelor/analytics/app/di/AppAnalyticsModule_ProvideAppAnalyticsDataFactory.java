/*
 * Supplies a fresh AppAnalyticsData on each get(), using nothing from the module's state.
 */
package com.calbelor.analytics.app.di;

import com.calbelor.analytics.app.AppAnalyticsData;

import java.util.Objects;

import javax.inject.Provider;

public final class AppAnalyticsModule_ProvideAppAnalyticsDataFactory implements Provider {
    public final AppAnalyticsModule module;

    public AppAnalyticsModule_ProvideAppAnalyticsDataFactory(AppAnalyticsModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Fails fast with NullPointerException when module is null; the module is not otherwise
        // used.
        Objects.requireNonNull(module);
        return new AppAnalyticsData();
    }
}
