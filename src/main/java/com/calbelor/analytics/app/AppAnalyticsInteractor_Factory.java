/*
 * Builds an AppAnalyticsInteractor from thirteen injected providers, resolving all of them on each
 * get() call and passing the values straight into the constructor. Besides service objects, it
 * supplies the Android Application, an integer version code and three plain strings for version
 * name, host and token.
 */
package com.calbelor.analytics.app;

import android.app.Application;

import com.calbelor.analytics.prefererences.AnalyticsPreferences;
import com.calbelor.app.preferences.AppPreferences;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository;
import com.ixdelia.core.dynamiclinks.DynamicLinks;
import com.ixdelia.utils.BuildInfo;

import javax.inject.Provider;

public final class AppAnalyticsInteractor_Factory implements Provider {
    public final Provider<AppAnalytics> analyticsProvider;
    public final Provider<AppAnalyticsData> analyticsDataProvider;
    public final Provider<AnalyticsPreferences> analyticsPreferencesProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<AppPreferences> appPreferencesProvider;
    public final Provider<BuildInfo> buildInfoProvider;
    public final Provider<DynamicLinks> dynamicLinksProvider;
    public final Provider<ProfilePreferences> profilePreferencesProvider;
    /**
     * The version code is boxed as Integer because providers hold objects. get() unboxes it with
     * intValue(), so a null version code throws NullPointerException before the interactor is
     * built.
     */
    public final Provider<Integer> appVersionCodeProvider;
    public final Provider<String> appVersionNameProvider;
    /**
     * appVersionNameProvider, hostProvider and tokenProvider all have type Provider<String>, so
     * only their position tells them apart. Swapping two of them here or in the constructor call
     * still compiles but hands the interactor the wrong string.
     */
    public final Provider<String> hostProvider;
    public final Provider<HlRemoteConfigRepository> remoteConfigRepositoryProvider;
    public final Provider<String> tokenProvider;

    public AppAnalyticsInteractor_Factory(Provider<AppAnalytics> analyticsProvider, Provider<AppAnalyticsData> analyticsDataProvider, Provider<AnalyticsPreferences> analyticsPreferencesProvider, Provider<Application> applicationProvider, Provider<AppPreferences> appPreferencesProvider, Provider<BuildInfo> buildInfoProvider, Provider<DynamicLinks> dynamicLinksProvider, Provider<ProfilePreferences> profilePreferencesProvider, Provider<Integer> appVersionCodeProvider, Provider<String> appVersionNameProvider, Provider<String> hostProvider, Provider<HlRemoteConfigRepository> remoteConfigRepositoryProvider, Provider<String> tokenProvider) {
        this.analyticsProvider = analyticsProvider;
        this.analyticsDataProvider = analyticsDataProvider;
        this.analyticsPreferencesProvider = analyticsPreferencesProvider;
        this.applicationProvider = applicationProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.buildInfoProvider = buildInfoProvider;
        this.dynamicLinksProvider = dynamicLinksProvider;
        this.profilePreferencesProvider = profilePreferencesProvider;
        this.appVersionCodeProvider = appVersionCodeProvider;
        this.appVersionNameProvider = appVersionNameProvider;
        this.hostProvider = hostProvider;
        this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public Object get() {
        // Arguments are evaluated left to right, so if one provider throws, the providers listed
        // before it have already been called and no interactor is created.
        return new AppAnalyticsInteractor(analyticsProvider.get(), analyticsDataProvider.get(), analyticsPreferencesProvider.get(), applicationProvider.get(), appPreferencesProvider.get(), buildInfoProvider.get(), dynamicLinksProvider.get(), profilePreferencesProvider.get(), appVersionCodeProvider.get().intValue(), appVersionNameProvider.get(), hostProvider.get(), remoteConfigRepositoryProvider.get(), tokenProvider.get());
    }
}
