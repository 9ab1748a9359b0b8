/*
 * Builds the object graph behind the hotel screen with Dagger's provider helpers: each binding is
 * a javax.inject Provider field, wired once in initialize and then read by the accessor methods.
 * Values from outside enter through HotelDependencies, each wrapped in a small adapter that
 * fetches and null-checks the value on every get. Bindings wrapped in DoubleCheck are created on
 * first get and then reused for the life of one component, so the repositories, router and
 * analytics data are shared by the main screen and every child component. Child components are
 * inner classes that read the parent's providers directly, and each is obtained through its own
 * builder or accessor.
 */
package com.calbelor.ui.screen.hotel;

import android.app.Application;

import com.calbelor.analytics.app.AppAnalytics;
import com.calbelor.analytics.app.AppAnalyticsData;
import com.calbelor.analytics.network.AmplitudeTracker;
import com.calbelor.analytics.network.AppsflyerTracker;
import com.calbelor.analytics.network.FacebookTracker;
import com.calbelor.analytics.network.FirebaseTracker;
import com.calbelor.analytics.network.FlurryTracker;
import com.calbelor.analytics.prefererences.AnalyticsPreferences;
import com.calbelor.analytics.search.SearchAnalytics;
import com.calbelor.analytics.search.SearchAnalyticsData;
import com.calbelor.api.CalbelorApi;
import com.calbelor.api.UrlShortener;
import com.calbelor.config.RemoteConfigRepository;
import com.calbelor.core.db.FavoritesRepository;
import com.calbelor.core.db.GatesAdditionalInfoRepository;
import com.calbelor.core.developer.preferences.DeveloperPreferences;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.location.LastKnownLocationProvider;
import com.calbelor.core.location.NearestLocationsProvider;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.core.search.priceformatter.CurrencySignFormatter;
import com.calbelor.core.search.priceformatter.PriceFormatter;
import com.calbelor.core.search.progress.SearchProgressBarInteractor;
import com.calbelor.sdk.SearchRepository;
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
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmComponent_BookingConfirmModule_ProvideBookingConfirmDataFactory;
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmInteractor;
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmPresenter;
import com.calbelor.ui.screen.hotel.gallery.GalleryComponent;
import com.calbelor.ui.screen.hotel.gallery.GalleryComponent_GalleryDataModule_ProvideInitialDataFactory;
import com.calbelor.ui.screen.hotel.gallery.GalleryInitialData;
import com.calbelor.ui.screen.hotel.gallery.GalleryPresenter;
import com.calbelor.ui.screen.hotel.gallery.GalleryPresenter_Factory;
import com.calbelor.ui.screen.hotel.main.HotelScreenInitialData;
import com.calbelor.ui.screen.hotel.main.HotelScreenPresenter;
import com.calbelor.ui.screen.hotel.main.HotelScreenPresenter_Factory;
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
import com.calbelor.ui.screen.hotel.navigator.HotelFeatureExternalNavigator;
import com.calbelor.ui.screen.hotel.offers.OffersComponent;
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
import com.calbelor.ui.screen.hotel.reviews.gateselector.ReviewGateSelectorComponent_DataModule_ProvideInitialDataFactory;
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
import com.calbelor.ui.screen.map.poizone.selector.PoiZoneSelectorComponent;
import com.calbelor.ui.screen.map.poizone.selector.PoiZoneSelectorInteractor;
import com.calbelor.ui.screen.map.poizone.selector.PoiZoneSelectorPresenter;
import com.calbelor.utils.DistanceFormatter;
import cyvatix.common.navigation.AppRouter;
import com.ixdelia.core.location.LocationProvider;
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

import javax.inject.Provider;

/**
 * Implements HotelComponent by holding one Provider per binding. The constructor is private, so
 * outside code can only reach it through builder(). Two components built from the same
 * HotelDependencies are independent: each gets its own scoped repositories, router, interactors
 * and presenter, though the adapters still reach the same HotelDependencies object.
 */
public final class DaggerHotelComponent implements HotelComponent {
  /**
   * Provider fields are non-final because initialize assigns them after construction has begun. In
   * the shown code each is assigned exactly once, in initialize, and is afterward read by the
   * accessors and by the inner child components, which see them through the enclosing instance.
   */
  public Provider<AmplitudeTracker> amplitudeTrackerProvider;

  public Provider<AnalyticsPreferences> analyticsPreferencesProvider;

  public Provider<AppAnalyticsData> appAnalyticsDataProvider;

  public Provider<AppAnalytics> appAnalyticsProvider;

  public Provider<AppRouter> appRouterProvider;

  public Provider<Application> applicationProvider;

  public Provider<AppsflyerTracker> appsflyerTrackerProvider;

  public Provider<BestOfferInteractor> bestOfferInteractorProvider;

  /**
   * Wraps the router handed to Builder.bindExternalRouter, so every get returns that same object;
   * in the shown code HotelScreenRouter is its only consumer.
   */
  public Provider<HotelExternalRouter> bindExternalRouterProvider;

  /**
   * Returns the HotelScreenInitialData passed to the builder. It feeds the offers, info, reviews
   * and suggestions repositories and most interactors, so all of them read one initial data object
   * for the whole component.
   */
  public Provider<HotelScreenInitialData> bindInitialDataProvider;

  public Provider<BuildInfo> buildInfoProvider;

  public Provider<ColorProvider> colorProvider;

  public Provider<CurrencySignFormatter> currencySignFormatterProvider;

  public Provider<DeveloperPreferences> developerPreferencesProvider;

  public Provider<DeviceInfo> deviceInfoProvider;

  public Provider<DistanceFormatter> distanceFormatterProvider;

  public Provider<HotelFeatureExternalNavigator> externalNavigatorProvider;

  public Provider<FacebookTracker> facebookTrackerProvider;

  public Provider<FavoriteInteractor> favoriteInteractorProvider;

  public Provider<FavoritesRepository> favoritesRepositoryProvider;

  public Provider<FiltersRepository> filtersRepositoryProvider;

  public Provider<FirebaseTracker> firebaseTrackerProvider;

  public Provider<FlurryTracker> flurryTrackerProvider;

  public Provider<GatesAdditionalInfoRepository> gatesAdditionalInfoRepositoryProvider;

  public Provider<HotelAmenitiesInteractor> hotelAmenitiesInteractorProvider;

  public Provider<HotelAnalyticsInteractor> hotelAnalyticsInteractorProvider;

  /**
   * Not wrapped in DoubleCheck: each get constructs a new HotelAnalytics, so the router, favorite
   * interactor, presenters and browser interactor each hold their own instance, built from the
   * same shared inputs.
   */
  public Provider<HotelAnalytics> hotelAnalyticsProvider;

  public Provider<HotelAppBarInteractor> hotelAppBarInteractorProvider;

  public Provider<HotelBannerInteractor> hotelBannerInteractorProvider;

  public Provider<HotelCardInteractor> hotelCardInteractorProvider;

  /**
   * Hands this component to HotelScreenRouter and OffersPresenter, which take it as a constructor
   * argument; every get returns this same object.
   */
  public Provider<HotelComponent> hotelComponentProvider;

  public Provider<HotelInfoInteractor> hotelInfoInteractorProvider;

  /**
   * Scoped, so one HotelInfoRepository per component serves the phase, analytics, best-offer,
   * location, card, ratings, banner, amenities and sharing code, as well as the gallery, map and
   * booking confirmation children.
   */
  public Provider<HotelInfoRepository> hotelInfoRepositoryProvider;

  public Provider<HotelLocationInteractor> hotelLocationInteractorProvider;

  public Provider<HotelRatingsRepository> hotelRatingsRepositoryProvider;

  public Provider<HotelScreenInteractor> hotelScreenInteractorProvider;

  public Provider<HotelScreenPhaseInteractor> hotelScreenPhaseInteractorProvider;

  /**
   * Scoped: hotelPresenter returns the same HotelScreenPresenter for every call on one component.
   */
  public Provider<HotelScreenPresenter> hotelScreenPresenterProvider;

  /**
   * Scoped router shared by the main presenter, the sharing delegate, the offers presenter and the
   * reviews, browser, map, booking and sharing children, so all their navigation runs through one
   * HotelScreenRouter instance per component.
   */
  public Provider<HotelScreenRouter> hotelScreenRouterProvider;

  public Provider<HotelSuggestionsRepository> hotelSuggestionsRepositoryProvider;

  public Provider<CalbelorApi> calbelorApiProvider;

  public Provider<LastKnownLocationProvider> lastKnownLocationProvider;

  public Provider<LocationProvider> locationProvider;

  public Provider<MrButler> mrButlerProvider;

  public Provider<NearestLocationsProvider> nearestLocationsProvider;

  public Provider<OffersFilterInteractor> offersFilterInteractorProvider;

  public Provider<OffersInteractor> offersInteractorProvider;

  public Provider<OffersPresenter> offersPresenterProvider;

  public Provider<PriceFormatter> priceFormatterProvider;

  public Provider<ProfilePreferences> profilePreferencesProvider;

  /**
   * Produced by HotelScreenModule and scoped, so every consumer in this component and its children
   * receives the same HotelAnalyticsData instance.
   */
  public Provider<HotelAnalyticsData> provideHotelScreenAnalyticsDataProvider;

  /**
   * Scoped offers repository built by HotelScreenModule. offersRepository() exposes it, and nearly
   * every interactor and several child presenters read this same instance.
   */
  public Provider<HotelOffersRepository> provideOffersRepositoryProvider;

  public Provider<HotelReviewsRepository> provideReviewsRepositoryProvider;

  public Provider<RatingsInteractor> ratingsInteractorProvider;

  public Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public Provider<ReviewsInteractor> reviewsInteractorProvider;

  public Provider<RoomAmenitiesInteractor> roomAmenitiesInteractorProvider;

  public Provider<RxSchedulers> rxSchedulersProvider;

  public Provider<SearchAnalyticsData> searchAnalyticsDataProvider;

  public Provider<SearchAnalytics> searchAnalyticsProvider;

  public Provider<SearchProgressBarInteractor> searchProgressBarInteractorProvider;

  public Provider<SearchRepository> searchRepositoryProvider;

  public Provider<SharingDelegate> sharingDelegateProvider;

  public Provider<SharingInteractor> sharingInteractorProvider;

  public Provider<SharingRepository> sharingRepositoryProvider;

  public Provider<StringProvider> stringProvider;

  public Provider<SuggestionsInteractor> suggestionsInteractorProvider;

  public Provider<UrlShortener> urlShortenerProvider;

  public Provider<ValueProvider> valueProvider;

  /**
   * Kept beside bindInitialDataProvider, which initialize builds from the same object.
   */
  public final HotelScreenInitialData bindInitialData;

  /**
   * Retained because BrowserHelpComponentImpl asks it for feedbackEmailComposer directly on each
   * presenter call, instead of going through a stored provider.
   */
  public final HotelDependencies hotelDependencies;

  /**
   * Private so that construction goes through Builder, which has already rejected a null
   * dependencies object, initial data or router; the module may be a default instance created by
   * Builder.build.
   */
  private DaggerHotelComponent(HotelScreenModule module, HotelDependencies hotelDependencies,
      HotelScreenInitialData bindInitialData, HotelExternalRouter router) {
    // Stored before initialize runs. initialize takes the same values as arguments, so it does not
    // depend on these fields.
    this.bindInitialData = bindInitialData;
    this.hotelDependencies = hotelDependencies;
    initialize(module, hotelDependencies, bindInitialData, router);
  }

  /**
   * Each call returns a fresh Builder. bindExternalRouter, bindInitialData and hotelDependencies
   * must all be set before build, or build throws.
   */
  public static HotelComponent.Builder builder() {
    return new DaggerHotelComponent.Builder();
  }

  /**
   * Assigns every provider in dependency order. A factory keeps the Provider objects it is given,
   * so each provider must be assigned before any factory that takes it; passing a field that is
   * still null would leave that factory with null. No get is called here, so DoubleCheck delays
   * creating each scoped object until its first use, and the adapters do not call
   * HotelDependencies during construction.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(HotelScreenModule module, HotelDependencies dependencies,
      HotelScreenInitialData data, HotelExternalRouter router) {
    this.appRouterProvider = new com_calbelor_ui_screen_hotel_HotelDependencies_appRouter(dependencies);
    // The router comes in already built, so it is wrapped as a constant provider instead of being
    // made by a factory.
    this.bindExternalRouterProvider = InstanceFactory.create(router);
    // Assigned first among the scoped bindings because the analytics, router, sharing, presenter
    // and child factories all take it.
    this.provideHotelScreenAnalyticsDataProvider =
        DoubleCheck.provider(HotelScreenModule_ProvideHotelScreenAnalyticsDataFactory.create(module));
    // Constant provider around the builder's initial data. It must exist before the offers
    // repository factory just below.
    this.bindInitialDataProvider = InstanceFactory.create(data);
    this.searchRepositoryProvider = new com_calbelor_ui_screen_hotel_HotelDependencies_searchRepository(dependencies);
    this.filtersRepositoryProvider = new com_calbelor_ui_screen_hotel_HotelDependencies_filtersRepository(dependencies);
    this.favoritesRepositoryProvider = new com_calbelor_ui_screen_hotel_HotelDependencies_favoritesRepository(dependencies);
    this.rxSchedulersProvider = new com_calbelor_ui_screen_hotel_HotelDependencies_rxSchedulers(dependencies);
    // The module factory needs the initial data, search, filters, favorites and scheduler
    // providers, which is why those five are assigned just above it. DoubleCheck makes one
    // repository per component.
    this.provideOffersRepositoryProvider = DoubleCheck
        .provider(
            HotelScreenModule_ProvideOffersRepositoryFactory.create(
                module,
                this.bindInitialDataProvider,
                this.searchRepositoryProvider,
                this.filtersRepositoryProvider,
                this.favoritesRepositoryProvider,
                this.rxSchedulersProvider));
    // The external navigator and the analytics adapters that follow are grouped here because the
    // HotelAnalytics factory and the router factory below consume them.
    this.externalNavigatorProvider = new com_calbelor_ui_screen_hotel_HotelDependencies_externalNavigator(dependencies);
    this.appAnalyticsDataProvider = new com_calbelor_ui_screen_hotel_HotelDependencies_appAnalyticsData(dependencies);
    this.searchAnalyticsDataProvider = new com_calbelor_ui_screen_hotel_HotelDependencies_searchAnalyticsData(dependencies);
    this.searchAnalyticsProvider = new com_calbelor_ui_screen_hotel_HotelDependencies_searchAnalytics(dependencies);
    this.analyticsPreferencesProvider = new com_calbelor_ui_screen_hotel_HotelDependencies_analyticsPreferences(dependencies);
    this.amplitudeTrackerProvider = new com_calbelor_ui_screen_hotel_HotelDependencies_amplitudeTracker(dependencies);
    this.firebaseTrackerProvider = new com_calbelor_ui_screen_hotel_HotelDependencies_firebaseTracker(dependencies);
    this.flurryTrackerProvider = new com_calbelor_ui_screen_hotel_HotelDependencies_flurryTracker(dependencies);
    this.appsflyerTrackerProvider = new com_calbelor_ui_screen_hotel_HotelDependencies_appsflyerTracker(dependencies);
    this.facebookTrackerProvider = new com_calbelor_ui_screen_hotel_HotelDependencies_facebookTracker(dependencies);
    this.remoteConfigRepositoryProvider = new com_calbelor_ui_screen_hotel_HotelDependencies_remoteConfigRepository(dependencies);
    // Takes the scoped analytics data plus ten adapter-backed values, which is why the whole block
    // of tracker and preference adapters is assigned just above. hotelScreenAnalytics() repeats
    // the same constructor arguments in the same order.
    this.hotelAnalyticsProvider =
        HotelAnalytics_Factory
            .create(
                this.provideHotelScreenAnalyticsDataProvider,
                this.appAnalyticsDataProvider,
                this.searchAnalyticsDataProvider,
                this.searchAnalyticsProvider,
                this.analyticsPreferencesProvider,
                this.amplitudeTrackerProvider,
                this.firebaseTrackerProvider,
                this.flurryTrackerProvider,
                this.appsflyerTrackerProvider,
                this.facebookTrackerProvider,
                this.remoteConfigRepositoryProvider);
    // Lets the router and offers presenter receive this component. Both are scoped and created
    // only on their first get, and no get is called in initialize, so they receive it only after
    // initialize has returned.
    this.hotelComponentProvider = InstanceFactory.<HotelComponent>create(this);
    this.profilePreferencesProvider = new com_calbelor_ui_screen_hotel_HotelDependencies_profilePreferences(dependencies);
    this.stringProvider = new com_calbelor_ui_screen_hotel_HotelDependencies_stringProvider(dependencies);
    // The router needs the app router, external router, analytics data, offers repository,
    // navigator, analytics, component, profile preferences and strings; all nine are assigned
    // above it.
    this.hotelScreenRouterProvider =
        DoubleCheck
            .provider(
                HotelScreenRouter_Factory
                    .create(
                        this.appRouterProvider,
                        this.bindExternalRouterProvider,
                        this.provideHotelScreenAnalyticsDataProvider,
                        this.provideOffersRepositoryProvider,
                        this.externalNavigatorProvider,
                        this.hotelAnalyticsProvider,
                        this.hotelComponentProvider,
                        this.profilePreferencesProvider,
                        this.stringProvider));
    // application, buildInfo and calbelorApi are assigned here because the info repository just
    // below needs the API adapter.
    this.applicationProvider = new com_calbelor_ui_screen_hotel_HotelDependencies_application(dependencies);
    this.buildInfoProvider = new com_calbelor_ui_screen_hotel_HotelDependencies_buildInfo(dependencies);
    this.calbelorApiProvider = new com_calbelor_ui_screen_hotel_HotelDependencies_calbelorApi(dependencies);
    // Scoped info repository built from the initial data, the API adapter, profile preferences,
    // schedulers and remote config. Many later bindings take it, so it must precede them.
    this.hotelInfoRepositoryProvider =
        DoubleCheck
            .provider(
                HotelInfoRepository_Factory.create(
                    this.bindInitialDataProvider,
                    this.calbelorApiProvider,
                    this.profilePreferencesProvider,
                    this.rxSchedulersProvider,
                    this.remoteConfigRepositoryProvider));
    // The phase interactor reads only the info repository; it is scoped, so HotelScreenInteractor
    // receives one instance.
    this.hotelScreenPhaseInteractorProvider =
        DoubleCheck.provider(HotelScreenPhaseInteractor_Factory.create(this.hotelInfoRepositoryProvider));
    // Scoped analytics interactor shared by the best-offer interactor, the main presenter, the
    // offers presenter and the browser interactor.
    this.hotelAnalyticsInteractorProvider =
        DoubleCheck
            .provider(
                HotelAnalyticsInteractor_Factory.create(
                    this.bindInitialDataProvider,
                    this.provideHotelScreenAnalyticsDataProvider,
                    this.hotelInfoRepositoryProvider,
                    this.provideOffersRepositoryProvider,
                    this.filtersRepositoryProvider,
                    this.searchAnalyticsDataProvider,
                    this.favoritesRepositoryProvider,
                    this.remoteConfigRepositoryProvider,
                    this.rxSchedulersProvider));
    // These five adapters are assigned here because the best-offer interactor just below is their
    // first consumer.
    this.currencySignFormatterProvider = new com_calbelor_ui_screen_hotel_HotelDependencies_currencySignFormatter(dependencies);
    this.developerPreferencesProvider = new com_calbelor_ui_screen_hotel_HotelDependencies_developerPreferences(dependencies);
    this.deviceInfoProvider = new com_calbelor_ui_screen_hotel_HotelDependencies_deviceInfo(dependencies);
    this.priceFormatterProvider = new com_calbelor_ui_screen_hotel_HotelDependencies_priceFormatter(dependencies);
    this.searchProgressBarInteractorProvider = new com_calbelor_ui_screen_hotel_HotelDependencies_searchProgressBarInteractor(dependencies);
    // Takes fourteen providers, all assigned above, including the analytics interactor and the
    // five adapters set just before it.
    this.bestOfferInteractorProvider =
        DoubleCheck
            .provider(
                BestOfferInteractor_Factory.create(
                    this.bindInitialDataProvider,
                    this.hotelAnalyticsInteractorProvider,
                    this.currencySignFormatterProvider,
                    this.developerPreferencesProvider,
                    this.deviceInfoProvider,
                    this.filtersRepositoryProvider,
                    this.provideOffersRepositoryProvider,
                    this.hotelInfoRepositoryProvider,
                    this.priceFormatterProvider,
                    this.profilePreferencesProvider,
                    this.searchProgressBarInteractorProvider,
                    this.remoteConfigRepositoryProvider,
                    this.rxSchedulersProvider,
                    this.stringProvider));
    // The distance formatter and both location adapters are first needed by the location
    // interactor below; the distance formatter is also reused later by the map child.
    this.distanceFormatterProvider = new com_calbelor_ui_screen_hotel_HotelDependencies_distanceFormatter(dependencies);
    this.lastKnownLocationProvider = new com_calbelor_ui_screen_hotel_HotelDependencies_lastKnownLocationProvider(dependencies);
    this.nearestLocationsProvider = new com_calbelor_ui_screen_hotel_HotelDependencies_nearestLocationsProvider(dependencies);
    // Scoped location interactor. It is shared by HotelScreenInteractor and by every
    // BookingConfirmInteractor that the booking confirmation child builds.
    this.hotelLocationInteractorProvider =
        DoubleCheck
            .provider(
                HotelLocationInteractor_Factory.create(
                    this.distanceFormatterProvider,
                    this.stringProvider,
                    this.bindInitialDataProvider,
                    this.provideOffersRepositoryProvider,
                    this.hotelInfoRepositoryProvider,
                    this.filtersRepositoryProvider,
                    this.lastKnownLocationProvider,
                    this.nearestLocationsProvider,
                    this.profilePreferencesProvider));
    // Not wrapped in DoubleCheck, so each get makes a new HotelCardInteractor from the initial
    // data, both repositories, filters and device info.
    this.hotelCardInteractorProvider =
        HotelCardInteractor_Factory
            .create(
                this.bindInitialDataProvider,
                this.hotelInfoRepositoryProvider,
                this.provideOffersRepositoryProvider,
                this.filtersRepositoryProvider,
                this.deviceInfoProvider);
    // Scoped app bar interactor built from the initial data, favorites, offers and schedulers.
    this.hotelAppBarInteractorProvider =
        DoubleCheck
            .provider(
                HotelAppBarInteractor_Factory.create(
                    this.bindInitialDataProvider,
                    this.favoritesRepositoryProvider,
                    this.provideOffersRepositoryProvider,
                    this.rxSchedulersProvider));
    // Not scoped, and it takes the unscoped analytics provider, so each get yields a new
    // FavoriteInteractor with its own HotelAnalytics.
    this.favoriteInteractorProvider =
        FavoriteInteractor_Factory.create(
            this.bindInitialDataProvider,
            this.hotelInfoRepositoryProvider,
            this.favoritesRepositoryProvider,
            this.provideOffersRepositoryProvider,
            this.appAnalyticsDataProvider,
            this.hotelAnalyticsProvider,
            this.rxSchedulersProvider);
    // Ratings interactor and ratings repository both depend only on the info repository; each is
    // scoped.
    this.ratingsInteractorProvider =
        DoubleCheck.provider(RatingsInteractor_Factory.create(this.hotelInfoRepositoryProvider));
    // One HotelRatingsRepository per component, shared by the reviews interactor, the reviews
    // child presenters and each detailed reviews interactor.
    this.hotelRatingsRepositoryProvider =
        DoubleCheck.provider(HotelRatingsRepository_Factory.create(this.hotelInfoRepositoryProvider));
    // valueProvider is assigned here because the reviews repository factory just below is its
    // first consumer; the detailed reviews interactor in the reviews child uses it as well.
    this.valueProvider = new com_calbelor_ui_screen_hotel_HotelDependencies_valueProvider(dependencies);
    // Module-built reviews repository taking the initial data, profile preferences, offers
    // repository, API, device info and value provider. It is scoped and shared with the reviews
    // children.
    this.provideReviewsRepositoryProvider =
        DoubleCheck
            .provider(
                HotelScreenModule_ProvideReviewsRepositoryFactory.create(
                    module,
                    this.bindInitialDataProvider,
                    this.profilePreferencesProvider,
                    this.provideOffersRepositoryProvider,
                    this.calbelorApiProvider,
                    this.deviceInfoProvider,
                    this.valueProvider));
    // Needs both the ratings and reviews repositories, so it must come after both of them.
    this.reviewsInteractorProvider =
        DoubleCheck
            .provider(
                ReviewsInteractor_Factory.create(
                    this.hotelRatingsRepositoryProvider,
                    this.provideReviewsRepositoryProvider));
    // The color adapter is used only by the info interactor just below.
    this.colorProvider = new com_calbelor_ui_screen_hotel_HotelDependencies_colorProvider(dependencies);
    this.hotelInfoInteractorProvider =
        DoubleCheck
            .provider(
                HotelInfoInteractor_Factory.create(
                    this.bindInitialDataProvider,
                    this.hotelInfoRepositoryProvider,
                    this.provideOffersRepositoryProvider,
                    this.profilePreferencesProvider,
                    this.currencySignFormatterProvider,
                    this.colorProvider,
                    this.stringProvider));
    // Banner interactor reads the info repository together with remote config.
    this.hotelBannerInteractorProvider =
        DoubleCheck
            .provider(
                HotelBannerInteractor_Factory.create(
                    this.hotelInfoRepositoryProvider,
                    this.remoteConfigRepositoryProvider));
    // Hotel and room amenities interactors each depend only on the info repository and are scoped
    // separately.
    this.hotelAmenitiesInteractorProvider =
        DoubleCheck.provider(
            HotelAmenitiesInteractor_Factory.create(this.hotelInfoRepositoryProvider));
    this.roomAmenitiesInteractorProvider =
        DoubleCheck.provider(
            RoomAmenitiesInteractor_Factory.create(this.hotelInfoRepositoryProvider));
    // Scoped suggestions repository built from the initial data, search repository, offers
    // repository and API.
    this.hotelSuggestionsRepositoryProvider =
        DoubleCheck
            .provider(
                HotelSuggestionsRepository_Factory.create(
                    this.bindInitialDataProvider,
                    this.searchRepositoryProvider,
                    this.provideOffersRepositoryProvider,
                    this.calbelorApiProvider));
    // Not scoped: each get builds a new SuggestionsInteractor around the shared suggestions,
    // offers, favorites and filters repositories.
    this.suggestionsInteractorProvider =
        SuggestionsInteractor_Factory.create(
            this.provideOffersRepositoryProvider,
            this.hotelSuggestionsRepositoryProvider,
            this.favoritesRepositoryProvider,
            this.filtersRepositoryProvider,
            this.profilePreferencesProvider);
    // Takes seventeen providers, covering the segment interactors and four repositories, so it has
    // to be assigned after every one of them.
    this.hotelScreenInteractorProvider =
        DoubleCheck
            .provider(
                HotelScreenInteractor_Factory.create(
                    this.hotelScreenPhaseInteractorProvider,
                    this.bestOfferInteractorProvider,
                    this.hotelLocationInteractorProvider,
                    this.hotelCardInteractorProvider,
                    this.hotelAppBarInteractorProvider,
                    this.favoriteInteractorProvider,
                    this.ratingsInteractorProvider,
                    this.reviewsInteractorProvider,
                    this.hotelInfoInteractorProvider,
                    this.hotelBannerInteractorProvider,
                    this.hotelAmenitiesInteractorProvider,
                    this.roomAmenitiesInteractorProvider,
                    this.suggestionsInteractorProvider,
                    this.hotelInfoRepositoryProvider,
                    this.provideReviewsRepositoryProvider,
                    this.hotelRatingsRepositoryProvider,
                    this.provideOffersRepositoryProvider));
    // The URL shortener is consumed only by the sharing repository just below.
    this.urlShortenerProvider = new com_calbelor_ui_screen_hotel_HotelDependencies_urlShortener(dependencies);
    // Not scoped: each get makes a new SharingRepository, but the scoped SharingInteractor below
    // takes one when it is built.
    this.sharingRepositoryProvider =
        SharingRepository_Factory.create(
            this.buildInfoProvider,
            this.urlShortenerProvider,
            this.rxSchedulersProvider);
    // Scoped sharing interactor, shared by the main presenter and each browser child's presenter.
    this.sharingInteractorProvider =
        DoubleCheck
            .provider(
                SharingInteractor_Factory.create(
                    this.hotelInfoRepositoryProvider,
                    this.provideOffersRepositoryProvider,
                    this.deviceInfoProvider,
                    this.priceFormatterProvider,
                    this.sharingRepositoryProvider,
                    this.provideHotelScreenAnalyticsDataProvider));
    // The app analytics adapter is consumed only by the main presenter, so it is assigned just
    // before it.
    this.appAnalyticsProvider = new com_calbelor_ui_screen_hotel_HotelDependencies_appAnalytics(dependencies);
    // Depends on the screen interactor, analytics interactor, sharing interactor and router, so it
    // must follow all of them; it is scoped to one presenter per component.
    this.hotelScreenPresenterProvider =
        DoubleCheck
            .provider(
                HotelScreenPresenter_Factory.create(
                    this.applicationProvider,
                    this.bindInitialDataProvider,
                    this.buildInfoProvider,
                    this.hotelScreenInteractorProvider,
                    this.hotelAnalyticsInteractorProvider,
                    this.searchRepositoryProvider,
                    this.sharingInteractorProvider,
                    this.hotelScreenRouterProvider,
                    this.deviceInfoProvider,
                    this.rxSchedulersProvider,
                    this.provideHotelScreenAnalyticsDataProvider,
                    this.hotelAnalyticsProvider,
                    this.appAnalyticsDataProvider,
                    this.appAnalyticsProvider,
                    this.stringProvider));
    // Scoped, so sharingDelegate() on this component and on every browser child returns the same
    // SharingDelegate.
    this.sharingDelegateProvider =
        DoubleCheck
            .provider(
                SharingDelegate_Factory.create(
                    this.rxSchedulersProvider,
                    this.buildInfoProvider,
                    this.hotelAnalyticsProvider,
                    this.provideHotelScreenAnalyticsDataProvider,
                    this.hotelScreenRouterProvider));
    // Scoped offers interactor. It is shared by the offers presenter and the offers filter
    // interactor, so both read one instance.
    this.offersInteractorProvider =
        DoubleCheck
            .provider(
                OffersInteractor_Factory.create(
                    this.developerPreferencesProvider,
                    this.deviceInfoProvider,
                    this.filtersRepositoryProvider,
                    this.provideHotelScreenAnalyticsDataProvider,
                    this.hotelInfoRepositoryProvider,
                    this.bindInitialDataProvider,
                    this.provideOffersRepositoryProvider,
                    this.priceFormatterProvider,
                    this.profilePreferencesProvider,
                    this.rxSchedulersProvider,
                    this.stringProvider));
    // Receives the component provider, as the router does, and is scoped, so every
    // OffersComponentImpl returns this one presenter.
    this.offersPresenterProvider =
        DoubleCheck
            .provider(
                OffersPresenter_Factory.create(
                    this.hotelScreenRouterProvider,
                    this.hotelAnalyticsProvider,
                    this.hotelAnalyticsInteractorProvider,
                    this.offersInteractorProvider,
                    this.hotelComponentProvider,
                    this.stringProvider,
                    this.rxSchedulersProvider));
    // Wraps the shared offers interactor and is scoped, so each offers filter presenter built
    // later receives the same filter interactor.
    this.offersFilterInteractorProvider =
        DoubleCheck
            .provider(
                OffersFilterInteractor_Factory.create(
                    this.offersInteractorProvider,
                    this.hotelAnalyticsProvider,
                    this.provideHotelScreenAnalyticsDataProvider,
                    this.provideOffersRepositoryProvider,
                    this.rxSchedulersProvider,
                    this.bindInitialDataProvider,
                    this.stringProvider));
    // These three adapters are consumed only by child components, the browser interactor and the
    // map's user location interactor, so no parent binding needs them earlier.
    this.gatesAdditionalInfoRepositoryProvider = new com_calbelor_ui_screen_hotel_HotelDependencies_gatesAdditionalInfoRepository(dependencies);
    this.mrButlerProvider = new com_calbelor_ui_screen_hotel_HotelDependencies_mrButler(dependencies);
    this.locationProvider = new com_calbelor_ui_screen_hotel_HotelDependencies_locationProvider(dependencies);
  }

  @Override
  public HotelScreenRouter hotelScreenRouter() {
    // Returns the same scoped router that the child components use.
    return hotelScreenRouterProvider.get();
  }

  // Unscoped: every call builds a fresh analytics instance
  public HotelAnalytics hotelScreenAnalytics() {
    // Calls get on every input each time, so each call also asks HotelDependencies again for ten
    // values through the adapters. The arguments follow the same order as the
    // HotelAnalytics_Factory call in initialize.
    return new HotelAnalytics(
        provideHotelScreenAnalyticsDataProvider.get(),
        appAnalyticsDataProvider.get(),
        searchAnalyticsDataProvider.get(),
        searchAnalyticsProvider.get(),
        analyticsPreferencesProvider.get(),
        amplitudeTrackerProvider.get(),
        firebaseTrackerProvider.get(),
        flurryTrackerProvider.get(),
        appsflyerTrackerProvider.get(),
        facebookTrackerProvider.get(),
        remoteConfigRepositoryProvider.get());
  }

  @Override
  public HotelScreenPresenter hotelPresenter() {
    // Scoped: repeated calls return one presenter per component.
    return hotelScreenPresenterProvider.get();
  }

  @Override
  public HotelOffersRepository offersRepository() {
    // Returns the scoped repository that the interactors and children also share.
    return provideOffersRepositoryProvider.get();
  }

  @Override
  public ReviewsComponent.Builder reviewsComponentBuilder() {
    // Each call returns a new builder; its reviews data module must be set before build.
    return new ReviewsComponentBuilder();
  }

  @Override
  public GalleryComponent.Builder galleryComponentBuilder() {
    // Each call returns a new builder whose gallery data module must be set before build.
    return new GalleryComponentBuilder();
  }

  @Override
  public BrowserComponent.Builder browserComponentBuilder() {
    // Each call returns a new builder; each browser child built from it gets its own scoped
    // repository, interactor, presenter and router.
    return new BrowserComponentBuilder();
  }

  @Override
  public HotelMapComponent.Builder mapComponentBuilder() {
    // Each call returns a new builder; only the initial data module is required.
    return new HotelMapComponentBuilder();
  }

  @Override
  public BookingConfirmComponent.Builder bookingConfirmComponentBuilder() {
    // Each call returns a new builder whose booking confirm module must be set before build.
    return new BookingConfirmComponentBuilder();
  }

  @Override
  public SharingBottomSheetComponent.Builder sharingBottomSheetComponentBuilder() {
    // Each call returns a new builder whose sharing intents module must be set before build.
    return new SharingBottomSheetComponentBuilder();
  }

  @Override
  public SharingDelegate sharingDelegate() {
    // The same scoped delegate that browser children return.
    return sharingDelegateProvider.get();
  }

  @Override
  public OffersComponent offersComponent() {
    // A new OffersComponentImpl each call, but it holds no state; its presenter comes from the
    // parent's scoped provider, so every instance returns the same OffersPresenter.
    return new OffersComponentImpl();
  }

  /**
   * Inner, non-static builder, so the child it builds can reach this component's providers.
   */
  private final class ReviewsComponentBuilder implements ReviewsComponent.Builder {
    public ReviewsComponent.ReviewsDataModule reviewsDataModule;

    @Override
    public ReviewsComponentBuilder reviewsDataModule(ReviewsComponent.ReviewsDataModule reviewsDataModule) {
      // checkNotNull throws NullPointerException here on a null module, so the failure shows at
      // the setter rather than at build.
      this.reviewsDataModule = Preconditions.checkNotNull(reviewsDataModule);
      return this;
    }

    @Override
    public ReviewsComponent build() {
      // Throws IllegalStateException if reviewsDataModule was never set.
      Preconditions.checkBuilderRequirement(reviewsDataModule, ReviewsComponent.ReviewsDataModule.class);
      return new ReviewsComponentImpl(reviewsDataModule);
    }
  }

  /**
   * Reviews child. Its detailed reviews interactor is scoped to this child, while the ratings and
   * reviews repositories come from the parent, so two reviews children share repositories but not
   * interactors.
   */
  private final class ReviewsComponentImpl implements ReviewsComponent {
    public Provider<DetailedReviewsInteractor> detailedReviewsInteractorProvider;

    public Provider<ReviewsInitialData> provideInitialDataProvider;

    public final ReviewsComponent.ReviewsDataModule reviewsDataModule;

    private ReviewsComponentImpl(ReviewsComponent.ReviewsDataModule reviewsDataModule) {
      this.reviewsDataModule = reviewsDataModule;
      initialize(reviewsDataModule);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final ReviewsComponent.ReviewsDataModule reviewsDataModule) {
      // Not wrapped in DoubleCheck, so this child does not cache the initial data object across
      // gets.
      this.provideInitialDataProvider = ReviewsComponent_ReviewsDataModule_ProvideInitialDataFactory.create(reviewsDataModule);
      // Scoped to this reviews child; the detailed reviews presenter and the gate selector
      // presenter below both receive this one interactor.
      this.detailedReviewsInteractorProvider =
          DoubleCheck
              .provider(
                  DetailedReviewsInteractor_Factory.create(
                      valueProvider,
                      this.provideInitialDataProvider,
                      hotelRatingsRepositoryProvider,
                      provideReviewsRepositoryProvider,
                      deviceInfoProvider));
    }

    @Override
    public ReviewsPresenter presenter() {
      // Builds a new ReviewsPresenter on each call, reading the initial data straight from the
      // module rather than through provideInitialDataProvider.
      return new ReviewsPresenter(
          ReviewsComponent_ReviewsDataModule_ProvideInitialDataFactory.proxyProvideInitialData(reviewsDataModule),
          hotelRatingsRepositoryProvider.get(),
          provideReviewsRepositoryProvider.get(),
          provideHotelScreenAnalyticsDataProvider.get(),
          rxSchedulersProvider.get());
    }

    @Override
    public HotelScreenRouter router() {
      // The parent's scoped router, the same one the main screen uses.
      return hotelScreenRouterProvider.get();
    }

    @Override
    public DetailedReviewsComponent detailedReviewsComponent() {
      // A new stateless child each call; it reads the enclosing reviews child's scoped interactor.
      return new DetailedReviewsComponentImpl();
    }

    @Override
    public SummarizedReviewsComponent summarizedReviewsComponent() {
      // A new stateless child each call; its presenter uses the same data module as this reviews
      // child.
      return new SummarizedReviewsComponentImpl();
    }

    /**
     * Inner to ReviewsComponentImpl, so it reaches both this reviews child's interactor and the
     * top-level providers.
     */
    private final class DetailedReviewsComponentImpl implements DetailedReviewsComponent {
      private DetailedReviewsComponentImpl() {

      }

      @Override
      public DetailedReviewsPresenter presenter() {
        // Passes this detailed component itself as the second argument. A new presenter is made on
        // each call, while the interactor, router and analytics data are shared.
        return new DetailedReviewsPresenter(
            rxSchedulersProvider.get(),
            this,
            detailedReviewsInteractorProvider.get(),
            hotelScreenRouterProvider.get(),
            provideHotelScreenAnalyticsDataProvider.get());
      }

      @Override
      public ReviewGateSelectorComponent.Builder gateSelectorComponentBuilder() {
        // Each call returns a new builder; its data module must be set before build.
        return new ReviewGateSelectorComponentBuilder();
      }

      private final class ReviewGateSelectorComponentBuilder
          implements ReviewGateSelectorComponent.Builder {
        public ReviewGateSelectorComponent.DataModule dataModule;

        @Override
        public ReviewGateSelectorComponentBuilder dataModule(
            ReviewGateSelectorComponent.DataModule dataModule) {
          // Rejects a null module immediately with NullPointerException.
          this.dataModule = Preconditions.checkNotNull(dataModule);
          return this;
        }

        @Override
        public ReviewGateSelectorComponent build() {
          // Throws IllegalStateException if dataModule was never set.
          Preconditions.checkBuilderRequirement(dataModule, ReviewGateSelectorComponent.DataModule.class);
          return new ReviewGateSelectorComponentImpl(dataModule);
        }
      }

      /**
       * Keeps only its data module; no providers are cached here, so each presenter call builds
       * anew.
       */
      private final class ReviewGateSelectorComponentImpl
          implements ReviewGateSelectorComponent {
        public final ReviewGateSelectorComponent.DataModule dataModule;

        private ReviewGateSelectorComponentImpl(
            ReviewGateSelectorComponent.DataModule dataModule) {
          this.dataModule = dataModule;

        }

        @Override
        public ReviewGateSelectorPresenter presenter() {
          // The gate selector shares the detailed reviews interactor scoped to the enclosing
          // reviews child, so both screens read one interactor.
          return new ReviewGateSelectorPresenter(
              ReviewGateSelectorComponent_DataModule_ProvideInitialDataFactory.proxyProvideInitialData(dataModule),
              appRouterProvider.get(),
              detailedReviewsInteractorProvider.get());
        }
      }
    }

    /**
     * Stateless child whose presenter reads the enclosing reviews child's data module.
     */
    private final class SummarizedReviewsComponentImpl
        implements SummarizedReviewsComponent {
      private SummarizedReviewsComponentImpl() {

      }

      @Override
      public SummarizedReviewsPresenter presenter() {
        // New presenter per call, built from the initial data, the shared ratings repository and
        // schedulers; it does not use the reviews repository.
        return new SummarizedReviewsPresenter(
            ReviewsComponent_ReviewsDataModule_ProvideInitialDataFactory.proxyProvideInitialData(reviewsDataModule),
            hotelRatingsRepositoryProvider.get(),
            rxSchedulersProvider.get());
      }
    }
  }

  private final class GalleryComponentBuilder implements GalleryComponent.Builder {
    public GalleryComponent.GalleryDataModule galleryDataModule;

    @Override
    public GalleryComponentBuilder dataModule(GalleryComponent.GalleryDataModule dataModule) {
      // Rejects a null module immediately with NullPointerException.
      this.galleryDataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    @Override
    public GalleryComponent build() {
      // Throws IllegalStateException if the gallery data module was never set.
      Preconditions.checkBuilderRequirement(galleryDataModule, GalleryComponent.GalleryDataModule.class);
      return new GalleryComponentImpl(galleryDataModule);
    }
  }

  /**
   * Gallery child. Unlike the reviews child it keeps no module field, because everything it needs
   * is captured in its providers during initialize.
   */
  private final class GalleryComponentImpl implements GalleryComponent {
    public Provider<GalleryPresenter> galleryPresenterProvider;

    public Provider<GalleryInitialData> provideInitialDataProvider;

    private GalleryComponentImpl(GalleryComponent.GalleryDataModule galleryDataModule) {

      initialize(galleryDataModule);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final GalleryComponent.GalleryDataModule galleryDataModule) {
      // The initial data provider must exist before the presenter factory below takes it.
      this.provideInitialDataProvider = GalleryComponent_GalleryDataModule_ProvideInitialDataFactory.create(galleryDataModule);
      // Scoped per gallery child, so presenter() returns one GalleryPresenter for each child
      // instance; it also reads the parent's info repository.
      this.galleryPresenterProvider =
          DoubleCheck
              .provider(
                  GalleryPresenter_Factory.create(
                      provideInitialDataProvider,
                      stringProvider,
                      hotelInfoRepositoryProvider,
                      rxSchedulersProvider));
    }

    @Override
    public GalleryPresenter presenter() {
      return galleryPresenterProvider.get();
    }
  }

  private final class BrowserComponentBuilder implements BrowserComponent.Builder {
    public BrowserComponent.BrowserDataModule browserDataModule;

    @Override
    public BrowserComponentBuilder browserDataModule(BrowserComponent.BrowserDataModule browserDataModule) {
      // Rejects a null module immediately with NullPointerException.
      this.browserDataModule = Preconditions.checkNotNull(browserDataModule);
      return this;
    }

    @Override
    public BrowserComponent build() {
      // Throws IllegalStateException if the browser data module was never set.
      Preconditions.checkBuilderRequirement(browserDataModule, BrowserComponent.BrowserDataModule.class);
      return new BrowserComponentImpl(browserDataModule);
    }
  }

  /**
   * Browser child whose repository, interactor, presenter and router are scoped to this instance,
   * while the API, initial data, analytics, sharing and router bindings come from the parent.
   */
  private final class BrowserComponentImpl implements BrowserComponent {
    public Provider<AppBarInteractor> appBarInteractorProvider;

    public Provider<BrowserComponent> browserComponentProvider;

    public Provider<BrowserInteractor> browserInteractorProvider;

    public Provider<BrowserPresenter> browserPresenterProvider;

    public Provider<BrowserRepository> browserRepositoryProvider;

    public Provider<BrowserRouter> browserRouterProvider;

    public Provider<BrowserData> provideBrowserDataProvider;

    private BrowserComponentImpl(BrowserComponent.BrowserDataModule browserDataModule) {

      initialize(browserDataModule);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final BrowserComponent.BrowserDataModule browserDataModule) {
      // Assigned first because the presenter and router factories below take it.
      this.browserComponentProvider = InstanceFactory.<BrowserComponent>create(this);
      this.provideBrowserDataProvider = BrowserComponent_BrowserDataModule_ProvideBrowserDataFactory.create(browserDataModule);
      // Scoped per browser child, so the browser presenter, through its interactor, and the
      // external browser presenter share one repository.
      this.browserRepositoryProvider =
          DoubleCheck
              .provider(
                  BrowserRepository_Factory.create(
                      provideBrowserDataProvider,
                      calbelorApiProvider,
                      bindInitialDataProvider,
                      rxSchedulersProvider));
      // Not scoped: each get builds a new AppBarInteractor from the browser data.
      this.appBarInteractorProvider = AppBarInteractor_Factory.create(provideBrowserDataProvider);
      // Combines the browser data and repository with the parent's analytics and gates info
      // repository; it must follow the repository and app bar providers.
      this.browserInteractorProvider =
          DoubleCheck
              .provider(
                  BrowserInteractor_Factory.create(
                      provideBrowserDataProvider,
                      browserRepositoryProvider,
                      appBarInteractorProvider,
                      provideHotelScreenAnalyticsDataProvider,
                      hotelAnalyticsProvider,
                      hotelAnalyticsInteractorProvider,
                      gatesAdditionalInfoRepositoryProvider,
                      rxSchedulersProvider));
      // Scoped browser presenter; it takes the parent's router and sharing interactor along with
      // this child's interactor.
      this.browserPresenterProvider =
          DoubleCheck
              .provider(
                  BrowserPresenter_Factory.create(
                      browserComponentProvider,
                      appRouterProvider,
                      buildInfoProvider,
                      provideBrowserDataProvider,
                      browserInteractorProvider,
                      hotelAnalyticsProvider,
                      provideHotelScreenAnalyticsDataProvider,
                      hotelScreenRouterProvider,
                      rxSchedulersProvider,
                      sharingInteractorProvider,
                      stringProvider));
      // Scoped per browser child and shared with the help and external browser presenters below.
      this.browserRouterProvider =
          DoubleCheck
              .provider(
                  BrowserRouter_Factory.create(
                      browserComponentProvider, appRouterProvider));
    }

    @Override
    public BrowserPresenter presenter() {
      return browserPresenterProvider.get();
    }

    @Override
    public BrowserRouter router() {
      return browserRouterProvider.get();
    }

    @Override
    public SharingDelegate sharingDelegate() {
      // Returns the parent's scoped delegate, the same instance as
      // HotelComponent.sharingDelegate().
      return sharingDelegateProvider.get();
    }

    @Override
    public BrowserHelpComponent browserHelpComponent() {
      // A new stateless help child each call.
      return new BrowserHelpComponentImpl();
    }

    @Override
    public ExternalBrowserComponent externalBrowserComponent() {
      // A new stateless external browser child each call.
      return new ExternalBrowserComponentImpl();
    }

    private final class BrowserHelpComponentImpl implements BrowserHelpComponent {
      private BrowserHelpComponentImpl() {

      }

      @Override
      public BrowserHelpPresenter presenter() {
        // Builds a new presenter each call with a fresh HotelAnalytics from
        // hotelScreenAnalytics(). The email composer is fetched from HotelDependencies each time,
        // and a null result throws NullPointerException with the message shown.
        return new BrowserHelpPresenter(
            browserRouterProvider.get(),
            hotelScreenAnalytics(),
            stringProvider.get(),
            Preconditions.checkNotNull(hotelDependencies.feedbackEmailComposer(),
                "Cannot return null from a non-@Nullable component method"),
            provideHotelScreenAnalyticsDataProvider.get());
      }
    }

    private final class ExternalBrowserComponentImpl implements ExternalBrowserComponent {
      private ExternalBrowserComponentImpl() {

      }

      @Override
      public ExternalBrowserPresenter presenter() {
        // New presenter per call that shares this browser child's repository and router, so it
        // sees the same browser state as the main browser presenter.
        return new ExternalBrowserPresenter(
            hotelScreenAnalytics(),
            browserRepositoryProvider.get(),
            browserRouterProvider.get(),
            rxSchedulersProvider.get());
      }
    }
  }

  /**
   * Only initialDataModule has a setter; hotelMapModule is left to build.
   */
  private final class HotelMapComponentBuilder implements HotelMapComponent.Builder {
    public HotelMapModule hotelMapModule;

    public HotelMapComponent.InitialDataModule initialDataModule;

    @Override
    public HotelMapComponentBuilder initialDataModule(
        HotelMapComponent.InitialDataModule initialDataModule) {
      // Rejects a null module immediately with NullPointerException.
      this.initialDataModule = Preconditions.checkNotNull(initialDataModule);
      return this;
    }

    @Override
    public HotelMapComponent build() {
      // Throws IllegalStateException if initialDataModule was never set, before the default map
      // module is considered.
      Preconditions.checkBuilderRequirement(initialDataModule, HotelMapComponent.InitialDataModule.class);
      // Falls back to a new HotelMapModule whenever the field is still null.
      if (hotelMapModule == null) {
        this.hotelMapModule = new HotelMapModule();
      }
      return new HotelMapComponentImpl(initialDataModule, hotelMapModule);
    }
  }

  /**
   * Map child. Its interactors and presenter are scoped to this instance, while the info and
   * offers repositories, filters and router come from the parent.
   */
  private final class HotelMapComponentImpl implements HotelMapComponent {
    public Provider<HotelMapComponent> hotelMapComponentProvider;

    public Provider<HotelMapInteractor> hotelMapInteractorProvider;

    public Provider<HotelMapPresenter> hotelMapPresenterProvider;

    public Provider<InitialData> initialDataProvider;

    public Provider<PoiScoresInteractor> poiScoresInteractorProvider;

    public Provider<PoiZoneSelectorInteractor> providePoiZoneSelectorInteractorProvider;

    public Provider<UserLocationInteractor> userLocationInteractorProvider;

    public final InitialDataModule initialDataModule;

    private HotelMapComponentImpl(InitialDataModule initialDataModule,
        HotelMapModule hotelMapModule) {
      this.initialDataModule = initialDataModule;
      initialize(initialDataModule, hotelMapModule);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final InitialDataModule initialDataModule,
        final HotelMapModule hotelMapModule) {
      // Not scoped: each get builds a new UserLocationInteractor from the permission and location
      // adapters.
      this.userLocationInteractorProvider =
          UserLocationInteractor_Factory.create(mrButlerProvider, locationProvider);
      this.initialDataProvider = HotelMapComponent_InitialDataModule_InitialDataFactory.create(initialDataModule);
      // Scoped per map child; HotelMapInteractor and each PoiZoneSelectorPresenter share this one
      // interactor.
      this.providePoiZoneSelectorInteractorProvider =
          DoubleCheck
              .provider(
                  HotelMapModule_ProvidePoiZoneSelectorInteractorFactory.create(
                      hotelMapModule, calbelorApiProvider, bindInitialDataProvider, stringProvider));
      // Takes the poi zone selector provider, so it must follow it; it is scoped per map child.
      this.hotelMapInteractorProvider =
          DoubleCheck
              .provider(
                  HotelMapInteractor_Factory.create(
                      this.initialDataProvider,
                      hotelInfoRepositoryProvider,
                      provideOffersRepositoryProvider,
                      filtersRepositoryProvider,
                      bindInitialDataProvider,
                      distanceFormatterProvider,
                      providePoiZoneSelectorInteractorProvider,
                      profilePreferencesProvider,
                      stringProvider));
      // Must be set before the presenter factory below, which takes it.
      this.hotelMapComponentProvider = InstanceFactory.<HotelMapComponent>create(this);
      this.hotelMapPresenterProvider =
          DoubleCheck
              .provider(
                  HotelMapPresenter_Factory.create(
                      hotelScreenRouterProvider,
                      buildInfoProvider,
                      userLocationInteractorProvider,
                      hotelMapInteractorProvider,
                      rxSchedulersProvider,
                      hotelMapComponentProvider));
      // Scoped per map child, so each POI scores presenter from this map child gets the same
      // interactor.
      this.poiScoresInteractorProvider =
          DoubleCheck
              .provider(
                  PoiScoresInteractor_Factory.create(
                      distanceFormatterProvider,
                      profilePreferencesProvider,
                      hotelInfoRepositoryProvider,
                      provideOffersRepositoryProvider,
                      stringProvider));
    }

    @Override
    public InitialData initialData() {
      // Reads the initial data from the module directly on each call rather than through
      // initialDataProvider.
      return HotelMapComponent_InitialDataModule_InitialDataFactory.proxyInitialData(initialDataModule);
    }

    @Override
    public HotelScreenRouter router() {
      // Same parent router used by the main screen.
      return hotelScreenRouterProvider.get();
    }

    @Override
    public PoiScoresComponent.Builder poiScoresComponentBuilder() {
      return new PoiScoresComponentBuilder();
    }

    @Override
    public PoiZoneSelectorComponent.Builder poiZoneSelectorComponentBuilder() {
      return new PoiZoneSelectorComponentBuilder();
    }

    @Override
    public HotelMapPresenter presenter() {
      return hotelMapPresenterProvider.get();
    }

    /**
     * Has no modules to set; build returns a new child every time.
     */
    private final class PoiZoneSelectorComponentBuilder
        implements PoiZoneSelectorComponent.Builder {
      @Override
      public PoiZoneSelectorComponent build() {
        return new PoiZoneSelectorComponentImpl();
      }
    }

    private final class PoiZoneSelectorComponentImpl implements PoiZoneSelectorComponent {
      private PoiZoneSelectorComponentImpl() {

      }

      @Override
      public PoiZoneSelectorPresenter presenter() {
        // New presenter per call; the zone selector interactor is the one scoped to this map child
        // and already held by HotelMapInteractor.
        return new PoiZoneSelectorPresenter(
            appRouterProvider.get(), rxSchedulersProvider.get(), providePoiZoneSelectorInteractorProvider.get());
      }
    }

    /**
     * Has no modules to set; build returns a new child every time.
     */
    private final class PoiScoresComponentBuilder implements PoiScoresComponent.Builder {
      @Override
      public PoiScoresComponent build() {
        return new PoiScoresComponentImpl();
      }
    }

    private final class PoiScoresComponentImpl implements PoiScoresComponent {
      private PoiScoresComponentImpl() {

      }

      @Override
      public PoiScoresPresenter presenter() {
        // Shares this map child's HotelMapInteractor with HotelMapPresenter, so POI scores and the
        // map use one interactor.
        return new PoiScoresPresenter(
            poiScoresInteractorProvider.get(),
            hotelMapInteractorProvider.get(),
            rxSchedulersProvider.get(),
            stringProvider.get());
      }
    }
  }

  private final class BookingConfirmComponentBuilder
      implements BookingConfirmComponent.Builder {
    public BookingConfirmComponent.BookingConfirmModule bookingConfirmModule;

    @Override
    public BookingConfirmComponentBuilder bookingConfirmModule(
        BookingConfirmComponent.BookingConfirmModule bookingConfirmModule) {
      // Rejects a null module immediately with NullPointerException.
      this.bookingConfirmModule = Preconditions.checkNotNull(bookingConfirmModule);
      return this;
    }

    @Override
    public BookingConfirmComponent build() {
      // Throws IllegalStateException if the booking confirm module was never set.
      Preconditions.checkBuilderRequirement(bookingConfirmModule, BookingConfirmComponent.BookingConfirmModule.class);
      return new BookingConfirmComponentImpl(bookingConfirmModule);
    }
  }

  /**
   * Holds no providers: every presenter() call makes a new presenter and, through
   * bookingConfirmInteractor, a new interactor.
   */
  private final class BookingConfirmComponentImpl implements BookingConfirmComponent {
    public final BookingConfirmComponent.BookingConfirmModule bookingConfirmModule;

    private BookingConfirmComponentImpl(
        BookingConfirmComponent.BookingConfirmModule bookingConfirmModule) {
      this.bookingConfirmModule = bookingConfirmModule;

    }

    @Override
    public BookingConfirmPresenter presenter() {
      // Combines the module's booking data with the parent's offers repository, formatter, router,
      // schedulers and application.
      return new BookingConfirmPresenter(
          BookingConfirmComponent_BookingConfirmModule_ProvideBookingConfirmDataFactory.proxyProvideBookingConfirmData(bookingConfirmModule),
          provideOffersRepositoryProvider.get(),
          priceFormatterProvider.get(),
          bookingConfirmInteractor(),
          hotelScreenRouterProvider.get(),
          rxSchedulersProvider.get(),
          applicationProvider.get());
    }

    @Override
    public HotelScreenRouter router() {
      return hotelScreenRouterProvider.get();
    }

    /**
     * Calls the module again for the booking data. The location interactor it gets is the parent's
     * scoped one, shared with the main screen.
     */
    public BookingConfirmInteractor bookingConfirmInteractor() {
      return new BookingConfirmInteractor(
          buildInfoProvider.get(),
          developerPreferencesProvider.get(),
          deviceInfoProvider.get(),
          hotelInfoRepositoryProvider.get(),
          hotelLocationInteractorProvider.get(),
          provideOffersRepositoryProvider.get(),
          BookingConfirmComponent_BookingConfirmModule_ProvideBookingConfirmDataFactory.proxyProvideBookingConfirmData(bookingConfirmModule),
          priceFormatterProvider.get(),
          profilePreferencesProvider.get(),
          stringProvider.get());
    }
  }

  private final class SharingBottomSheetComponentBuilder
      implements SharingBottomSheetComponent.Builder {
    public SharingBottomSheetComponent.SharingIntentsModule sharingIntentsModule;

    @Override
    public SharingBottomSheetComponentBuilder sharingIntentsModule(
        SharingBottomSheetComponent.SharingIntentsModule sharingIntentsModule) {
      // Rejects a null module immediately with NullPointerException.
      this.sharingIntentsModule = Preconditions.checkNotNull(sharingIntentsModule);
      return this;
    }

    @Override
    public SharingBottomSheetComponent build() {
      // Throws IllegalStateException if the sharing intents module was never set.
      Preconditions.checkBuilderRequirement(sharingIntentsModule,
          SharingBottomSheetComponent.SharingIntentsModule.class);
      return new SharingBottomSheetComponentImpl(sharingIntentsModule);
    }
  }

  /**
   * Sharing sheet child; its presenter is scoped to this instance.
   */
  private final class SharingBottomSheetComponentImpl
      implements SharingBottomSheetComponent {
    public Provider<SharingIntents> provideIntentsProvider;

    public Provider<SharingBottomSheetPresenter> sharingBottomSheetPresenterProvider;

    private SharingBottomSheetComponentImpl(SharingBottomSheetComponent.SharingIntentsModule sharingIntentsModule) {

      initialize(sharingIntentsModule);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final SharingBottomSheetComponent.SharingIntentsModule sharingIntentsModule) {
      // The intents provider must exist before the presenter factory below takes it.
      this.provideIntentsProvider =
          SharingBottomSheetComponent_SharingIntentsModule_ProvideIntentsFactory.create(sharingIntentsModule);
      // Scoped per sharing sheet child, so presenter() returns one SharingBottomSheetPresenter per
      // child, built with the parent's router and analytics.
      this.sharingBottomSheetPresenterProvider =
          DoubleCheck
              .provider(
                  SharingBottomSheetPresenter_Factory.create(
                      applicationProvider,
                      hotelScreenRouterProvider,
                      provideIntentsProvider,
                      provideHotelScreenAnalyticsDataProvider,
                      hotelAnalyticsProvider,
                      stringProvider));
    }

    @Override
    public SharingBottomSheetPresenter presenter() {
      return sharingBottomSheetPresenterProvider.get();
    }
  }

  private final class OffersComponentImpl implements OffersComponent {
    private OffersComponentImpl() {

    }

    @Override
    public OffersPresenter presenter() {
      // The parent's scoped presenter, so every OffersComponentImpl returns the same instance.
      return offersPresenterProvider.get();
    }

    @Override
    public HotelScreenRouter router() {
      return hotelScreenRouterProvider.get();
    }

    @Override
    public OffersFilterComponent.Builder offersFiltersComponentBuilder() {
      return new OffersFilterComponentBuilder();
    }

    /**
     * Has no modules to set; build returns a new child every time.
     */
    private final class OffersFilterComponentBuilder implements OffersFilterComponent.Builder {
      @Override
      public OffersFilterComponent build() {
        return new OffersFilterComponentImpl();
      }
    }

    private final class OffersFilterComponentImpl implements OffersFilterComponent {
      private OffersFilterComponentImpl() {

      }

      @Override
      public OffersFilterPresenter presenter() {
        // New presenter per call, but the filter interactor is scoped in the parent, so repeated
        // filter screens share one interactor and the OffersInteractor behind it.
        return new OffersFilterPresenter(
            offersFilterInteractorProvider.get(), appRouterProvider.get(), rxSchedulersProvider.get());
      }
    }
  }

  /**
   * Static nested builder that gathers three required inputs; the module is filled in by build
   * when absent.
   */
  private static final class Builder implements HotelComponent.Builder {
    public HotelExternalRouter bindExternalRouter;

    public HotelScreenInitialData bindInitialData;

    public HotelDependencies hotelDependencies;

    public HotelScreenModule hotelScreenModule;

    @Override
    public Builder bindExternalRouter(HotelExternalRouter bindExternalRouter) {
      // checkNotNull throws NullPointerException at the setter, so a null router never reaches
      // build.
      this.bindExternalRouter = Preconditions.checkNotNull(bindExternalRouter);
      return this;
    }

    @Override
    public Builder bindInitialData(HotelScreenInitialData bindInitialData) {
      // Rejects null initial data immediately with NullPointerException.
      this.bindInitialData = Preconditions.checkNotNull(bindInitialData);
      return this;
    }

    @Override
    public Builder hotelDependencies(HotelDependencies hotelDependencies) {
      // Rejects a null dependencies object immediately with NullPointerException.
      this.hotelDependencies = Preconditions.checkNotNull(hotelDependencies);
      return this;
    }

    @Override
    public HotelComponent build() {
      // No setter assigns hotelScreenModule, so build supplies a default module when it is null.
      if (hotelScreenModule == null) {
        this.hotelScreenModule = new HotelScreenModule();
      }
      // The checks run in this order, so with several inputs missing the IllegalStateException
      // names HotelDependencies first, then the initial data, then the router.
      Preconditions.checkBuilderRequirement(hotelDependencies, HotelDependencies.class);
      Preconditions.checkBuilderRequirement(bindInitialData, HotelScreenInitialData.class);
      Preconditions.checkBuilderRequirement(bindExternalRouter, HotelExternalRouter.class);
      return new DaggerHotelComponent(hotelScreenModule, hotelDependencies, bindInitialData, bindExternalRouter);
    }
  }

  /**
   * Adapter pattern used by every nested class below: it keeps the HotelDependencies object and
   * calls the matching method on each get without caching, so an unscoped consumer re-queries
   * every time. A null result throws NullPointerException with the fixed message. This one feeds
   * the map's user location interactor.
   */
  private static class com_calbelor_ui_screen_hotel_HotelDependencies_locationProvider implements Provider<LocationProvider> {
    public final HotelDependencies hotelDependencies;

    public com_calbelor_ui_screen_hotel_HotelDependencies_locationProvider(
        HotelDependencies hotelDependencies) {
      this.hotelDependencies = hotelDependencies;
    }

    @Override
    public LocationProvider get() {
      LocationProvider provider = hotelDependencies.locationProvider();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  /**
   * Feeds the map's user location interactor alongside the location adapter.
   */
  private static class com_calbelor_ui_screen_hotel_HotelDependencies_mrButler implements Provider<MrButler> {
    public final HotelDependencies hotelDependencies;

    public com_calbelor_ui_screen_hotel_HotelDependencies_mrButler(
        HotelDependencies hotelDependencies) {
      this.hotelDependencies = hotelDependencies;
    }

    @Override
    public MrButler get() {
      MrButler provider = hotelDependencies.mrButler();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  /**
   * Consumed only by BrowserInteractor in the browser child.
   */
  private static class com_calbelor_ui_screen_hotel_HotelDependencies_gatesAdditionalInfoRepository implements Provider<GatesAdditionalInfoRepository> {
    public final HotelDependencies hotelDependencies;

    public com_calbelor_ui_screen_hotel_HotelDependencies_gatesAdditionalInfoRepository(
        HotelDependencies hotelDependencies) {
      this.hotelDependencies = hotelDependencies;
    }

    @Override
    public GatesAdditionalInfoRepository get() {
      GatesAdditionalInfoRepository provider = hotelDependencies.gatesAdditionalInfoRepository();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  /**
   * Consumed only by HotelScreenPresenter.
   */
  private static class com_calbelor_ui_screen_hotel_HotelDependencies_appAnalytics implements Provider<AppAnalytics> {
    public final HotelDependencies hotelDependencies;

    public com_calbelor_ui_screen_hotel_HotelDependencies_appAnalytics(
        HotelDependencies hotelDependencies) {
      this.hotelDependencies = hotelDependencies;
    }

    @Override
    public AppAnalytics get() {
      AppAnalytics provider = hotelDependencies.appAnalytics();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  /**
   * Consumed only by the unscoped SharingRepository.
   */
  private static class com_calbelor_ui_screen_hotel_HotelDependencies_urlShortener implements Provider<UrlShortener> {
    public final HotelDependencies hotelDependencies;

    public com_calbelor_ui_screen_hotel_HotelDependencies_urlShortener(
        HotelDependencies hotelDependencies) {
      this.hotelDependencies = hotelDependencies;
    }

    @Override
    public UrlShortener get() {
      UrlShortener provider = hotelDependencies.urlShortener();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  /**
   * Consumed only by HotelInfoInteractor.
   */
  private static class com_calbelor_ui_screen_hotel_HotelDependencies_colorProvider implements Provider<ColorProvider> {
    public final HotelDependencies hotelDependencies;

    public com_calbelor_ui_screen_hotel_HotelDependencies_colorProvider(
        HotelDependencies hotelDependencies) {
      this.hotelDependencies = hotelDependencies;
    }

    @Override
    public ColorProvider get() {
      ColorProvider provider = hotelDependencies.colorProvider();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  /**
   * Consumed by the reviews repository factory and by each detailed reviews interactor.
   */
  private static class com_calbelor_ui_screen_hotel_HotelDependencies_valueProvider implements Provider<ValueProvider> {
    public final HotelDependencies hotelDependencies;

    public com_calbelor_ui_screen_hotel_HotelDependencies_valueProvider(
        HotelDependencies hotelDependencies) {
      this.hotelDependencies = hotelDependencies;
    }

    @Override
    public ValueProvider get() {
      ValueProvider provider = hotelDependencies.valueProvider();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  /**
   * Consumed only by HotelLocationInteractor.
   */
  private static class com_calbelor_ui_screen_hotel_HotelDependencies_nearestLocationsProvider implements Provider<NearestLocationsProvider> {
    public final HotelDependencies hotelDependencies;

    public com_calbelor_ui_screen_hotel_HotelDependencies_nearestLocationsProvider(
        HotelDependencies hotelDependencies) {
      this.hotelDependencies = hotelDependencies;
    }

    @Override
    public NearestLocationsProvider get() {
      NearestLocationsProvider provider = hotelDependencies.nearestLocationsProvider();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  /**
   * Consumed only by HotelLocationInteractor.
   */
  private static class com_calbelor_ui_screen_hotel_HotelDependencies_lastKnownLocationProvider implements Provider<LastKnownLocationProvider> {
    public final HotelDependencies hotelDependencies;

    public com_calbelor_ui_screen_hotel_HotelDependencies_lastKnownLocationProvider(
        HotelDependencies hotelDependencies) {
      this.hotelDependencies = hotelDependencies;
    }

    @Override
    public LastKnownLocationProvider get() {
      LastKnownLocationProvider provider = hotelDependencies.lastKnownLocationProvider();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  /**
   * Consumed by the location, map and POI scores interactors.
   */
  private static class com_calbelor_ui_screen_hotel_HotelDependencies_distanceFormatter implements Provider<DistanceFormatter> {
    public final HotelDependencies hotelDependencies;

    public com_calbelor_ui_screen_hotel_HotelDependencies_distanceFormatter(
        HotelDependencies hotelDependencies) {
      this.hotelDependencies = hotelDependencies;
    }

    @Override
    public DistanceFormatter get() {
      DistanceFormatter provider = hotelDependencies.distanceFormatter();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  /**
   * Consumed only by BestOfferInteractor.
   */
  private static class com_calbelor_ui_screen_hotel_HotelDependencies_searchProgressBarInteractor implements Provider<SearchProgressBarInteractor> {
    public final HotelDependencies hotelDependencies;

    public com_calbelor_ui_screen_hotel_HotelDependencies_searchProgressBarInteractor(
        HotelDependencies hotelDependencies) {
      this.hotelDependencies = hotelDependencies;
    }

    @Override
    public SearchProgressBarInteractor get() {
      SearchProgressBarInteractor provider = hotelDependencies.searchProgressBarInteractor();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  /**
   * Consumed by the best-offer, sharing and offers interactors and by the booking confirmation
   * presenter and interactor.
   */
  private static class com_calbelor_ui_screen_hotel_HotelDependencies_priceFormatter implements Provider<PriceFormatter> {
    public final HotelDependencies hotelDependencies;

    public com_calbelor_ui_screen_hotel_HotelDependencies_priceFormatter(
        HotelDependencies hotelDependencies) {
      this.hotelDependencies = hotelDependencies;
    }

    @Override
    public PriceFormatter get() {
      PriceFormatter provider = hotelDependencies.priceFormatter();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  /**
   * Consumed by many interactors, the reviews repository, the main presenter and the booking
   * confirmation interactor.
   */
  private static class com_calbelor_ui_screen_hotel_HotelDependencies_deviceInfo implements Provider<DeviceInfo> {
    public final HotelDependencies hotelDependencies;

    public com_calbelor_ui_screen_hotel_HotelDependencies_deviceInfo(
        HotelDependencies hotelDependencies) {
      this.hotelDependencies = hotelDependencies;
    }

    @Override
    public DeviceInfo get() {
      DeviceInfo provider = hotelDependencies.deviceInfo();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  /**
   * Consumed by the best-offer and offers interactors and by each BookingConfirmInteractor.
   */
  private static class com_calbelor_ui_screen_hotel_HotelDependencies_developerPreferences implements Provider<DeveloperPreferences> {
    public final HotelDependencies hotelDependencies;

    public com_calbelor_ui_screen_hotel_HotelDependencies_developerPreferences(
        HotelDependencies hotelDependencies) {
      this.hotelDependencies = hotelDependencies;
    }

    @Override
    public DeveloperPreferences get() {
      DeveloperPreferences provider = hotelDependencies.developerPreferences();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  /**
   * Consumed by the best-offer and info interactors.
   */
  private static class com_calbelor_ui_screen_hotel_HotelDependencies_currencySignFormatter implements Provider<CurrencySignFormatter> {
    public final HotelDependencies hotelDependencies;

    public com_calbelor_ui_screen_hotel_HotelDependencies_currencySignFormatter(
        HotelDependencies hotelDependencies) {
      this.hotelDependencies = hotelDependencies;
    }

    @Override
    public CurrencySignFormatter get() {
      CurrencySignFormatter provider = hotelDependencies.currencySignFormatter();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  /**
   * Consumed by the info, reviews, suggestions and browser repositories and by the poi zone
   * selector interactor.
   */
  private static class com_calbelor_ui_screen_hotel_HotelDependencies_calbelorApi implements Provider<CalbelorApi> {
    public final HotelDependencies hotelDependencies;

    public com_calbelor_ui_screen_hotel_HotelDependencies_calbelorApi(
        HotelDependencies hotelDependencies) {
      this.hotelDependencies = hotelDependencies;
    }

    @Override
    public CalbelorApi get() {
      CalbelorApi provider = hotelDependencies.calbelorApi();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  /**
   * Consumed by the sharing repository, main presenter, sharing delegate, browser and map
   * presenters and booking confirmation interactor.
   */
  private static class com_calbelor_ui_screen_hotel_HotelDependencies_buildInfo implements Provider<BuildInfo> {
    public final HotelDependencies hotelDependencies;

    public com_calbelor_ui_screen_hotel_HotelDependencies_buildInfo(
        HotelDependencies hotelDependencies) {
      this.hotelDependencies = hotelDependencies;
    }

    @Override
    public BuildInfo get() {
      BuildInfo provider = hotelDependencies.buildInfo();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  /**
   * Consumed by the main presenter, booking confirmation presenter and sharing sheet presenter.
   */
  private static class com_calbelor_ui_screen_hotel_HotelDependencies_application implements Provider<Application> {
    public final HotelDependencies hotelDependencies;

    public com_calbelor_ui_screen_hotel_HotelDependencies_application(
        HotelDependencies hotelDependencies) {
      this.hotelDependencies = hotelDependencies;
    }

    @Override
    public Application get() {
      Application provider = hotelDependencies.application();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  /**
   * Consumed by many bindings across the parent and the children; each unscoped get reaches
   * HotelDependencies again.
   */
  private static class com_calbelor_ui_screen_hotel_HotelDependencies_stringProvider implements Provider<StringProvider> {
    public final HotelDependencies hotelDependencies;

    public com_calbelor_ui_screen_hotel_HotelDependencies_stringProvider(
        HotelDependencies hotelDependencies) {
      this.hotelDependencies = hotelDependencies;
    }

    @Override
    public StringProvider get() {
      StringProvider provider = hotelDependencies.stringProvider();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  /**
   * Consumed by the router, info repository, reviews repository and many interactors.
   */
  private static class com_calbelor_ui_screen_hotel_HotelDependencies_profilePreferences implements Provider<ProfilePreferences> {
    public final HotelDependencies hotelDependencies;

    public com_calbelor_ui_screen_hotel_HotelDependencies_profilePreferences(
        HotelDependencies hotelDependencies) {
      this.hotelDependencies = hotelDependencies;
    }

    @Override
    public ProfilePreferences get() {
      ProfilePreferences provider = hotelDependencies.profilePreferences();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  /**
   * Consumed by the analytics, info repository, analytics interactor, best-offer and banner
   * bindings.
   */
  private static class com_calbelor_ui_screen_hotel_HotelDependencies_remoteConfigRepository implements Provider<RemoteConfigRepository> {
    public final HotelDependencies hotelDependencies;

    public com_calbelor_ui_screen_hotel_HotelDependencies_remoteConfigRepository(
        HotelDependencies hotelDependencies) {
      this.hotelDependencies = hotelDependencies;
    }

    @Override
    public RemoteConfigRepository get() {
      RemoteConfigRepository provider = hotelDependencies.remoteConfigRepository();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  /**
   * One of the tracker inputs used by HotelAnalytics and hotelScreenAnalytics().
   */
  private static class com_calbelor_ui_screen_hotel_HotelDependencies_facebookTracker implements Provider<FacebookTracker> {
    public final HotelDependencies hotelDependencies;

    public com_calbelor_ui_screen_hotel_HotelDependencies_facebookTracker(
        HotelDependencies hotelDependencies) {
      this.hotelDependencies = hotelDependencies;
    }

    @Override
    public FacebookTracker get() {
      FacebookTracker provider = hotelDependencies.facebookTracker();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  /**
   * A tracker input used by HotelAnalytics and hotelScreenAnalytics().
   */
  private static class com_calbelor_ui_screen_hotel_HotelDependencies_appsflyerTracker implements Provider<AppsflyerTracker> {
    public final HotelDependencies hotelDependencies;

    public com_calbelor_ui_screen_hotel_HotelDependencies_appsflyerTracker(
        HotelDependencies hotelDependencies) {
      this.hotelDependencies = hotelDependencies;
    }

    @Override
    public AppsflyerTracker get() {
      AppsflyerTracker provider = hotelDependencies.appsflyerTracker();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  /**
   * A tracker input used by HotelAnalytics and hotelScreenAnalytics().
   */
  private static class com_calbelor_ui_screen_hotel_HotelDependencies_flurryTracker implements Provider<FlurryTracker> {
    public final HotelDependencies hotelDependencies;

    public com_calbelor_ui_screen_hotel_HotelDependencies_flurryTracker(
        HotelDependencies hotelDependencies) {
      this.hotelDependencies = hotelDependencies;
    }

    @Override
    public FlurryTracker get() {
      FlurryTracker provider = hotelDependencies.flurryTracker();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  /**
   * A tracker input used by HotelAnalytics and hotelScreenAnalytics().
   */
  private static class com_calbelor_ui_screen_hotel_HotelDependencies_firebaseTracker implements Provider<FirebaseTracker> {
    public final HotelDependencies hotelDependencies;

    public com_calbelor_ui_screen_hotel_HotelDependencies_firebaseTracker(
        HotelDependencies hotelDependencies) {
      this.hotelDependencies = hotelDependencies;
    }

    @Override
    public FirebaseTracker get() {
      FirebaseTracker provider = hotelDependencies.firebaseTracker();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  /**
   * A tracker input used by HotelAnalytics and hotelScreenAnalytics().
   */
  private static class com_calbelor_ui_screen_hotel_HotelDependencies_amplitudeTracker implements Provider<AmplitudeTracker> {
    public final HotelDependencies hotelDependencies;

    public com_calbelor_ui_screen_hotel_HotelDependencies_amplitudeTracker(
        HotelDependencies hotelDependencies) {
      this.hotelDependencies = hotelDependencies;
    }

    @Override
    public AmplitudeTracker get() {
      AmplitudeTracker provider = hotelDependencies.amplitudeTracker();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  /**
   * Used by HotelAnalytics and hotelScreenAnalytics().
   */
  private static class com_calbelor_ui_screen_hotel_HotelDependencies_analyticsPreferences implements Provider<AnalyticsPreferences> {
    public final HotelDependencies hotelDependencies;

    public com_calbelor_ui_screen_hotel_HotelDependencies_analyticsPreferences(
        HotelDependencies hotelDependencies) {
      this.hotelDependencies = hotelDependencies;
    }

    @Override
    public AnalyticsPreferences get() {
      AnalyticsPreferences provider = hotelDependencies.analyticsPreferences();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  /**
   * Used by HotelAnalytics and hotelScreenAnalytics().
   */
  private static class com_calbelor_ui_screen_hotel_HotelDependencies_searchAnalytics implements Provider<SearchAnalytics> {
    public final HotelDependencies hotelDependencies;

    public com_calbelor_ui_screen_hotel_HotelDependencies_searchAnalytics(
        HotelDependencies hotelDependencies) {
      this.hotelDependencies = hotelDependencies;
    }

    @Override
    public SearchAnalytics get() {
      SearchAnalytics provider = hotelDependencies.searchAnalytics();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  /**
   * Used by HotelAnalytics and by the analytics interactor.
   */
  private static class com_calbelor_ui_screen_hotel_HotelDependencies_searchAnalyticsData implements Provider<SearchAnalyticsData> {
    public final HotelDependencies hotelDependencies;

    public com_calbelor_ui_screen_hotel_HotelDependencies_searchAnalyticsData(
        HotelDependencies hotelDependencies) {
      this.hotelDependencies = hotelDependencies;
    }

    @Override
    public SearchAnalyticsData get() {
      SearchAnalyticsData provider = hotelDependencies.searchAnalyticsData();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  /**
   * Used by HotelAnalytics, FavoriteInteractor and HotelScreenPresenter.
   */
  private static class com_calbelor_ui_screen_hotel_HotelDependencies_appAnalyticsData implements Provider<AppAnalyticsData> {
    public final HotelDependencies hotelDependencies;

    public com_calbelor_ui_screen_hotel_HotelDependencies_appAnalyticsData(
        HotelDependencies hotelDependencies) {
      this.hotelDependencies = hotelDependencies;
    }

    @Override
    public AppAnalyticsData get() {
      AppAnalyticsData provider = hotelDependencies.appAnalyticsData();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  /**
   * Consumed only by HotelScreenRouter.
   */
  private static class com_calbelor_ui_screen_hotel_HotelDependencies_externalNavigator implements Provider<HotelFeatureExternalNavigator> {
    public final HotelDependencies hotelDependencies;

    public com_calbelor_ui_screen_hotel_HotelDependencies_externalNavigator(
        HotelDependencies hotelDependencies) {
      this.hotelDependencies = hotelDependencies;
    }

    @Override
    public HotelFeatureExternalNavigator get() {
      HotelFeatureExternalNavigator provider = hotelDependencies.externalNavigator();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  /**
   * Consumed by nearly every scoped binding and by the presenters built per call in the children.
   */
  private static class com_calbelor_ui_screen_hotel_HotelDependencies_rxSchedulers implements Provider<RxSchedulers> {
    public final HotelDependencies hotelDependencies;

    public com_calbelor_ui_screen_hotel_HotelDependencies_rxSchedulers(
        HotelDependencies hotelDependencies) {
      this.hotelDependencies = hotelDependencies;
    }

    @Override
    public RxSchedulers get() {
      RxSchedulers provider = hotelDependencies.rxSchedulers();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  /**
   * Consumed by the offers repository, analytics, app bar, favorite and suggestions bindings.
   */
  private static class com_calbelor_ui_screen_hotel_HotelDependencies_favoritesRepository implements Provider<FavoritesRepository> {
    public final HotelDependencies hotelDependencies;

    public com_calbelor_ui_screen_hotel_HotelDependencies_favoritesRepository(
        HotelDependencies hotelDependencies) {
      this.hotelDependencies = hotelDependencies;
    }

    @Override
    public FavoritesRepository get() {
      FavoritesRepository provider = hotelDependencies.favoritesRepository();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  /**
   * Consumed by the offers repository, several interactors and the map interactor.
   */
  private static class com_calbelor_ui_screen_hotel_HotelDependencies_filtersRepository implements Provider<FiltersRepository> {
    public final HotelDependencies hotelDependencies;

    public com_calbelor_ui_screen_hotel_HotelDependencies_filtersRepository(
        HotelDependencies hotelDependencies) {
      this.hotelDependencies = hotelDependencies;
    }

    @Override
    public FiltersRepository get() {
      FiltersRepository provider = hotelDependencies.filtersRepository();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  /**
   * Consumed by the offers and suggestions repositories and by HotelScreenPresenter.
   */
  private static class com_calbelor_ui_screen_hotel_HotelDependencies_searchRepository implements Provider<SearchRepository> {
    public final HotelDependencies hotelDependencies;

    public com_calbelor_ui_screen_hotel_HotelDependencies_searchRepository(
        HotelDependencies hotelDependencies) {
      this.hotelDependencies = hotelDependencies;
    }

    @Override
    public SearchRepository get() {
      SearchRepository provider = hotelDependencies.searchRepository();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  /**
   * Consumed by the router, the browser presenter and router, and the gate selector, poi zone
   * selector and offers filter presenters.
   */
  private static class com_calbelor_ui_screen_hotel_HotelDependencies_appRouter implements Provider<AppRouter> {
    public final HotelDependencies hotelDependencies;

    public com_calbelor_ui_screen_hotel_HotelDependencies_appRouter(
        HotelDependencies hotelDependencies) {
      this.hotelDependencies = hotelDependencies;
    }

    @Override
    public AppRouter get() {
      AppRouter provider = hotelDependencies.appRouter();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }
}
