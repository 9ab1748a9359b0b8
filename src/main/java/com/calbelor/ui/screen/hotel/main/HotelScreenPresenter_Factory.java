/*
 * Assembles the hotel screen presenter from twenty-two providers covering analytics, navigation,
 * repositories, preferences, feature flags, A/B tests and device or build info. Callers go through
 * create, which forwards every provider unchanged to the constructor; the constructor only stores
 * them, and get later resolves each one in a fixed order and passes the results positionally to
 * HotelScreenPresenter. No dependency is fetched before get, so a failing provider throws only
 * when a presenter is requested. Because the class implements the raw Provider type, get returns
 * Object and the caller must cast it.
 */
package com.calbelor.ui.screen.hotel.main;

import android.app.Application;

import com.calbelor.analytics.app.AppAnalytics;
import com.calbelor.analytics.app.AppAnalyticsData;
import com.calbelor.core.hotel.HotelScreenInitialData;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.hotel.HotelScreenRouter;
import com.calbelor.ui.screen.hotel.analytics.HotelAnalytics;
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData;
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsInteractor;
import com.calbelor.ui.screen.hotel.di.dependencies.HotelFeatureExternalNavigator;
import com.calbelor.ui.screen.hotel.main.auth.SwitchFavoriteStateAuthProcessor;
import com.calbelor.ui.screen.hotel.main.model.HotelScreenInteractor;
import com.calbelor.ui.screen.hotel.main.sharing.SharingInteractor;
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository;
import com.ixdelia.core.featureflags.FeatureFlagsRepository;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

import ru.cyvatix.abtests.AbTestRepository;

public final class HotelScreenPresenter_Factory implements Provider {
    /**
     * Field declaration order does not follow the constructor's parameter order and has no effect
     * at runtime; only the argument sequence in create, the constructor and get must line up.
     */
    public final Provider<AppAnalytics> appAnalyticsProvider;
    public final Provider<AppAnalyticsData> appAnalyticsDataProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<BuildInfo> buildInfoProvider;
    public final Provider<StringProvider> stringProvider;
    public final Provider<DeviceInfo> deviceInfoProvider;
    public final Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider;
    /**
     * Two fields share the type Provider<HotelAnalytics>: analyticsProvider fills the first
     * constructor slot and hotelAnalyticsProvider the seventh, so swapping them still compiles and
     * silently changes which instance each parameter receives.
     */
    public final Provider<HotelAnalytics> hotelAnalyticsProvider;
    public final Provider<HotelAnalytics> analyticsProvider;
    public final Provider<HotelAnalyticsData> hotelAnalyticsDataProvider;
    public final Provider<HotelAnalyticsInteractor> hotelAnalyticsInteractorProvider;
    public final Provider<HotelFeatureExternalNavigator> hotelFeatureExternalNavigatorProvider;
    public final Provider<HotelOffersRepository> hotelOffersRepositoryProvider;
    /**
     * The field name differs from its type, AbTestRepository; it is the last argument in every
     * parameter list.
     */
    public final Provider<AbTestRepository> flagrAbTestRepositoryProvider;
    public final Provider<HotelScreenInteractor> hotelScreenInteractorProvider;
    public final Provider<HotelScreenInitialData> initialDataProvider;
    public final Provider<ProfilePreferences> profilePreferencesProvider;
    /**
     * Like the rest, routerProvider is invoked once per get; whether repeated calls yield the same
     * router depends on the provider supplied.
     */
    public final Provider<HotelScreenRouter> routerProvider;
    public final Provider<RxSchedulers> rxSchedulersProvider;
    public final Provider<SearchRepository> searchRepositoryProvider;
    public final Provider<SharingInteractor> sharingInteractorProvider;
    public final Provider<SwitchFavoriteStateAuthProcessor> switchFavoriteStateAuthProcessorProvider;

    /**
     * Stores each of the twenty-two providers without calling it, so constructing the factory
     * cannot fail on a missing dependency; a null provider would only cause a NullPointerException
     * later, inside get.
     */
    public HotelScreenPresenter_Factory(Provider<HotelAnalytics> analyticsProvider, Provider<Application> applicationProvider, Provider<AppAnalytics> appAnalyticsProvider, Provider<AppAnalyticsData> appAnalyticsDataProvider, Provider<BuildInfo> buildInfoProvider, Provider<DeviceInfo> deviceInfoProvider, Provider<HotelAnalytics> hotelAnalyticsProvider, Provider<HotelAnalyticsData> hotelAnalyticsDataProvider, Provider<HotelAnalyticsInteractor> hotelAnalyticsInteractorProvider, Provider<HotelFeatureExternalNavigator> hotelFeatureExternalNavigatorProvider, Provider<HotelOffersRepository> hotelOffersRepositoryProvider, Provider<HotelScreenInteractor> hotelScreenInteractorProvider, Provider<HotelScreenInitialData> initialDataProvider, Provider<ProfilePreferences> profilePreferencesProvider, Provider<HotelScreenRouter> routerProvider, Provider<RxSchedulers> rxSchedulersProvider, Provider<SearchRepository> searchRepositoryProvider, Provider<SharingInteractor> sharingInteractorProvider, Provider<StringProvider> stringProvider, Provider<SwitchFavoriteStateAuthProcessor> switchFavoriteStateAuthProcessorProvider, Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider, Provider<AbTestRepository> flagrAbTestRepositoryProvider) {
        this.analyticsProvider = analyticsProvider;
        this.applicationProvider = applicationProvider;
        this.appAnalyticsProvider = appAnalyticsProvider;
        this.appAnalyticsDataProvider = appAnalyticsDataProvider;
        this.buildInfoProvider = buildInfoProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.hotelAnalyticsProvider = hotelAnalyticsProvider;
        this.hotelAnalyticsDataProvider = hotelAnalyticsDataProvider;
        this.hotelAnalyticsInteractorProvider = hotelAnalyticsInteractorProvider;
        this.hotelFeatureExternalNavigatorProvider = hotelFeatureExternalNavigatorProvider;
        this.hotelOffersRepositoryProvider = hotelOffersRepositoryProvider;
        this.hotelScreenInteractorProvider = hotelScreenInteractorProvider;
        // The initial data is resolved from its own provider on each get, like every other
        // dependency, so whatever that provider returns at that moment is what the presenter
        // receives.
        this.initialDataProvider = initialDataProvider;
        this.profilePreferencesProvider = profilePreferencesProvider;
        this.routerProvider = routerProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.searchRepositoryProvider = searchRepositoryProvider;
        this.sharingInteractorProvider = sharingInteractorProvider;
        this.stringProvider = stringProvider;
        this.switchFavoriteStateAuthProcessorProvider = switchFavoriteStateAuthProcessorProvider;
        this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider;
        this.flagrAbTestRepositoryProvider = flagrAbTestRepositoryProvider;
    }

    /**
     * Forwards its arguments in exactly the same order to the constructor; if a dependency is
     * added or reordered, this list, the constructor and get must change together.
     */
    public static HotelScreenPresenter_Factory create(Provider<HotelAnalytics> analyticsProvider, Provider<Application> applicationProvider, Provider<AppAnalytics> appAnalyticsProvider, Provider<AppAnalyticsData> appAnalyticsDataProvider, Provider<BuildInfo> buildInfoProvider, Provider<DeviceInfo> deviceInfoProvider, Provider<HotelAnalytics> hotelAnalyticsProvider, Provider<HotelAnalyticsData> hotelAnalyticsDataProvider, Provider<HotelAnalyticsInteractor> hotelAnalyticsInteractorProvider, Provider<HotelFeatureExternalNavigator> hotelFeatureExternalNavigatorProvider, Provider<HotelOffersRepository> hotelOffersRepositoryProvider, Provider<HotelScreenInteractor> hotelScreenInteractorProvider, Provider<HotelScreenInitialData> initialDataProvider, Provider<ProfilePreferences> profilePreferencesProvider, Provider<HotelScreenRouter> routerProvider, Provider<RxSchedulers> rxSchedulersProvider, Provider<SearchRepository> searchRepositoryProvider, Provider<SharingInteractor> sharingInteractorProvider, Provider<StringProvider> stringProvider, Provider<SwitchFavoriteStateAuthProcessor> switchFavoriteStateAuthProcessorProvider, Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider, Provider<AbTestRepository> flagrAbTestRepositoryProvider) {
        return new HotelScreenPresenter_Factory(analyticsProvider, applicationProvider, appAnalyticsProvider, appAnalyticsDataProvider, buildInfoProvider, deviceInfoProvider, hotelAnalyticsProvider, hotelAnalyticsDataProvider, hotelAnalyticsInteractorProvider, hotelFeatureExternalNavigatorProvider, hotelOffersRepositoryProvider, hotelScreenInteractorProvider, initialDataProvider, profilePreferencesProvider, routerProvider, rxSchedulersProvider, searchRepositoryProvider, sharingInteractorProvider, stringProvider, switchFavoriteStateAuthProcessorProvider, featureFlagsRepositoryProvider, flagrAbTestRepositoryProvider);
    }

    /**
     * Calls get on every provider left to right in argument order, so providers with side effects
     * run in that sequence; a new HotelScreenPresenter is built on each call, and an exception
     * from any provider aborts construction before the presenter's constructor runs.
     */
    public Object get() {
        // Example: the first argument comes from analyticsProvider and the seventh from
        // hotelAnalyticsProvider, while stringProvider, though declared fifth among the fields,
        // supplies the nineteenth argument.
        return new HotelScreenPresenter(this.analyticsProvider.get(), this.applicationProvider.get(), this.appAnalyticsProvider.get(), this.appAnalyticsDataProvider.get(), this.buildInfoProvider.get(), this.deviceInfoProvider.get(), this.hotelAnalyticsProvider.get(), this.hotelAnalyticsDataProvider.get(), this.hotelAnalyticsInteractorProvider.get(), this.hotelFeatureExternalNavigatorProvider.get(), this.hotelOffersRepositoryProvider.get(), this.hotelScreenInteractorProvider.get(), this.initialDataProvider.get(), this.profilePreferencesProvider.get(), this.routerProvider.get(), this.rxSchedulersProvider.get(), this.searchRepositoryProvider.get(), this.sharingInteractorProvider.get(), this.stringProvider.get(), this.switchFavoriteStateAuthProcessorProvider.get(), this.featureFlagsRepositoryProvider.get(), this.flagrAbTestRepositoryProvider.get());
    }
}
