/*
 * Builds a new ProfileAnalytics on every get, handing it whatever tracker the tracker provider
 * returns at that moment. No instance is cached here.
 */
package com.calbelor.feature.profile.analytics;

import cyvatix.common.statistics.api.StatisticsTracker;

import javax.inject.Provider;

public final class ProfileAnalytics_Factory implements Provider<ProfileAnalytics> {

    public final Provider<StatisticsTracker> statisticsTrackerProvider;

    public ProfileAnalytics_Factory(Provider<StatisticsTracker> statisticsTrackerProvider) {
        this.statisticsTrackerProvider = statisticsTrackerProvider;
    }

    @Override
    public ProfileAnalytics get() {
        return new ProfileAnalytics(statisticsTrackerProvider.get());
    }
}
