/*
 * Builds the object graph for the hotel screen and for its child screens: browser, map, offers,
 * reviews, booking confirmation, sharing sheet and gallery. The Builder takes four required
 * inputs. The constructor then wraps each outside service from HotelFeatureDependencies in a small
 * Provider adapter and chains those adapters into factories. Most shared repositories,
 * interactors, the router and the main presenter are wrapped in DoubleCheck, so each is created
 * once per component on its first get(). Child components are non-static inner classes built
 * through their own builders. They read this component's provider fields, so they share its scoped
 * objects while also keeping scoped objects of their own.
 */
package com.calbelor.ui.screen.hotel.di;

import android.app.Application;

import cyvatix.common.navigation.AppRouter;
import cyvatix.common.statistics.api.StatisticsTracker;

import com.calbelor.analytics.app.AppAnalytics;
import com.calbelor.analytics.app.AppAnalyticsData;
import com.calbelor.analytics.search.SearchAnalytics;
import com.calbelor.analytics.search.SearchAnalyticsData;
import com.calbelor.api.CalbelorApi;
import com.calbelor.core.auth.processor.AuthProcessor;
import com.calbelor.core.developer.preferences.DeveloperPreferences;
import com.calbelor.core.favorites.repo.FavoritesRepository;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.hotel.HotelExternalRouter;
import com.calbelor.core.hotel.HotelScreenInitialData;
import com.calbelor.core.location.LastKnownLocationProvider;
import com.calbelor.core.location.NearestLocationsProvider;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository;
import com.calbelor.core.search.priceformatter.CurrencySignFormatter;
import com.calbelor.core.search.priceformatter.PriceFormatter;
import com.calbelor.core.search.progress.SearchProgressBarInteractor;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.hotel.HotelScreenModule;
import com.calbelor.ui.screen.hotel.HotelScreenModule_ProvideHotelOffersRepositoryFactory;
import com.calbelor.ui.screen.hotel.HotelScreenModule_ProvideHotelScreenAnalyticsDataFactory;
import com.calbelor.ui.screen.hotel.HotelScreenModule_ProvideReviewsRepositoryFactory;
import com.calbelor.ui.screen.hotel.HotelScreenRouter;
import com.calbelor.ui.screen.hotel.HotelScreenRouter_Factory;
import com.calbelor.ui.screen.hotel.analytics.HotelAnalytics;
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData;
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsInteractor;
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsInteractor_Factory;
import com.calbelor.ui.screen.hotel.analytics.HotelAnalytics_Factory;
import com.calbelor.ui.screen.hotel.browser.BrowserComponent;
import com.calbelor.ui.screen.hotel.browser.BrowserComponent_BrowserDataModule_ProvideBrowserDataFactory;
import com.calbelor.ui.screen.hotel.browser.BrowserData;
import com.calbelor.ui.screen.hotel.browser.BrowserInteractor;
import com.calbelor.ui.screen.hotel.browser.BrowserInteractor_Factory;
import com.calbelor.ui.screen.hotel.browser.BrowserPresenter;
import com.calbelor.ui.screen.hotel.browser.BrowserPresenter_Factory;
import com.calbelor.ui.screen.hotel.browser.BrowserRepository;
import com.calbelor.ui.screen.hotel.browser.BrowserRepository_Factory;
import com.calbelor.ui.screen.hotel.browser.BrowserRouter;
import com.calbelor.ui.screen.hotel.browser.BrowserRouter_Factory;
import com.calbelor.ui.screen.hotel.browser.help.BrowserHelpComponent;
import com.calbelor.ui.screen.hotel.browser.help.BrowserHelpPresenter;
import com.calbelor.ui.screen.hotel.browser.help.external.ExternalBrowserComponent;
import com.calbelor.ui.screen.hotel.browser.help.external.ExternalBrowserPresenter;
import com.calbelor.ui.screen.hotel.browser.view.appbar.AppBarInteractor;
import com.calbelor.ui.screen.hotel.browser.view.appbar.AppBarInteractor_Factory;
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmComponent;
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmInteractor;
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmPresenter;
import com.calbelor.ui.screen.hotel.di.dependencies.HotelFeatureExternalNavigator;
import com.calbelor.ui.screen.hotel.gallery.GalleryComponent;
import com.calbelor.ui.screen.hotel.gallery.GalleryComponent_GalleryDataModule_ProvideInitialDataFactory;
import com.calbelor.ui.screen.hotel.gallery.GalleryInitialData;
import com.calbelor.ui.screen.hotel.gallery.GalleryPresenter;
import com.calbelor.ui.screen.hotel.gallery.GalleryPresenter_Factory;
import com.calbelor.ui.screen.hotel.main.HotelScreenPresenter;
import com.calbelor.ui.screen.hotel.main.HotelScreenPresenter_Factory;
import com.calbelor.ui.screen.hotel.main.auth.SwitchFavoriteStateAuthProcessor;
import com.calbelor.ui.screen.hotel.main.auth.SwitchFavoriteStateAuthProcessor_Factory;
import com.calbelor.ui.screen.hotel.main.model.HotelScreenInteractor;
import com.calbelor.ui.screen.hotel.main.model.HotelScreenInteractor_Factory;
import com.calbelor.ui.screen.hotel.main.model.HotelScreenPhaseInteractor;
import com.calbelor.ui.screen.hotel.main.model.HotelScreenPhaseInteractor_Factory;
import com.calbelor.ui.screen.hotel.main.segment.amenities.hotel.HotelAmenitiesInteractor;
import com.calbelor.ui.screen.hotel.main.segment.amenities.hotel.HotelAmenitiesInteractor_Factory;
import com.calbelor.ui.screen.hotel.main.segment.amenities.room.RoomAmenitiesInteractor;
import com.calbelor.ui.screen.hotel.main.segment.amenities.room.RoomAmenitiesInteractor_Factory;
import com.calbelor.ui.screen.hotel.main.segment.appbar.HotelAppBarInteractor;
import com.calbelor.ui.screen.hotel.main.segment.appbar.HotelAppBarInteractor_Factory;
import com.calbelor.ui.screen.hotel.main.segment.bestoffer.BestOfferInteractor;
import com.calbelor.ui.screen.hotel.main.segment.bestoffer.BestOfferInteractor_Factory;
import com.calbelor.ui.screen.hotel.main.segment.favorite.FavoriteInteractor;
import com.calbelor.ui.screen.hotel.main.segment.favorite.FavoriteInteractor_Factory;
import com.calbelor.ui.screen.hotel.main.segment.hotelbanner.HotelBannerInteractor;
import com.calbelor.ui.screen.hotel.main.segment.hotelbanner.HotelBannerInteractor_Factory;
import com.calbelor.ui.screen.hotel.main.segment.hotelcard.HotelCardInteractor;
import com.calbelor.ui.screen.hotel.main.segment.hotelcard.HotelCardInteractor_Factory;
import com.calbelor.ui.screen.hotel.main.segment.hotelinfo.HotelInfoInteractor;
import com.calbelor.ui.screen.hotel.main.segment.hotelinfo.HotelInfoInteractor_Factory;
import com.calbelor.ui.screen.hotel.main.segment.location.HotelLocationInteractor;
import com.calbelor.ui.screen.hotel.main.segment.location.HotelLocationInteractor_Factory;
import com.calbelor.ui.screen.hotel.main.segment.ratings.RatingsInteractor;
import com.calbelor.ui.screen.hotel.main.segment.ratings.RatingsInteractor_Factory;
import com.calbelor.ui.screen.hotel.main.segment.reviews.ReviewsInteractor;
import com.calbelor.ui.screen.hotel.main.segment.reviews.ReviewsInteractor_Factory;
import com.calbelor.ui.screen.hotel.main.segment.suggestions.SuggestionsInteractor;
import com.calbelor.ui.screen.hotel.main.segment.suggestions.SuggestionsInteractor_Factory;
import com.calbelor.ui.screen.hotel.main.sharing.SharingDelegate;
import com.calbelor.ui.screen.hotel.main.sharing.SharingDelegate_Factory;
import com.calbelor.ui.screen.hotel.main.sharing.SharingInteractor;
import com.calbelor.ui.screen.hotel.main.sharing.SharingInteractor_Factory;
import com.calbelor.ui.screen.hotel.map.HotelMapComponent;
import com.calbelor.ui.screen.hotel.map.HotelMapComponent_InitialDataModule_InitialDataFactory;
import com.calbelor.ui.screen.hotel.map.HotelMapInteractor;
import com.calbelor.ui.screen.hotel.map.HotelMapInteractor_Factory;
import com.calbelor.ui.screen.hotel.map.HotelMapModule;
import com.calbelor.ui.screen.hotel.map.HotelMapModule_ProvidePoiZoneSelectorInteractorFactory;
import com.calbelor.ui.screen.hotel.map.HotelMapPresenter;
import com.calbelor.ui.screen.hotel.map.HotelMapPresenter_Factory;
import com.calbelor.ui.screen.hotel.map.poi.PoiScoresComponent;
import com.calbelor.ui.screen.hotel.map.poi.PoiScoresInteractor;
import com.calbelor.ui.screen.hotel.map.poi.PoiScoresInteractor_Factory;
import com.calbelor.ui.screen.hotel.map.poi.PoiScoresPresenter;
import com.calbelor.ui.screen.hotel.offers.OffersComponent;
import com.calbelor.ui.screen.hotel.offers.OffersComponent_OffersConfirmModule_ProvideBookingConfirmDataFactory;
import com.calbelor.ui.screen.hotel.offers.OffersConfirmInitialData;
import com.calbelor.ui.screen.hotel.offers.OffersInteractor;
import com.calbelor.ui.screen.hotel.offers.OffersInteractor_Factory;
import com.calbelor.ui.screen.hotel.offers.OffersPresenter;
import com.calbelor.ui.screen.hotel.offers.OffersPresenter_Factory;
import com.calbelor.ui.screen.hotel.offers.filters.OffersFilterComponent;
import com.calbelor.ui.screen.hotel.offers.filters.OffersFilterInteractor;
import com.calbelor.ui.screen.hotel.offers.filters.OffersFilterInteractor_Factory;
import com.calbelor.ui.screen.hotel.offers.filters.OffersFilterPresenter;
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository;
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository_Factory;
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository;
import com.calbelor.ui.screen.hotel.repo.HotelRatingsRepository;
import com.calbelor.ui.screen.hotel.repo.HotelRatingsRepository_Factory;
import com.calbelor.ui.screen.hotel.repo.HotelReviewsRepository;
import com.calbelor.ui.screen.hotel.repo.HotelSuggestionsRepository;
import com.calbelor.ui.screen.hotel.repo.HotelSuggestionsRepository_Factory;
import com.calbelor.ui.screen.hotel.reviews.ReviewsComponent;
import com.calbelor.ui.screen.hotel.reviews.ReviewsComponent_ReviewsDataModule_ProvideInitialDataFactory;
import com.calbelor.ui.screen.hotel.reviews.ReviewsInitialData;
import com.calbelor.ui.screen.hotel.reviews.ReviewsPresenter;
import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsComponent;
import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsInteractor;
import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsInteractor_Factory;
import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsPresenter;
import com.calbelor.ui.screen.hotel.reviews.gateselector.ReviewGateSelectorComponent;
import com.calbelor.ui.screen.hotel.reviews.gateselector.ReviewGateSelectorPresenter;
import com.calbelor.ui.screen.hotel.reviews.summarized.SummarizedReviewsComponent;
import com.calbelor.ui.screen.hotel.reviews.summarized.SummarizedReviewsPresenter;
import com.calbelor.ui.screen.hotel.sharing.SharingIntents;
import com.calbelor.ui.screen.hotel.sharing.SharingRepository;
import com.calbelor.ui.screen.hotel.sharing.SharingRepository_Factory;
import com.calbelor.ui.screen.hotel.sharing.custom.SharingBottomSheetComponent;
import com.calbelor.ui.screen.hotel.sharing.custom.SharingBottomSheetComponent_SharingIntentsModule_ProvideIntentsFactory;
import com.calbelor.ui.screen.hotel.sharing.custom.SharingBottomSheetPresenter;
import com.calbelor.ui.screen.hotel.sharing.custom.SharingBottomSheetPresenter_Factory;
import com.calbelor.ui.screen.map.UserLocationInteractor;
import com.calbelor.ui.screen.map.UserLocationInteractor_Factory;
import com.calbelor.ui.screen.map.poizone.selector.PoiZoneSelectorInteractor;
import com.calbelor.utils.DistanceFormatter;
import com.ixdelia.core.featureflags.FeatureFlagsRepository;
import com.ixdelia.core.location.LocationProvider;
import com.ixdelia.core.shortener.UrlShortener;
import com.ixdelia.permissions.MrButler;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.ColorProvider;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.resources.ValueProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.abtests.AbTestRepository;

/**
 * Each instance is one graph for one set of builder inputs. Every DoubleCheck provider caches per
 * instance, so two components built for the same hotel share only what HotelFeatureDependencies
 * itself hands back.
 */
public final class DaggerHotelComponent implements HotelComponent {
    /**
     * Provider fields are assigned once in the constructor. Later constructor steps and the inner
     * child components then read them. A field read before its assignment would still be null,
     * which is why the constructor's order of assignments matters.
     */
    public Provider<AppAnalytics> appAnalyticsProvider;
    public Provider<AppAnalyticsData> appAnalyticsDataProvider;
    public Provider<AppRouter> appRouterProvider;
    public Provider<Application> applicationProvider;
    public Provider<AuthProcessor> authProcessorProvider;
    public Provider<BestOfferInteractor> bestOfferInteractorProvider;
    public Provider<BuildInfo> buildInfoProvider;
    public Provider<CurrencySignFormatter> currencySignFormatterProvider;
    public Provider<DeveloperPreferences> developerPreferencesProvider;
    public Provider<DeviceInfo> deviceInfoProvider;
    public Provider<DistanceFormatter> distanceFormatterProvider;
    public Provider<FavoritesRepository> favoritesRepositoryProvider;
    public Provider<FavoriteInteractor> favoriteInteractorProvider;
    public Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider;
    public Provider<AbTestRepository> flagrAbTestRepositoryProvider;
    public Provider<FiltersRepository> filtersRepositoryProvider;
    public Provider<CalbelorApi> calbelorApiProvider;
    public Provider<HotelAmenitiesInteractor> hotelAmenitiesInteractorProvider;
    public Provider<HotelAnalytics> hotelAnalyticsProvider;
    /**
     * Scoped by DoubleCheck in the constructor. It holds the single HotelAnalyticsData made by
     * HotelScreenModule, which analytics objects, the router, interactors and child presenters all
     * receive.
     */
    public Provider<HotelAnalyticsData> provideHotelScreenAnalyticsDataProvider;
    public Provider<HotelAnalyticsInteractor> hotelAnalyticsInteractorProvider;
    public Provider<HotelAppBarInteractor> hotelAppBarInteractorProvider;
    public Provider<HotelBannerInteractor> hotelBannerInteractorProvider;
    public Provider<HotelCardInteractor> hotelCardInteractorProvider;
    /**
     * Wraps this component itself and is handed only to the HotelScreenRouter factory.
     */
    public Provider<HotelComponent> hotelComponentProvider;
    public Provider<HotelFeatureExternalNavigator> externalNavigatorProvider;
    public Provider<HotelInfoInteractor> hotelInfoInteractorProvider;
    public Provider<HotelInfoRepository> hotelInfoRepositoryProvider;
    public Provider<HotelLocationInteractor> hotelLocationInteractorProvider;
    public Provider<HotelOffersRepository> provideHotelOffersRepositoryProvider;
    public Provider<HotelRatingsRepository> hotelRatingsRepositoryProvider;
    public Provider<HotelReviewsRepository> provideReviewsRepositoryProvider;
    /**
     * Wraps the builder's initialData. The map child component declares a field with the same name
     * for its own data, so it refers to this one through DaggerHotelComponent.this.
     */
    public Provider<HotelScreenInitialData> initialDataProvider;
    public Provider<HotelScreenInteractor> hotelScreenInteractorProvider;
    public Provider<HotelScreenPhaseInteractor> hotelScreenPhaseInteractorProvider;
    public Provider<HotelScreenPresenter> hotelScreenPresenterProvider;
    public Provider<HotelScreenRouter> hotelScreenRouterProvider;
    public Provider<HlRemoteConfigRepository> remoteConfigRepositoryProvider;
    public Provider<ColorProvider> colorProvider;
    public Provider<HotelExternalRouter> externalRouterProvider;
    public Provider<HotelSuggestionsRepository> hotelSuggestionsRepositoryProvider;
    public Provider<LastKnownLocationProvider> lastKnownLocationProvider;
    public Provider<MrButler> mrButlerProvider;
    public Provider<NearestLocationsProvider> nearestLocationsProvider;
    public Provider<OffersInteractor> offersInteractorProvider;
    public Provider<OffersFilterInteractor> offersFilterInteractorProvider;
    public Provider<PriceFormatter> priceFormatterProvider;
    public Provider<ProfilePreferences> profilePreferencesProvider;
    public Provider<RatingsInteractor> ratingsInteractorProvider;
    public Provider<ReviewsInteractor> reviewsInteractorProvider;
    public Provider<RoomAmenitiesInteractor> roomAmenitiesInteractorProvider;
    public Provider<RxSchedulers> rxSchedulersProvider;
    public Provider<SearchAnalytics> searchAnalyticsProvider;
    public Provider<SearchAnalyticsData> searchAnalyticsDataProvider;
    public Provider<SearchProgressBarInteractor> searchProgressBarInteractorProvider;
    public Provider<SearchRepository> searchRepositoryProvider;
    public Provider<SharingDelegate> sharingDelegateProvider;
    public Provider<SharingInteractor> sharingInteractorProvider;
    public Provider<SharingRepository> sharingRepositoryProvider;
    public Provider<StatisticsTracker> statisticsTrackerProvider;
    public Provider<StringProvider> stringProvider;
    public Provider<SuggestionsInteractor> suggestionsInteractorProvider;
    /**
     * Supplies the String from HotelFeatureDependencies.token(), and only
     * SharingRepository_Factory receives it.
     */
    public Provider<String> tokenProvider;
    public Provider<SwitchFavoriteStateAuthProcessor> switchFavoriteStateAuthProcessorProvider;
    public Provider<UrlShortener> urlShortenerProvider;
    public Provider<ValueProvider> valueProvider;
    public Provider<LocationProvider> locationProvider;

    /**
     * Kept for code that calls dependency getters directly rather than through providers, such as
     * hotelScreenAnalytics() and several child presenters built by hand.
     */
    public final HotelFeatureDependencies hotelFeatureDependencies;
    /**
     * The same object that initialDataProvider returns, and it is returned unchanged by
     * initialData().
     */
    public final HotelScreenInitialData initialData;

    /**
     * The Builder constructor is private, so outside this class this method is the way to obtain
     * one.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * HotelFragment sets all four parts; build() rejects a missing one.
     */
    public static final class Builder {
        /**
         * Each field stays null until its setter runs, and build() checks all four before
         * constructing anything.
         */
        private HotelScreenModule hotelScreenModule;
        private HotelFeatureDependencies hotelFeatureDependencies;
        private HotelScreenInitialData initialData;
        private HotelExternalRouter externalRouter;

        private Builder() {
        }

        /**
         * Rejects null at once with NullPointerException. Calling the setter again replaces the
         * earlier module.
         */
        public Builder hotelScreenModule(HotelScreenModule hotelScreenModule) {
            this.hotelScreenModule = Preconditions.checkNotNull(hotelScreenModule);
            return this;
        }

        /**
         * Source of every outside service the graph uses. Each adapter class at the end of this
         * file calls one of its getters on every get().
         */
        public Builder hotelFeatureDependencies(HotelFeatureDependencies hotelFeatureDependencies) {
            this.hotelFeatureDependencies = Preconditions.checkNotNull(hotelFeatureDependencies);
            return this;
        }

        /**
         * Stored both in the component field and inside an InstanceFactory, so initialData() and
         * every factory given initialDataProvider see one object.
         */
        public Builder initialData(HotelScreenInitialData initialData) {
            this.initialData = Preconditions.checkNotNull(initialData);
            return this;
        }

        /**
         * Wrapped by InstanceFactory and passed to the HotelScreenRouter factory. The component
         * keeps no direct field for it.
         */
        public Builder externalRouter(HotelExternalRouter externalRouter) {
            this.externalRouter = Preconditions.checkNotNull(externalRouter);
            return this;
        }

        /**
         * Checks run in a fixed order and throw IllegalStateException naming the first missing
         * type. For example, with only the module and dependencies set, it fails on
         * HotelScreenInitialData and never reaches the router check.
         */
        public HotelComponent build() {
            Preconditions.checkBuilderRequirement(hotelScreenModule, HotelScreenModule.class);
            Preconditions.checkBuilderRequirement(hotelFeatureDependencies, HotelFeatureDependencies.class);
            Preconditions.checkBuilderRequirement(initialData, HotelScreenInitialData.class);
            Preconditions.checkBuilderRequirement(externalRouter, HotelExternalRouter.class);
            // Creates a new component on every call, so two build() calls give two graphs whose
            // scoped objects are separate.
            return new DaggerHotelComponent(hotelScreenModule, hotelFeatureDependencies, initialData, externalRouter);
        }
    }

    /**
     * Assigns providers in dependency order. Each factory create call receives the current values
     * of the fields it is given. If a provider were assigned after a create call that lists it,
     * that factory would receive null instead of a provider.
     */
    public DaggerHotelComponent(
            HotelScreenModule hotelScreenModule,
            HotelFeatureDependencies hotelFeatureDependencies,
            HotelScreenInitialData initialData,
            HotelExternalRouter externalRouter
    ) {
        // The two plain fields are set first because hotelScreenAnalytics() and the hand-built
        // child presenters read them directly.
        this.initialData = initialData;
        this.hotelFeatureDependencies = hotelFeatureDependencies;
        // Module-provided and scoped. HotelAnalytics, the router, the analytics interactor, the
        // sharing pieces and child presenters therefore all share one analytics data object.
        this.provideHotelScreenAnalyticsDataProvider = DoubleCheck.provider(HotelScreenModule_ProvideHotelScreenAnalyticsDataFactory.create(hotelScreenModule));
        // Adapter providers do not cache. Each get() calls the matching HotelFeatureDependencies
        // getter again and throws NullPointerException if it returns null.
        this.appAnalyticsDataProvider = new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_appAnalyticsData(hotelFeatureDependencies);
        this.searchAnalyticsDataProvider = new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_searchAnalyticsData(hotelFeatureDependencies);
        this.searchAnalyticsProvider = new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_searchAnalytics(hotelFeatureDependencies);
        this.statisticsTrackerProvider = new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_statisticsTracker(hotelFeatureDependencies);
        // Not wrapped in DoubleCheck. Each consumer's get() builds its own HotelAnalytics over the
        // shared analytics data and the four dependency values, so the router, favorite
        // interactor, presenters and child components each hold a separate instance.
        this.hotelAnalyticsProvider = HotelAnalytics_Factory.create(provideHotelScreenAnalyticsDataProvider, appAnalyticsDataProvider, searchAnalyticsDataProvider, searchAnalyticsProvider, statisticsTrackerProvider);
        this.appRouterProvider = new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_appRouter(hotelFeatureDependencies);
        this.externalNavigatorProvider = new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_externalNavigator(hotelFeatureDependencies);
        // InstanceFactory returns the same wrapped object on every get() and needs no dependency
        // lookups.
        this.externalRouterProvider = InstanceFactory.create(externalRouter);
        // Only the router factory below receives this provider. That factory sits behind
        // DoubleCheck and nothing calls get() during construction, so the router is never built
        // while this constructor is still running.
        this.hotelComponentProvider = InstanceFactory.create(this);
        this.initialDataProvider = InstanceFactory.create(initialData);
        this.favoritesRepositoryProvider = new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_favoritesRepository(hotelFeatureDependencies);
        this.filtersRepositoryProvider = new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_filtersRepository(hotelFeatureDependencies);
        this.rxSchedulersProvider = new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_rxSchedulers(hotelFeatureDependencies);
        this.searchRepositoryProvider = new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_searchRepository(hotelFeatureDependencies);
        // Scoped offers repository built by HotelScreenModule from initial data, favorites,
        // filters, schedulers and search. Nearly every interactor, the router, presenters and
        // several child components take it, so all of them hold the same instance.
        this.provideHotelOffersRepositoryProvider = DoubleCheck.provider(HotelScreenModule_ProvideHotelOffersRepositoryFactory.create(hotelScreenModule, initialDataProvider, favoritesRepositoryProvider, filtersRepositoryProvider, rxSchedulersProvider, searchRepositoryProvider));
        this.profilePreferencesProvider = new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_profilePreferences(hotelFeatureDependencies);
        this.stringProvider = new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_stringProvider(hotelFeatureDependencies);
        // Scoped router with ten inputs. The main presenter, sharing delegate, browser presenter,
        // and the map, reviews, offers, booking confirmation and sharing sheet children all
        // navigate through this one HotelScreenRouter.
        this.hotelScreenRouterProvider = DoubleCheck.provider(HotelScreenRouter_Factory.create(hotelAnalyticsProvider, provideHotelScreenAnalyticsDataProvider, appRouterProvider, externalNavigatorProvider, externalRouterProvider, hotelComponentProvider, provideHotelOffersRepositoryProvider, profilePreferencesProvider, rxSchedulersProvider, stringProvider));
        this.applicationProvider = new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_application(hotelFeatureDependencies);
        this.appAnalyticsProvider = new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_appAnalytics(hotelFeatureDependencies);
        this.buildInfoProvider = new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_buildInfo(hotelFeatureDependencies);
        this.deviceInfoProvider = new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_deviceInfo(hotelFeatureDependencies);
        this.calbelorApiProvider = new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_calbelorApi(hotelFeatureDependencies);
        this.remoteConfigRepositoryProvider = new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_remoteConfigRepository(hotelFeatureDependencies);
        // Needs the offers repository, so it must follow that assignment. It is scoped and read by
        // most segment interactors, the ratings repository, and the gallery and map children.
        this.hotelInfoRepositoryProvider = DoubleCheck.provider(HotelInfoRepository_Factory.create(provideHotelOffersRepositoryProvider, searchRepositoryProvider, calbelorApiProvider, rxSchedulersProvider, remoteConfigRepositoryProvider));
        // Scoped analytics interactor with ten inputs. Besides the main presenter, the browser
        // interactor and the offers presenter also receive it, so they share its instance.
        this.hotelAnalyticsInteractorProvider = DoubleCheck.provider(HotelAnalyticsInteractor_Factory.create(initialDataProvider, provideHotelScreenAnalyticsDataProvider, favoritesRepositoryProvider, filtersRepositoryProvider, hotelInfoRepositoryProvider, provideHotelOffersRepositoryProvider, remoteConfigRepositoryProvider, rxSchedulersProvider, searchAnalyticsDataProvider, searchRepositoryProvider));
        this.currencySignFormatterProvider = new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_currencySignFormatter(hotelFeatureDependencies);
        this.developerPreferencesProvider = new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_developerPreferences(hotelFeatureDependencies);
        this.priceFormatterProvider = new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_priceFormatter(hotelFeatureDependencies);
        this.searchProgressBarInteractorProvider = new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_searchProgressBarInteractor(hotelFeatureDependencies);
        this.featureFlagsRepositoryProvider = new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_featureFlagsRepository(hotelFeatureDependencies);
        this.flagrAbTestRepositoryProvider = new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_flagrAbTestRepository(hotelFeatureDependencies);
        // Scoped, with fifteen inputs, among them the feature flags and A/B test repositories that
        // must already be assigned just above.
        this.bestOfferInteractorProvider = DoubleCheck.provider(BestOfferInteractor_Factory.create(initialDataProvider, currencySignFormatterProvider, developerPreferencesProvider, deviceInfoProvider, filtersRepositoryProvider, hotelInfoRepositoryProvider, provideHotelOffersRepositoryProvider, priceFormatterProvider, profilePreferencesProvider, rxSchedulersProvider, searchProgressBarInteractorProvider, searchRepositoryProvider, stringProvider, featureFlagsRepositoryProvider, flagrAbTestRepositoryProvider));
        // Unscoped, so every get() builds a new FavoriteInteractor. The scoped
        // HotelScreenInteractor factory is its only consumer here.
        this.favoriteInteractorProvider = FavoriteInteractor_Factory.create(initialDataProvider, hotelInfoRepositoryProvider, favoritesRepositoryProvider, provideHotelOffersRepositoryProvider, appAnalyticsDataProvider, hotelAnalyticsProvider, rxSchedulersProvider);
        // Each amenity, banner, phase and ratings interactor takes the shared hotel info
        // repository and is scoped to this component.
        this.hotelAmenitiesInteractorProvider = DoubleCheck.provider(HotelAmenitiesInteractor_Factory.create(hotelInfoRepositoryProvider));
        this.hotelAppBarInteractorProvider = DoubleCheck.provider(HotelAppBarInteractor_Factory.create(initialDataProvider, favoritesRepositoryProvider, provideHotelOffersRepositoryProvider, rxSchedulersProvider));
        this.hotelBannerInteractorProvider = DoubleCheck.provider(HotelBannerInteractor_Factory.create(hotelInfoRepositoryProvider, remoteConfigRepositoryProvider));
        // Unscoped like the favorite interactor. Only HotelScreenInteractor's factory takes it.
        this.hotelCardInteractorProvider = HotelCardInteractor_Factory.create(initialDataProvider, deviceInfoProvider, filtersRepositoryProvider, provideHotelOffersRepositoryProvider, profilePreferencesProvider, hotelInfoRepositoryProvider);
        this.colorProvider = new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_colorProvider(hotelFeatureDependencies);
        // Needs the color provider adapter assigned on the previous step, which is why that
        // adapter is created here rather than with the others.
        this.hotelInfoInteractorProvider = DoubleCheck.provider(HotelInfoInteractor_Factory.create(colorProvider, currencySignFormatterProvider, provideHotelOffersRepositoryProvider, hotelInfoRepositoryProvider, profilePreferencesProvider, stringProvider));
        this.distanceFormatterProvider = new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_distanceFormatter(hotelFeatureDependencies);
        this.lastKnownLocationProvider = new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_lastKnownLocationProvider(hotelFeatureDependencies);
        this.nearestLocationsProvider = new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_nearestLocationsProvider(hotelFeatureDependencies);
        // Scoped. BookingConfirmComponentImpl also reads it directly, so booking confirmation
        // reuses the location interactor the main screen built.
        this.hotelLocationInteractorProvider = DoubleCheck.provider(HotelLocationInteractor_Factory.create(distanceFormatterProvider, filtersRepositoryProvider, provideHotelOffersRepositoryProvider, hotelInfoRepositoryProvider, initialDataProvider, lastKnownLocationProvider, nearestLocationsProvider, profilePreferencesProvider, stringProvider));
        // Scoped and derived from the hotel info repository. The reviews interactor and every
        // reviews child presenter share this single instance.
        this.hotelRatingsRepositoryProvider = DoubleCheck.provider(HotelRatingsRepository_Factory.create(hotelInfoRepositoryProvider));
        this.valueProvider = new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_valueProvider(hotelFeatureDependencies);
        // Scoped reviews repository made by the module. valueProvider is assigned on the step just
        // before because this factory needs it.
        this.provideReviewsRepositoryProvider = DoubleCheck.provider(HotelScreenModule_ProvideReviewsRepositoryFactory.create(hotelScreenModule, initialDataProvider, calbelorApiProvider, deviceInfoProvider, searchRepositoryProvider, valueProvider));
        this.hotelScreenPhaseInteractorProvider = DoubleCheck.provider(HotelScreenPhaseInteractor_Factory.create(hotelInfoRepositoryProvider));
        this.ratingsInteractorProvider = DoubleCheck.provider(RatingsInteractor_Factory.create(hotelInfoRepositoryProvider));
        this.reviewsInteractorProvider = DoubleCheck.provider(ReviewsInteractor_Factory.create(hotelRatingsRepositoryProvider, provideReviewsRepositoryProvider));
        this.roomAmenitiesInteractorProvider = DoubleCheck.provider(RoomAmenitiesInteractor_Factory.create(hotelInfoRepositoryProvider));
        // Scoped suggestions repository, consumed by the unscoped suggestions interactor on the
        // next step.
        this.hotelSuggestionsRepositoryProvider = DoubleCheck.provider(HotelSuggestionsRepository_Factory.create(initialDataProvider, searchRepositoryProvider, provideHotelOffersRepositoryProvider, calbelorApiProvider));
        this.suggestionsInteractorProvider = SuggestionsInteractor_Factory.create(buildInfoProvider, favoritesRepositoryProvider, filtersRepositoryProvider, provideHotelOffersRepositoryProvider, profilePreferencesProvider, hotelSuggestionsRepositoryProvider);
        // Scoped aggregate over seventeen providers, namely the segment interactors and
        // repositories above. It must come after all of them, and the auth processor below depends
        // on it.
        this.hotelScreenInteractorProvider = DoubleCheck.provider(HotelScreenInteractor_Factory.create(bestOfferInteractorProvider, favoriteInteractorProvider, hotelAmenitiesInteractorProvider, hotelAppBarInteractorProvider, hotelBannerInteractorProvider, hotelCardInteractorProvider, provideHotelOffersRepositoryProvider, hotelInfoInteractorProvider, hotelInfoRepositoryProvider, hotelLocationInteractorProvider, hotelRatingsRepositoryProvider, provideReviewsRepositoryProvider, hotelScreenPhaseInteractorProvider, ratingsInteractorProvider, reviewsInteractorProvider, roomAmenitiesInteractorProvider, suggestionsInteractorProvider));
        this.tokenProvider = new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_token(hotelFeatureDependencies);
        this.urlShortenerProvider = new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_urlShortener(hotelFeatureDependencies);
        // Unscoped. It combines the token, build info, URL shortener and schedulers, and only the
        // scoped SharingInteractor takes it.
        this.sharingRepositoryProvider = SharingRepository_Factory.create(tokenProvider, buildInfoProvider, urlShortenerProvider, rxSchedulersProvider);
        this.sharingInteractorProvider = DoubleCheck.provider(SharingInteractor_Factory.create(provideHotelScreenAnalyticsDataProvider, provideHotelOffersRepositoryProvider, hotelInfoRepositoryProvider, deviceInfoProvider, priceFormatterProvider, sharingRepositoryProvider));
        this.authProcessorProvider = new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_authProcessor(hotelFeatureDependencies);
        // Unscoped. It wraps the auth processor adapter and the scoped HotelScreenInteractor, and
        // the presenter factory on the next step is its only consumer.
        this.switchFavoriteStateAuthProcessorProvider = SwitchFavoriteStateAuthProcessor_Factory.create(authProcessorProvider, hotelScreenInteractorProvider);
        // Scoped main presenter with twenty-two inputs. hotelAnalyticsProvider fills two argument
        // positions, and because it is unscoped, those positions receive two separate
        // HotelAnalytics objects.
        this.hotelScreenPresenterProvider = DoubleCheck.provider(HotelScreenPresenter_Factory.create(hotelAnalyticsProvider, applicationProvider, appAnalyticsProvider, appAnalyticsDataProvider, buildInfoProvider, deviceInfoProvider, hotelAnalyticsProvider, provideHotelScreenAnalyticsDataProvider, hotelAnalyticsInteractorProvider, externalNavigatorProvider, provideHotelOffersRepositoryProvider, hotelScreenInteractorProvider, initialDataProvider, profilePreferencesProvider, hotelScreenRouterProvider, rxSchedulersProvider, searchRepositoryProvider, sharingInteractorProvider, stringProvider, switchFavoriteStateAuthProcessorProvider, featureFlagsRepositoryProvider, flagrAbTestRepositoryProvider));
        // Scoped. sharingDelegate() here and in the browser child both return this one instance.
        this.sharingDelegateProvider = DoubleCheck.provider(SharingDelegate_Factory.create(rxSchedulersProvider, buildInfoProvider, hotelAnalyticsProvider, provideHotelScreenAnalyticsDataProvider, hotelScreenRouterProvider));
        // Scoped at hotel level, not inside OffersComponentImpl. Every offers child built from
        // this component, and the offers filter interactor, reuse one OffersInteractor.
        this.offersInteractorProvider = DoubleCheck.provider(OffersInteractor_Factory.create(developerPreferencesProvider, deviceInfoProvider, filtersRepositoryProvider, provideHotelScreenAnalyticsDataProvider, provideHotelOffersRepositoryProvider, hotelInfoRepositoryProvider, initialDataProvider, priceFormatterProvider, profilePreferencesProvider, rxSchedulersProvider, searchRepositoryProvider, stringProvider));
        // Takes offersInteractorProvider, so it must follow it. Being hotel-scoped, it survives
        // across offers child builds.
        this.offersFilterInteractorProvider = DoubleCheck.provider(OffersFilterInteractor_Factory.create(filtersRepositoryProvider, offersInteractorProvider, hotelAnalyticsProvider, provideHotelScreenAnalyticsDataProvider, provideHotelOffersRepositoryProvider, rxSchedulersProvider, initialDataProvider, stringProvider));
        // These two adapters are consumed only by the map child's UserLocationInteractor factory,
        // so nothing in this constructor needs them earlier.
        this.mrButlerProvider = new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_mrButler(hotelFeatureDependencies);
        this.locationProvider = new com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_locationProvider(hotelFeatureDependencies);
    }

    /**
     * Returns the scoped instance the rest of the graph already holds, creating it on the first
     * call.
     */
    @Override
    public HotelOffersRepository hotelOffersRepository() {
        return provideHotelOffersRepositoryProvider.get();
    }

    public HotelAnalytics hotelScreenAnalytics() {
        return new HotelAnalytics(provideHotelScreenAnalyticsDataProvider.get(), Objects.requireNonNull(hotelFeatureDependencies.appAnalyticsData(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(hotelFeatureDependencies.searchAnalyticsData(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(hotelFeatureDependencies.searchAnalytics(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(hotelFeatureDependencies.statisticsTracker(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Same router instance every child component receives.
     */
    @Override
    public HotelScreenRouter hotelScreenRouter() {
        return hotelScreenRouterProvider.get();
    }

    /**
     * Returns the stored field directly, not through initialDataProvider.
     */
    @Override
    public HotelScreenInitialData initialData() {
        return initialData;
    }

    /**
     * Repeated calls on one component return the same presenter. A new component gives a new
     * presenter.
     */
    @Override
    public HotelScreenPresenter hotelPresenter() {
        return hotelScreenPresenterProvider.get();
    }

    /**
     * Each call returns a new builder, and each child built from it gets its own scoped browser
     * objects.
     */
    @Override
    public BrowserComponent.Builder browserComponentBuilder() {
        return new BrowserComponentBuilder();
    }

    /**
     * New builder per call, and each map child gets its own interactors and presenter.
     */
    @Override
    public HotelMapComponent.Builder mapComponentBuilder() {
        return new HotelMapComponentBuilder();
    }

    /**
     * New builder per call. Offers presenters differ per child, while the offers and filter
     * interactors stay shared at hotel level.
     */
    @Override
    public OffersComponent.Builder offersComponentBuilder() {
        return new OffersComponentBuilder();
    }

    /**
     * New builder per call. Each reviews child has its own detailed reviews interactor.
     */
    @Override
    public ReviewsComponent.Builder reviewsComponentBuilder() {
        return new ReviewsComponentBuilder();
    }

    /**
     * Scoped delegate, also returned from the browser child.
     */
    @Override
    public SharingDelegate sharingDelegate() {
        return sharingDelegateProvider.get();
    }

    /**
     * New builder per call. The booking confirmation child creates fresh presenters on demand.
     */
    @Override
    public BookingConfirmComponent.Builder bookingConfirmComponentBuilder() {
        return new BookingConfirmComponentBuilder();
    }

    /**
     * New builder per call. Each sharing sheet child has its own scoped presenter.
     */
    @Override
    public SharingBottomSheetComponent.Builder sharingBottomSheetComponentBuilder() {
        return new SharingBottomSheetComponentBuilder();
    }

    /**
     * New builder per call. Each gallery child has its own scoped presenter.
     */
    @Override
    public GalleryComponent.Builder galleryComponentBuilder() {
        return new GalleryComponentBuilder();
    }

    /**
     * Non-static, so every component it builds reads this hotel component's provider fields.
     */
    public final class BrowserComponentBuilder implements BrowserComponent.Builder {
        public BrowserComponent.BrowserDataModule browserDataModule;

        @Override
        public BrowserComponentBuilder browserDataModule(BrowserComponent.BrowserDataModule module) {
            // Rejects null immediately. The module is the single required input.
            this.browserDataModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public BrowserComponent build() {
            // Throws IllegalStateException if browserDataModule was never set.
            Preconditions.checkBuilderRequirement(browserDataModule, BrowserComponent.BrowserDataModule.class);
            return new BrowserComponentImpl(browserDataModule);
        }
    }

    /**
     * Holds browser-level scoped objects (repository, interactor, presenter, router) per instance,
     * combined with hotel-level providers from the enclosing component.
     */
    public final class BrowserComponentImpl implements BrowserComponent {
        public Provider<AppBarInteractor> appBarInteractorProvider;
        public Provider<BrowserInteractor> browserInteractorProvider;
        public Provider<BrowserPresenter> browserPresenterProvider;
        public Provider<BrowserRepository> browserRepositoryProvider;
        public Provider<BrowserRouter> browserRouterProvider;
        public Provider<BrowserData> provideBrowserDataProvider;
        /**
         * Field initializers run before the constructor body, so this provider already exists when
         * the presenter and router factories receive it.
         */
        public Provider<BrowserComponent> browserComponentProvider = InstanceFactory.create(this);

        public BrowserComponentImpl(BrowserComponent.BrowserDataModule browserDataModule) {
            // Unscoped, so each get() asks the module's factory again for BrowserData.
            this.provideBrowserDataProvider = BrowserComponent_BrowserDataModule_ProvideBrowserDataFactory.create(browserDataModule);
            // Scoped per browser child. It mixes the hotel-level API, initial data and search
            // repository with this child's browser data.
            this.browserRepositoryProvider = DoubleCheck.provider(BrowserRepository_Factory.create(calbelorApiProvider, initialDataProvider, provideBrowserDataProvider, searchRepositoryProvider));
            // Unscoped, and only the browser interactor factory on the next step takes it.
            this.appBarInteractorProvider = AppBarInteractor_Factory.create(provideBrowserDataProvider);
            // Scoped. It reuses the hotel-level analytics interactor and analytics data, so
            // browser events share state with the main screen.
            this.browserInteractorProvider = DoubleCheck.provider(BrowserInteractor_Factory.create(browserRepositoryProvider, rxSchedulersProvider, searchRepositoryProvider, hotelAnalyticsProvider, provideHotelScreenAnalyticsDataProvider, hotelAnalyticsInteractorProvider, appBarInteractorProvider, provideBrowserDataProvider));
            // Receives this component through browserComponentProvider, plus the hotel-level
            // router and sharing interactor.
            this.browserPresenterProvider = DoubleCheck.provider(BrowserPresenter_Factory.create(browserComponentProvider, appRouterProvider, buildInfoProvider, provideBrowserDataProvider, browserInteractorProvider, hotelAnalyticsProvider, provideHotelScreenAnalyticsDataProvider, hotelScreenRouterProvider, rxSchedulersProvider, sharingInteractorProvider, stringProvider));
            // Scoped browser router that shares the app router with the hotel component.
            this.browserRouterProvider = DoubleCheck.provider(BrowserRouter_Factory.create(browserComponentProvider, appRouterProvider));
        }

        @Override
        public BrowserPresenter presenter() {
            // Same presenter for repeated calls on one browser child.
            return browserPresenterProvider.get();
        }

        @Override
        public BrowserRouter router() {
            // Same router for repeated calls. The help and external-browser children also receive
            // it.
            return browserRouterProvider.get();
        }

        @Override
        public BrowserHelpComponent browserHelpComponent() {
            // Returns a new, stateless child on each call.
            return new BrowserHelpComponentImpl();
        }

        @Override
        public ExternalBrowserComponent externalBrowserComponent() {
            // Returns a new, stateless child on each call.
            return new ExternalBrowserComponentImpl();
        }

        @Override
        public SharingDelegate sharingDelegate() {
            // Delegates to the hotel-level scoped delegate rather than creating one for the
            // browser.
            return DaggerHotelComponent.this.sharingDelegateProvider.get();
        }

        /**
         * Holds no state of its own. Everything comes from the enclosing browser and hotel
         * components.
         */
        public final class ExternalBrowserComponentImpl implements ExternalBrowserComponent {
            public ExternalBrowserComponentImpl() {
            }

            @Override
            public ExternalBrowserPresenter presenter() {
                // Each call builds a new ExternalBrowserPresenter with a fresh HotelAnalytics, but
                // with this browser child's scoped repository and router.
                return new ExternalBrowserPresenter(hotelScreenAnalytics(), browserRepositoryProvider.get(), browserRouterProvider.get(), Objects.requireNonNull(hotelFeatureDependencies.rxSchedulers(), "Cannot return null from a non-@Nullable component method"));
            }
        }

        /**
         * Holds no state. The presenter is assembled on each request.
         */
        public final class BrowserHelpComponentImpl implements BrowserHelpComponent {
            public BrowserHelpComponentImpl() {
            }

            @Override
            public BrowserHelpPresenter presenter() {
                // Each call builds a new presenter. feedbackEmailComposer has no provider field in
                // this class, so the dependency getter is called directly and null fails at once.
                return new BrowserHelpPresenter(browserRouterProvider.get(), hotelScreenAnalytics(), Objects.requireNonNull(hotelFeatureDependencies.buildInfo(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(hotelFeatureDependencies.stringProvider(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(hotelFeatureDependencies.feedbackEmailComposer(), "Cannot return null from a non-@Nullable component method"), provideHotelScreenAnalyticsDataProvider.get());
            }
        }
    }

    /**
     * Non-static, tied to the hotel component whose providers the map reads.
     */
    public final class HotelMapComponentBuilder implements HotelMapComponent.Builder {
        public HotelMapComponent.InitialDataModule initialDataModule;

        @Override
        public HotelMapComponentBuilder initialDataModule(HotelMapComponent.InitialDataModule module) {
            // Rejects null immediately.
            this.initialDataModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public HotelMapComponent build() {
            // Throws IllegalStateException when the initial data module is missing.
            Preconditions.checkBuilderRequirement(initialDataModule, HotelMapComponent.InitialDataModule.class);
            // HotelMapModule has no state, so a fresh instance is used
            return new HotelMapComponentImpl(new HotelMapModule(), initialDataModule);
        }
    }

    /**
     * Map child with its own scoped POI zone selector, map interactor, presenter and POI scores
     * interactor.
     */
    public final class HotelMapComponentImpl implements HotelMapComponent {
        /**
         * Kept so initialData() can read the module's field directly.
         */
        public final HotelMapComponent.InitialDataModule initialDataModule;
        public Provider<HotelMapComponent> hotelMapComponentProvider;
        public Provider<HotelMapComponent.InitialData> initialDataProvider;
        public Provider<HotelMapInteractor> hotelMapInteractorProvider;
        public Provider<HotelMapPresenter> hotelMapPresenterProvider;
        public Provider<PoiScoresInteractor> poiScoresInteractorProvider;
        public Provider<PoiZoneSelectorInteractor> providePoiZoneSelectorInteractorProvider;
        public Provider<UserLocationInteractor> userLocationInteractorProvider;

        public HotelMapComponentImpl(HotelMapModule hotelMapModule, HotelMapComponent.InitialDataModule initialDataModule) {
            this.initialDataModule = initialDataModule;
            // Scoped per map child and built by the new HotelMapModule from the hotel-level API,
            // offers repository and strings.
            this.providePoiZoneSelectorInteractorProvider = DoubleCheck.provider(HotelMapModule_ProvidePoiZoneSelectorInteractorFactory.create(hotelMapModule, calbelorApiProvider, provideHotelOffersRepositoryProvider, stringProvider));
            // Unscoped, so every get() creates a new UserLocationInteractor from the two adapters
            // that exist only for this child.
            this.userLocationInteractorProvider = UserLocationInteractor_Factory.create(mrButlerProvider, locationProvider);
            // Inner initial data, distinct from the hotel's initial data.
            this.initialDataProvider = HotelMapComponent_InitialDataModule_InitialDataFactory.create(initialDataModule);
            // Receives both initial data providers: the map's own one and, through
            // DaggerHotelComponent.this, the hotel screen's one. Swapping them would give the
            // interactor the wrong type of data.
            this.hotelMapInteractorProvider = DoubleCheck.provider(HotelMapInteractor_Factory.create(initialDataProvider, DaggerHotelComponent.this.initialDataProvider, distanceFormatterProvider, filtersRepositoryProvider, provideHotelOffersRepositoryProvider, hotelInfoRepositoryProvider, providePoiZoneSelectorInteractorProvider, profilePreferencesProvider, stringProvider));
            // Must be assigned before the presenter factory on the next step captures it.
            this.hotelMapComponentProvider = InstanceFactory.create(this);
            // Scoped presenter that navigates through the hotel-level router and reads the map
            // interactor from the step above.
            this.hotelMapPresenterProvider = DoubleCheck.provider(HotelMapPresenter_Factory.create(hotelScreenRouterProvider, buildInfoProvider, userLocationInteractorProvider, hotelMapInteractorProvider, rxSchedulersProvider, hotelMapComponentProvider));
            // Scoped per map child. POI scores children built from this map share it.
            this.poiScoresInteractorProvider = DoubleCheck.provider(PoiScoresInteractor_Factory.create(distanceFormatterProvider, provideHotelOffersRepositoryProvider, hotelInfoRepositoryProvider, profilePreferencesProvider, stringProvider));
        }

        @Override
        public HotelMapPresenter presenter() {
            // Same presenter on repeated calls for one map child.
            return hotelMapPresenterProvider.get();
        }

        @Override
        public HotelScreenRouter router() {
            // Hotel-level router, the same object the main screen uses.
            return hotelScreenRouterProvider.get();
        }

        @Override
        public PoiZoneSelectorInteractor poiZoneSelectorInteractor() {
            // Scoped selector shared with the map interactor.
            return providePoiZoneSelectorInteractorProvider.get();
        }

        @Override
        public HotelMapComponent.InitialData initialData() {
            // Reads the module's field rather than initialDataProvider, and throws
            // NullPointerException with the quoted message if it is null.
            return Objects.requireNonNull(initialDataModule.initialData, "Cannot return null from a non-@Nullable @Provides method");
        }

        @Override
        public PoiScoresComponent.Builder poiScoresComponentBuilder() {
            // New builder per call. It needs no inputs.
            return new PoiScoresComponentBuilder();
        }

        /**
         * Has no setters, so build() cannot fail on missing input.
         */
        public final class PoiScoresComponentBuilder implements PoiScoresComponent.Builder {
            @Override
            public PoiScoresComponent build() {
                return new PoiScoresComponentImpl();
            }
        }

        /**
         * Holds nothing. Each presenter() call assembles a new presenter.
         */
        public final class PoiScoresComponentImpl implements PoiScoresComponent {
            public PoiScoresComponentImpl() {
            }

            @Override
            public PoiScoresPresenter presenter() {
                // New presenter per call, over the map child's scoped POI scores and map
                // interactors, so it sees the same map interactor as the map presenter.
                return new PoiScoresPresenter(poiScoresInteractorProvider.get(), hotelMapInteractorProvider.get(), Objects.requireNonNull(hotelFeatureDependencies.rxSchedulers(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(hotelFeatureDependencies.stringProvider(), "Cannot return null from a non-@Nullable component method"));
            }
        }
    }

    /**
     * Non-static, tied to the enclosing hotel component.
     */
    public final class ReviewsComponentBuilder implements ReviewsComponent.Builder {
        public ReviewsComponent.ReviewsDataModule reviewsDataModule;

        @Override
        public ReviewsComponentBuilder reviewsDataModule(ReviewsComponent.ReviewsDataModule module) {
            // Rejects null immediately.
            this.reviewsDataModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public ReviewsComponent build() {
            // Throws IllegalStateException if the data module was never supplied.
            Preconditions.checkBuilderRequirement(reviewsDataModule, ReviewsComponent.ReviewsDataModule.class);
            return new ReviewsComponentImpl(reviewsDataModule);
        }
    }

    /**
     * Reviews child. Its only scoped object is the detailed reviews interactor, which its nested
     * children share.
     */
    public final class ReviewsComponentImpl implements ReviewsComponent {
        /**
         * Kept so the hand-built presenters can read initial data straight from the module.
         */
        public final ReviewsComponent.ReviewsDataModule reviewsDataModule;
        public Provider<DetailedReviewsInteractor> detailedReviewsInteractorProvider;
        public Provider<ReviewsInitialData> provideInitialDataProvider;

        public ReviewsComponentImpl(ReviewsComponent.ReviewsDataModule reviewsDataModule) {
            this.reviewsDataModule = reviewsDataModule;
            this.provideInitialDataProvider = ReviewsComponent_ReviewsDataModule_ProvideInitialDataFactory.create(reviewsDataModule);
            // Scoped per reviews child. The detailed reviews presenter and the gate selector
            // presenter both receive this instance.
            this.detailedReviewsInteractorProvider = DoubleCheck.provider(DetailedReviewsInteractor_Factory.create(valueProvider, provideInitialDataProvider, hotelRatingsRepositoryProvider, provideReviewsRepositoryProvider, deviceInfoProvider));
        }

        @Override
        public SummarizedReviewsComponent summarizedReviewsComponent() {
            // New child per call, but it reads the same hotel ratings repository.
            return new SummarizedReviewsComponentImpl();
        }

        @Override
        public DetailedReviewsComponent detailedReviewsComponent() {
            // New child per call. Every one of them shares this reviews child's detailed
            // interactor.
            return new DetailedReviewsComponentImpl();
        }

        @Override
        public HotelScreenRouter router() {
            // Hotel-level router.
            return hotelScreenRouterProvider.get();
        }

        @Override
        public ReviewsPresenter presenter() {
            // Builds a new presenter per call. Initial data comes from calling the module's static
            // provide method directly, and the repositories are the hotel-level scoped ones.
            return new ReviewsPresenter(ReviewsComponent_ReviewsDataModule_ProvideInitialDataFactory.provideInitialData(reviewsDataModule), hotelRatingsRepositoryProvider.get(), provideReviewsRepositoryProvider.get(), provideHotelScreenAnalyticsDataProvider.get(), Objects.requireNonNull(hotelFeatureDependencies.rxSchedulers(), "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * Stateless. The presenter is built on demand.
         */
        public final class SummarizedReviewsComponentImpl implements SummarizedReviewsComponent {
            public SummarizedReviewsComponentImpl() {
            }

            @Override
            public SummarizedReviewsPresenter presenter() {
                // New presenter per call from the reviews initial data, the hotel ratings
                // repository and the schedulers.
                return new SummarizedReviewsPresenter(ReviewsComponent_ReviewsDataModule_ProvideInitialDataFactory.provideInitialData(reviewsDataModule), hotelRatingsRepositoryProvider.get(), Objects.requireNonNull(hotelFeatureDependencies.rxSchedulers(), "Cannot return null from a non-@Nullable component method"));
            }
        }

        /**
         * Stateless. It passes itself to its presenter so the presenter can build the gate
         * selector child.
         */
        public final class DetailedReviewsComponentImpl implements DetailedReviewsComponent {
            public DetailedReviewsComponentImpl() {
            }

            @Override
            public DetailedReviewsPresenter presenter() {
                // New presenter per call. It receives this child, the shared detailed interactor,
                // the hotel router and the analytics data.
                return new DetailedReviewsPresenter(Objects.requireNonNull(hotelFeatureDependencies.rxSchedulers(), "Cannot return null from a non-@Nullable component method"), this, detailedReviewsInteractorProvider.get(), hotelScreenRouterProvider.get(), provideHotelScreenAnalyticsDataProvider.get());
            }

            @Override
            public ReviewGateSelectorComponent.Builder gateSelectorComponentBuilder() {
                // Each call returns a new builder for the nested gate selector.
                return new ReviewGateSelectorComponentBuilder();
            }

            /**
             * Non-static, so its components see the enclosing reviews child's detailed interactor.
             */
            public final class ReviewGateSelectorComponentBuilder implements ReviewGateSelectorComponent.Builder {
                public ReviewGateSelectorComponent.DataModule dataModule;

                @Override
                public ReviewGateSelectorComponentBuilder dataModule(ReviewGateSelectorComponent.DataModule module) {
                    // Rejects null immediately.
                    this.dataModule = Preconditions.checkNotNull(module);
                    return this;
                }

                @Override
                public ReviewGateSelectorComponent build() {
                    // Throws IllegalStateException when the data module is missing.
                    Preconditions.checkBuilderRequirement(dataModule, ReviewGateSelectorComponent.DataModule.class);
                    return new ReviewGateSelectorComponentI(dataModule);
                }
            }

            /**
             * Stores only its data module and builds the presenter when asked.
             */
            public final class ReviewGateSelectorComponentI implements ReviewGateSelectorComponent {
                public final ReviewGateSelectorComponent.DataModule dataModule;

                public ReviewGateSelectorComponentI(ReviewGateSelectorComponent.DataModule dataModule) {
                    this.dataModule = dataModule;
                }

                @Override
                public ReviewGateSelectorPresenter presenter() {
                    // Builds a new presenter per call. A null initialData field in the module or a
                    // null appRouter fails with NullPointerException, and the interactor is the
                    // reviews child's scoped one.
                    return new ReviewGateSelectorPresenter(Objects.requireNonNull(dataModule.initialData, "Cannot return null from a non-@Nullable @Provides method"), Objects.requireNonNull(hotelFeatureDependencies.appRouter(), "Cannot return null from a non-@Nullable component method"), detailedReviewsInteractorProvider.get());
                }
            }
        }
    }

    /**
     * Non-static, tied to the hotel component.
     */
    public final class OffersComponentBuilder implements OffersComponent.Builder {
        public OffersComponent.OffersConfirmModule offersConfirmModule;

        @Override
        public OffersComponentBuilder offersConfirmModule(OffersComponent.OffersConfirmModule module) {
            // Rejects null immediately.
            this.offersConfirmModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public OffersComponent build() {
            // Throws IllegalStateException if the confirm module is missing.
            Preconditions.checkBuilderRequirement(offersConfirmModule, OffersComponent.OffersConfirmModule.class);
            return new OffersComponentImpl(offersConfirmModule);
        }
    }

    /**
     * Offers child. Only its presenter is scoped here, while its interactors live at hotel level.
     */
    public final class OffersComponentImpl implements OffersComponent {
        public Provider<OffersComponent> offersComponentProvider;
        public Provider<OffersConfirmInitialData> provideBookingConfirmDataProvider;
        public Provider<OffersPresenter> offersPresenterProvider;

        public OffersComponentImpl(OffersComponent.OffersConfirmModule offersConfirmModule) {
            // Assigned first because the presenter factory two steps below captures it.
            this.offersComponentProvider = InstanceFactory.create(this);
            this.provideBookingConfirmDataProvider = OffersComponent_OffersConfirmModule_ProvideBookingConfirmDataFactory.create(offersConfirmModule);
            // Scoped per offers child. It reuses the hotel-level analytics interactor, offers
            // interactor and router.
            this.offersPresenterProvider = DoubleCheck.provider(OffersPresenter_Factory.create(offersComponentProvider, provideBookingConfirmDataProvider, hotelScreenRouterProvider, hotelAnalyticsProvider, hotelAnalyticsInteractorProvider, offersInteractorProvider, stringProvider, rxSchedulersProvider));
        }

        @Override
        public OffersPresenter presenter() {
            // Same presenter for repeated calls on one offers child.
            return offersPresenterProvider.get();
        }

        @Override
        public HotelScreenRouter router() {
            // Hotel-level router.
            return hotelScreenRouterProvider.get();
        }

        @Override
        public OffersFilterComponent offersFiltersComponent() {
            // Returns a new, stateless filter child on each call.
            return new OffersFilterComponentImpl();
        }

        /**
         * Stateless. It reads the hotel-scoped filter interactor when asked.
         */
        public final class OffersFilterComponentImpl implements OffersFilterComponent {
            public OffersFilterComponentImpl() {
            }

            @Override
            public OffersFilterPresenter presenter() {
                // New presenter per call over the hotel-scoped filter interactor, which itself
                // holds the hotel-scoped offers interactor.
                return new OffersFilterPresenter(offersFilterInteractorProvider.get(), Objects.requireNonNull(hotelFeatureDependencies.appRouter(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(hotelFeatureDependencies.rxSchedulers(), "Cannot return null from a non-@Nullable component method"));
            }
        }
    }

    /**
     * Non-static, tied to the hotel component.
     */
    public final class BookingConfirmComponentBuilder implements BookingConfirmComponent.Builder {
        public BookingConfirmComponent.BookingConfirmModule bookingConfirmModule;

        @Override
        public BookingConfirmComponentBuilder bookingConfirmModule(BookingConfirmComponent.BookingConfirmModule module) {
            // Rejects null immediately.
            this.bookingConfirmModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public BookingConfirmComponent build() {
            // Throws IllegalStateException if the module is missing.
            Preconditions.checkBuilderRequirement(bookingConfirmModule, BookingConfirmComponent.BookingConfirmModule.class);
            return new BookingConfirmComponentImpl(bookingConfirmModule);
        }
    }

    /**
     * Stores only its module, and every presenter is assembled by hand.
     */
    public final class BookingConfirmComponentImpl implements BookingConfirmComponent {
        public final BookingConfirmComponent.BookingConfirmModule bookingConfirmModule;

        public BookingConfirmComponentImpl(BookingConfirmComponent.BookingConfirmModule bookingConfirmModule) {
            this.bookingConfirmModule = bookingConfirmModule;
        }

        @Override
        public BookingConfirmPresenter presenter() {
            // Each call builds a new presenter and a new BookingConfirmInteractor.
            // bookingConfirmData is read from the module twice and priceFormatter is fetched from
            // the dependencies twice, while the hotel-scoped info repository, location interactor,
            // offers repository and router are reused.
            return new BookingConfirmPresenter(Objects.requireNonNull(bookingConfirmModule.bookingConfirmData, "Cannot return null from a non-@Nullable @Provides method"), Objects.requireNonNull(hotelFeatureDependencies.application(), "Cannot return null from a non-@Nullable component method"), provideHotelOffersRepositoryProvider.get(), new BookingConfirmInteractor(Objects.requireNonNull(bookingConfirmModule.bookingConfirmData, "Cannot return null from a non-@Nullable @Provides method"), Objects.requireNonNull(hotelFeatureDependencies.buildInfo(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(hotelFeatureDependencies.developerPreferences(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(hotelFeatureDependencies.deviceInfo(), "Cannot return null from a non-@Nullable component method"), hotelInfoRepositoryProvider.get(), hotelLocationInteractorProvider.get(), provideHotelOffersRepositoryProvider.get(), Objects.requireNonNull(hotelFeatureDependencies.priceFormatter(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(hotelFeatureDependencies.profilePreferences(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(hotelFeatureDependencies.stringProvider(), "Cannot return null from a non-@Nullable component method")), Objects.requireNonNull(hotelFeatureDependencies.priceFormatter(), "Cannot return null from a non-@Nullable component method"), hotelScreenRouterProvider.get(), Objects.requireNonNull(hotelFeatureDependencies.rxSchedulers(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(hotelFeatureDependencies.searchRepository(), "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public HotelScreenRouter router() {
            // Hotel-level router.
            return hotelScreenRouterProvider.get();
        }
    }

    /**
     * Non-static, tied to the hotel component.
     */
    public final class SharingBottomSheetComponentBuilder implements SharingBottomSheetComponent.Builder {
        public SharingBottomSheetComponent.SharingIntentsModule sharingIntentsModule;

        @Override
        public SharingBottomSheetComponentBuilder sharingIntentsModule(SharingBottomSheetComponent.SharingIntentsModule module) {
            // Rejects null immediately.
            this.sharingIntentsModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public SharingBottomSheetComponent build() {
            // Throws IllegalStateException if the intents module is missing.
            Preconditions.checkBuilderRequirement(sharingIntentsModule, SharingBottomSheetComponent.SharingIntentsModule.class);
            return new SharingBottomSheetComponentImpl(sharingIntentsModule);
        }
    }

    /**
     * Sharing sheet child with its own scoped presenter.
     */
    public final class SharingBottomSheetComponentImpl implements SharingBottomSheetComponent {
        public Provider<SharingBottomSheetPresenter> sharingBottomSheetPresenterProvider;
        public Provider<SharingIntents> provideIntentsProvider;

        public SharingBottomSheetComponentImpl(SharingBottomSheetComponent.SharingIntentsModule sharingIntentsModule) {
            // Unscoped, so each get() asks the module's factory for SharingIntents again.
            this.provideIntentsProvider = SharingBottomSheetComponent_SharingIntentsModule_ProvideIntentsFactory.create(sharingIntentsModule);
            // Scoped per sheet. It uses the hotel-level router, analytics data, string provider
            // and application adapter.
            this.sharingBottomSheetPresenterProvider = DoubleCheck.provider(SharingBottomSheetPresenter_Factory.create(applicationProvider, hotelScreenRouterProvider, provideIntentsProvider, provideHotelScreenAnalyticsDataProvider, hotelAnalyticsProvider, stringProvider));
        }

        @Override
        public SharingBottomSheetPresenter presenter() {
            // Same presenter on repeated calls for one sheet child.
            return sharingBottomSheetPresenterProvider.get();
        }
    }

    /**
     * Non-static, tied to the hotel component.
     */
    public final class GalleryComponentBuilder implements GalleryComponent.Builder {
        public GalleryComponent.GalleryDataModule galleryDataModule;

        @Override
        public GalleryComponentBuilder galleryDataModule(GalleryComponent.GalleryDataModule module) {
            // Rejects null immediately.
            this.galleryDataModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public GalleryComponent build() {
            // Throws IllegalStateException if the gallery data module is missing.
            Preconditions.checkBuilderRequirement(galleryDataModule, GalleryComponent.GalleryDataModule.class);
            return new GalleryComponentImpl(galleryDataModule);
        }
    }

    /**
     * Gallery child with one scoped presenter.
     */
    public final class GalleryComponentImpl implements GalleryComponent {
        public Provider<GalleryInitialData> provideInitialDataProvider;
        public Provider<GalleryPresenter> galleryPresenterProvider;

        public GalleryComponentImpl(GalleryComponent.GalleryDataModule galleryDataModule) {
            // Unscoped access to the module's gallery data.
            this.provideInitialDataProvider = GalleryComponent_GalleryDataModule_ProvideInitialDataFactory.create(galleryDataModule);
            // Scoped per gallery child and backed by the hotel-level info repository.
            this.galleryPresenterProvider = DoubleCheck.provider(GalleryPresenter_Factory.create(provideInitialDataProvider, stringProvider, hotelInfoRepositoryProvider, rxSchedulersProvider));
        }

        @Override
        public GalleryPresenter presenter() {
            // Same presenter on repeated calls for one gallery child.
            return galleryPresenterProvider.get();
        }
    }

    /**
     * Adapter classes from here on share one pattern: each holds the dependencies object and calls
     * one getter on every get(). This one feeds UserLocationInteractor in the map child.
     */
    public static class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_locationProvider implements Provider<LocationProvider> {
        public final HotelFeatureDependencies hotelFeatureDependencies;

        public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_locationProvider(HotelFeatureDependencies hotelFeatureDependencies) {
            this.hotelFeatureDependencies = hotelFeatureDependencies;
        }

        @Override
        public LocationProvider get() {
            // A null result is turned into NullPointerException with this message rather than
            // being passed on to a consumer.
            return Objects.requireNonNull(hotelFeatureDependencies.locationProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds UserLocationInteractor in the map child.
     */
    public static class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_mrButler implements Provider<MrButler> {
        public final HotelFeatureDependencies hotelFeatureDependencies;

        public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_mrButler(HotelFeatureDependencies hotelFeatureDependencies) {
            this.hotelFeatureDependencies = hotelFeatureDependencies;
        }

        @Override
        public MrButler get() {
            return Objects.requireNonNull(hotelFeatureDependencies.mrButler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds SwitchFavoriteStateAuthProcessor.
     */
    public static class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_authProcessor implements Provider<AuthProcessor> {
        public final HotelFeatureDependencies hotelFeatureDependencies;

        public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_authProcessor(HotelFeatureDependencies hotelFeatureDependencies) {
            this.hotelFeatureDependencies = hotelFeatureDependencies;
        }

        @Override
        public AuthProcessor get() {
            return Objects.requireNonNull(hotelFeatureDependencies.authProcessor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds SharingRepository.
     */
    public static class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_urlShortener implements Provider<UrlShortener> {
        public final HotelFeatureDependencies hotelFeatureDependencies;

        public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_urlShortener(HotelFeatureDependencies hotelFeatureDependencies) {
            this.hotelFeatureDependencies = hotelFeatureDependencies;
        }

        @Override
        public UrlShortener get() {
            return Objects.requireNonNull(hotelFeatureDependencies.urlShortener(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the token string to SharingRepository.
     */
    public static class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_token implements Provider<String> {
        public final HotelFeatureDependencies hotelFeatureDependencies;

        public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_token(HotelFeatureDependencies hotelFeatureDependencies) {
            this.hotelFeatureDependencies = hotelFeatureDependencies;
        }

        @Override
        public String get() {
            return Objects.requireNonNull(hotelFeatureDependencies.token(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the hotel-level reviews repository and the reviews child's detailed interactor.
     */
    public static class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_valueProvider implements Provider<ValueProvider> {
        public final HotelFeatureDependencies hotelFeatureDependencies;

        public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_valueProvider(HotelFeatureDependencies hotelFeatureDependencies) {
            this.hotelFeatureDependencies = hotelFeatureDependencies;
        }

        @Override
        public ValueProvider get() {
            return Objects.requireNonNull(hotelFeatureDependencies.valueProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds HotelLocationInteractor.
     */
    public static class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_nearestLocationsProvider implements Provider<NearestLocationsProvider> {
        public final HotelFeatureDependencies hotelFeatureDependencies;

        public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_nearestLocationsProvider(HotelFeatureDependencies hotelFeatureDependencies) {
            this.hotelFeatureDependencies = hotelFeatureDependencies;
        }

        @Override
        public NearestLocationsProvider get() {
            return Objects.requireNonNull(hotelFeatureDependencies.nearestLocationsProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds HotelLocationInteractor.
     */
    public static class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_lastKnownLocationProvider implements Provider<LastKnownLocationProvider> {
        public final HotelFeatureDependencies hotelFeatureDependencies;

        public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_lastKnownLocationProvider(HotelFeatureDependencies hotelFeatureDependencies) {
            this.hotelFeatureDependencies = hotelFeatureDependencies;
        }

        @Override
        public LastKnownLocationProvider get() {
            return Objects.requireNonNull(hotelFeatureDependencies.lastKnownLocationProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the hotel location, map and POI scores interactors.
     */
    public static class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_distanceFormatter implements Provider<DistanceFormatter> {
        public final HotelFeatureDependencies hotelFeatureDependencies;

        public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_distanceFormatter(HotelFeatureDependencies hotelFeatureDependencies) {
            this.hotelFeatureDependencies = hotelFeatureDependencies;
        }

        @Override
        public DistanceFormatter get() {
            return Objects.requireNonNull(hotelFeatureDependencies.distanceFormatter(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds HotelInfoInteractor.
     */
    public static class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_colorProvider implements Provider<ColorProvider> {
        public final HotelFeatureDependencies hotelFeatureDependencies;

        public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_colorProvider(HotelFeatureDependencies hotelFeatureDependencies) {
            this.hotelFeatureDependencies = hotelFeatureDependencies;
        }

        @Override
        public ColorProvider get() {
            return Objects.requireNonNull(hotelFeatureDependencies.colorProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds BestOfferInteractor and the main presenter.
     */
    public static class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_flagrAbTestRepository implements Provider<AbTestRepository> {
        public final HotelFeatureDependencies hotelFeatureDependencies;

        public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_flagrAbTestRepository(HotelFeatureDependencies hotelFeatureDependencies) {
            this.hotelFeatureDependencies = hotelFeatureDependencies;
        }

        @Override
        public AbTestRepository get() {
            return Objects.requireNonNull(hotelFeatureDependencies.flagrAbTestRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds BestOfferInteractor and the main presenter.
     */
    public static class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_featureFlagsRepository implements Provider<FeatureFlagsRepository> {
        public final HotelFeatureDependencies hotelFeatureDependencies;

        public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_featureFlagsRepository(HotelFeatureDependencies hotelFeatureDependencies) {
            this.hotelFeatureDependencies = hotelFeatureDependencies;
        }

        @Override
        public FeatureFlagsRepository get() {
            return Objects.requireNonNull(hotelFeatureDependencies.featureFlagsRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds BestOfferInteractor.
     */
    public static class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_searchProgressBarInteractor implements Provider<SearchProgressBarInteractor> {
        public final HotelFeatureDependencies hotelFeatureDependencies;

        public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_searchProgressBarInteractor(HotelFeatureDependencies hotelFeatureDependencies) {
            this.hotelFeatureDependencies = hotelFeatureDependencies;
        }

        @Override
        public SearchProgressBarInteractor get() {
            return Objects.requireNonNull(hotelFeatureDependencies.searchProgressBarInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the best offer, sharing and offers interactors. Booking confirmation calls the same
     * getter directly.
     */
    public static class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_priceFormatter implements Provider<PriceFormatter> {
        public final HotelFeatureDependencies hotelFeatureDependencies;

        public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_priceFormatter(HotelFeatureDependencies hotelFeatureDependencies) {
            this.hotelFeatureDependencies = hotelFeatureDependencies;
        }

        @Override
        public PriceFormatter get() {
            return Objects.requireNonNull(hotelFeatureDependencies.priceFormatter(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the best offer and offers interactors. Booking confirmation calls the getter directly.
     */
    public static class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_developerPreferences implements Provider<DeveloperPreferences> {
        public final HotelFeatureDependencies hotelFeatureDependencies;

        public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_developerPreferences(HotelFeatureDependencies hotelFeatureDependencies) {
            this.hotelFeatureDependencies = hotelFeatureDependencies;
        }

        @Override
        public DeveloperPreferences get() {
            return Objects.requireNonNull(hotelFeatureDependencies.developerPreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the best offer and hotel info interactors.
     */
    public static class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_currencySignFormatter implements Provider<CurrencySignFormatter> {
        public final HotelFeatureDependencies hotelFeatureDependencies;

        public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_currencySignFormatter(HotelFeatureDependencies hotelFeatureDependencies) {
            this.hotelFeatureDependencies = hotelFeatureDependencies;
        }

        @Override
        public CurrencySignFormatter get() {
            return Objects.requireNonNull(hotelFeatureDependencies.currencySignFormatter(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the hotel info repository, analytics interactor and banner interactor.
     */
    public static class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_remoteConfigRepository implements Provider<HlRemoteConfigRepository> {
        public final HotelFeatureDependencies hotelFeatureDependencies;

        public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_remoteConfigRepository(HotelFeatureDependencies hotelFeatureDependencies) {
            this.hotelFeatureDependencies = hotelFeatureDependencies;
        }

        @Override
        public HlRemoteConfigRepository get() {
            return Objects.requireNonNull(hotelFeatureDependencies.remoteConfigRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the hotel info, reviews, suggestions and browser repositories, and the map's POI zone
     * selector.
     */
    public static class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_calbelorApi implements Provider<CalbelorApi> {
        public final HotelFeatureDependencies hotelFeatureDependencies;

        public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_calbelorApi(HotelFeatureDependencies hotelFeatureDependencies) {
            this.hotelFeatureDependencies = hotelFeatureDependencies;
        }

        @Override
        public CalbelorApi get() {
            return Objects.requireNonNull(hotelFeatureDependencies.calbelorApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds many hotel-level factories, the detailed reviews interactor and booking confirmation.
     */
    public static class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_deviceInfo implements Provider<DeviceInfo> {
        public final HotelFeatureDependencies hotelFeatureDependencies;

        public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_deviceInfo(HotelFeatureDependencies hotelFeatureDependencies) {
            this.hotelFeatureDependencies = hotelFeatureDependencies;
        }

        @Override
        public DeviceInfo get() {
            return Objects.requireNonNull(hotelFeatureDependencies.deviceInfo(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the sharing pieces, suggestions, the main and browser presenters, and the map
     * presenter.
     */
    public static class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_buildInfo implements Provider<BuildInfo> {
        public final HotelFeatureDependencies hotelFeatureDependencies;

        public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_buildInfo(HotelFeatureDependencies hotelFeatureDependencies) {
            this.hotelFeatureDependencies = hotelFeatureDependencies;
        }

        @Override
        public BuildInfo get() {
            return Objects.requireNonNull(hotelFeatureDependencies.buildInfo(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the main presenter.
     */
    public static class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_appAnalytics implements Provider<AppAnalytics> {
        public final HotelFeatureDependencies hotelFeatureDependencies;

        public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_appAnalytics(HotelFeatureDependencies hotelFeatureDependencies) {
            this.hotelFeatureDependencies = hotelFeatureDependencies;
        }

        @Override
        public AppAnalytics get() {
            return Objects.requireNonNull(hotelFeatureDependencies.appAnalytics(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the main presenter and the sharing sheet presenter. Booking confirmation calls the
     * getter directly.
     */
    public static class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_application implements Provider<Application> {
        public final HotelFeatureDependencies hotelFeatureDependencies;

        public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_application(HotelFeatureDependencies hotelFeatureDependencies) {
            this.hotelFeatureDependencies = hotelFeatureDependencies;
        }

        @Override
        public Application get() {
            return Objects.requireNonNull(hotelFeatureDependencies.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds most presenters and interactors. Several hand-built child presenters call the getter
     * directly instead.
     */
    public static class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_stringProvider implements Provider<StringProvider> {
        public final HotelFeatureDependencies hotelFeatureDependencies;

        public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_stringProvider(HotelFeatureDependencies hotelFeatureDependencies) {
            this.hotelFeatureDependencies = hotelFeatureDependencies;
        }

        @Override
        public StringProvider get() {
            return Objects.requireNonNull(hotelFeatureDependencies.stringProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the offers repository's consumers, such as the router, presenters and interactors.
     */
    public static class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_profilePreferences implements Provider<ProfilePreferences> {
        public final HotelFeatureDependencies hotelFeatureDependencies;

        public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_profilePreferences(HotelFeatureDependencies hotelFeatureDependencies) {
            this.hotelFeatureDependencies = hotelFeatureDependencies;
        }

        @Override
        public ProfilePreferences get() {
            return Objects.requireNonNull(hotelFeatureDependencies.profilePreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the offers, info, reviews, suggestions and browser repositories and many interactors.
     * Booking confirmation calls it directly.
     */
    public static class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_searchRepository implements Provider<SearchRepository> {
        public final HotelFeatureDependencies hotelFeatureDependencies;

        public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_searchRepository(HotelFeatureDependencies hotelFeatureDependencies) {
            this.hotelFeatureDependencies = hotelFeatureDependencies;
        }

        @Override
        public SearchRepository get() {
            return Objects.requireNonNull(hotelFeatureDependencies.searchRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds nearly every factory. The hand-built presenters call this getter directly on each
     * construction.
     */
    public static class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_rxSchedulers implements Provider<RxSchedulers> {
        public final HotelFeatureDependencies hotelFeatureDependencies;

        public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_rxSchedulers(HotelFeatureDependencies hotelFeatureDependencies) {
            this.hotelFeatureDependencies = hotelFeatureDependencies;
        }

        @Override
        public RxSchedulers get() {
            return Objects.requireNonNull(hotelFeatureDependencies.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the offers repository and the filter-aware interactors.
     */
    public static class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_filtersRepository implements Provider<FiltersRepository> {
        public final HotelFeatureDependencies hotelFeatureDependencies;

        public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_filtersRepository(HotelFeatureDependencies hotelFeatureDependencies) {
            this.hotelFeatureDependencies = hotelFeatureDependencies;
        }

        @Override
        public FiltersRepository get() {
            return Objects.requireNonNull(hotelFeatureDependencies.filtersRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the offers repository, analytics interactor, favorite, app bar and suggestions
     * interactors.
     */
    public static class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_favoritesRepository implements Provider<FavoritesRepository> {
        public final HotelFeatureDependencies hotelFeatureDependencies;

        public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_favoritesRepository(HotelFeatureDependencies hotelFeatureDependencies) {
            this.hotelFeatureDependencies = hotelFeatureDependencies;
        }

        @Override
        public FavoritesRepository get() {
            return Objects.requireNonNull(hotelFeatureDependencies.favoritesRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the router and the main presenter.
     */
    public static class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_externalNavigator implements Provider<HotelFeatureExternalNavigator> {
        public final HotelFeatureDependencies hotelFeatureDependencies;

        public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_externalNavigator(HotelFeatureDependencies hotelFeatureDependencies) {
            this.hotelFeatureDependencies = hotelFeatureDependencies;
        }

        @Override
        public HotelFeatureExternalNavigator get() {
            return Objects.requireNonNull(hotelFeatureDependencies.externalNavigator(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the router, browser presenter and browser router. The gate selector and offers filter
     * presenters call the getter directly.
     */
    public static class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_appRouter implements Provider<AppRouter> {
        public final HotelFeatureDependencies hotelFeatureDependencies;

        public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_appRouter(HotelFeatureDependencies hotelFeatureDependencies) {
            this.hotelFeatureDependencies = hotelFeatureDependencies;
        }

        @Override
        public AppRouter get() {
            return Objects.requireNonNull(hotelFeatureDependencies.appRouter(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds HotelAnalytics. hotelScreenAnalytics() calls the getter directly.
     */
    public static class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_statisticsTracker implements Provider<StatisticsTracker> {
        public final HotelFeatureDependencies hotelFeatureDependencies;

        public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_statisticsTracker(HotelFeatureDependencies hotelFeatureDependencies) {
            this.hotelFeatureDependencies = hotelFeatureDependencies;
        }

        @Override
        public StatisticsTracker get() {
            return Objects.requireNonNull(hotelFeatureDependencies.statisticsTracker(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds HotelAnalytics. hotelScreenAnalytics() calls the getter directly.
     */
    public static class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_searchAnalytics implements Provider<SearchAnalytics> {
        public final HotelFeatureDependencies hotelFeatureDependencies;

        public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_searchAnalytics(HotelFeatureDependencies hotelFeatureDependencies) {
            this.hotelFeatureDependencies = hotelFeatureDependencies;
        }

        @Override
        public SearchAnalytics get() {
            return Objects.requireNonNull(hotelFeatureDependencies.searchAnalytics(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds HotelAnalytics and the analytics interactor.
     */
    public static class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_searchAnalyticsData implements Provider<SearchAnalyticsData> {
        public final HotelFeatureDependencies hotelFeatureDependencies;

        public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_searchAnalyticsData(HotelFeatureDependencies hotelFeatureDependencies) {
            this.hotelFeatureDependencies = hotelFeatureDependencies;
        }

        @Override
        public SearchAnalyticsData get() {
            return Objects.requireNonNull(hotelFeatureDependencies.searchAnalyticsData(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds HotelAnalytics, the favorite interactor and the main presenter.
     */
    public static class com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_appAnalyticsData implements Provider<AppAnalyticsData> {
        public final HotelFeatureDependencies hotelFeatureDependencies;

        public com_calbelor_ui_screen_hotel_di_HotelFeatureDependencies_appAnalyticsData(HotelFeatureDependencies hotelFeatureDependencies) {
            this.hotelFeatureDependencies = hotelFeatureDependencies;
        }

        @Override
        public AppAnalyticsData get() {
            return Objects.requireNonNull(hotelFeatureDependencies.appAnalyticsData(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
