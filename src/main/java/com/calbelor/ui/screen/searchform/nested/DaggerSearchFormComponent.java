/*
 * Builds the search form's dependency graph from a CalbelorComponent and a SearchFormModule
 * supplied through Builder. The constructor runs initialize once, which turns CalbelorComponent
 * accessors into Provider adapters and chains them into factories in dependency order. Preferences
 * feed the data interactor; the component itself, the app router and strings feed the router; all
 * of these feed the presenter. The picker subcomponents are inner classes that build presenters on
 * demand from the outer scoped interactor and router, plus values read directly from
 * calbelorComponent.
 */
package com.calbelor.ui.screen.searchform.nested;

import com.calbelor.analytics.app.AppAnalytics;
import com.calbelor.db.repo.DestinationHistoryRepository;
import com.calbelor.dependencies.CalbelorComponent;
import com.calbelor.location.LastKnownLocationProvider;
import com.calbelor.preferences.AppPreferences;
import com.calbelor.search.SearchRepository;
import com.calbelor.ui.screen.searchform.nested.calendar.DatesPickerComponent;
import com.calbelor.ui.screen.searchform.nested.calendar.DatesPickerComponent_DatesPickerModule_ProvideTypeFactory;
import com.calbelor.ui.screen.searchform.nested.calendar.DatesPickerPresenter;
import com.calbelor.ui.screen.searchform.nested.calendar.DatesPickerType;
import com.calbelor.ui.screen.searchform.nested.destination.DestinationPickerComponent;
import com.calbelor.ui.screen.searchform.nested.destination.DestinationPickerPresenter;
import com.calbelor.ui.screen.searchform.nested.destination.location.LocationPickerComponent;
import com.calbelor.ui.screen.searchform.nested.destination.location.LocationPickerPresenter;
import com.calbelor.ui.screen.searchform.nested.guests.GuestsPickerComponent;
import com.calbelor.ui.screen.searchform.nested.guests.GuestsPickerPresenter;
import com.calbelor.ui.screen.searchform.nested.interactor.SearchFormDataInteractor;
import com.calbelor.utils.StringProvider;
import cyvatix.common.navigation.AppRouter;
import com.ixdelia.permissions.MrButler;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for the search form and its nested pickers. App-wide objects come from
 * CalbelorComponent. The data interactor, router and presenter are wrapped in DoubleCheck, so
 * every picker built from one component shares the same instances.
 */
public final class DaggerSearchFormComponent implements SearchFormComponent {
  /**
   * Set at the end of initialize and read only by the inner picker components, which call its
   * accessors directly instead of going through the Provider adapters below.
   */
  private CalbelorComponent calbelorComponent;

  /**
   * Scoped by DoubleCheck, so presenter() returns the same SearchFormPresenter for the life of
   * this component.
   */
  private Provider<SearchFormPresenter> searchFormPresenterProvider;

  /**
   * Holds the SearchFormDataInteractor, scoped so the main presenter, every picker presenter and
   * LocationPickerComponent.dataInteractor() all receive one instance.
   */
  private Provider<SearchFormDataInteractor> provideSearchFormDataRepositoryProvider;

  private Provider<SearchFormRouter> searchFormRouterProvider;

  /**
   * Wraps this component itself so SearchFormRouter_Factory can receive it as a dependency; each
   * get() returns the same object.
   */
  private Provider<SearchFormComponent> searchFormComponentProvider;

  /**
   * The adapter fields from here down are unscoped: each get() asks CalbelorComponent again and
   * returns whatever it hands out at that moment.
   */
  private AppPreferencesProvider getAppPreferencesProvider;

  private LastKnownLocationProviderProvider lastKnownLocationProvider;

  private DestinationHistoryRepositoryProvider destinationHistoryRepositoryProvider;

  private SearchRepositoryProvider searchRepositoryProvider;

  private AppRouterProvider appRouterProvider;

  private StringProviderProvider stringProvider;

  private MrButlerProvider mrButlerProvider;

  private AppAnalyticsProvider getAppAnalyticsProvider;

  /**
   * Private, so an instance comes only from Builder.build(), which ensures both inputs are
   * non-null before initialize runs.
   */
  private DaggerSearchFormComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getAppPreferencesProvider = new AppPreferencesProvider(builder.calbelorComponent);
    this.lastKnownLocationProvider = new LastKnownLocationProviderProvider(builder.calbelorComponent);
    // DoubleCheck runs the module factory on the first get() only and returns the cached
    // interactor afterwards.
    this.provideSearchFormDataRepositoryProvider = DoubleCheck.provider(SearchFormComponent_SearchFormModule_ProvideSearchFormDataRepositoryFactory.create(builder.searchFormModule, getAppPreferencesProvider));
    this.destinationHistoryRepositoryProvider = new DestinationHistoryRepositoryProvider(builder.calbelorComponent);
    this.searchRepositoryProvider = new SearchRepositoryProvider(builder.calbelorComponent);
    // Hands out this while the constructor is still running; no get() happens during initialize,
    // because the DoubleCheck-wrapped router is only built on first request.
    this.searchFormComponentProvider = InstanceFactory.create((SearchFormComponent) (this));
    this.appRouterProvider = new AppRouterProvider(builder.calbelorComponent);
    this.stringProvider = new StringProviderProvider(builder.calbelorComponent);
    // Scoped like the interactor; the AppRouter and StringProvider adapters passed here are used
    // nowhere else in this class.
    this.searchFormRouterProvider = DoubleCheck.provider(SearchFormRouter_Factory.create(searchFormComponentProvider, appRouterProvider, stringProvider));
    this.mrButlerProvider = new MrButlerProvider(builder.calbelorComponent);
    this.getAppAnalyticsProvider = new AppAnalyticsProvider(builder.calbelorComponent);
    // Scoped: the presenter factory runs at most once per component, on the first presenter()
    // call, and later calls reuse that presenter.
    this.searchFormPresenterProvider = DoubleCheck.provider(SearchFormPresenter_Factory.create(getAppPreferencesProvider, lastKnownLocationProvider, provideSearchFormDataRepositoryProvider, destinationHistoryRepositoryProvider, searchRepositoryProvider, searchFormRouterProvider, mrButlerProvider, getAppAnalyticsProvider));
    // Assigned last, but nothing above reads this field; the adapters were given
    // builder.calbelorComponent directly.
    this.calbelorComponent = builder.calbelorComponent;
  }

  @Override
  public SearchFormPresenter presenter() {
    return searchFormPresenterProvider.get();
  }

  @Override
  public DatesPickerComponent.Builder datesPickerComponentBuilder() {
    return new DatesPickerComponentBuilder();
  }

  @Override
  public DestinationPickerComponent destinationPickerComponent() {
    return new DestinationPickerComponentImpl();
  }

  @Override
  public LocationPickerComponent locationPickerComponent() {
    return new LocationPickerComponentImpl();
  }

  @Override
  public GuestsPickerComponent guestsPickerComponent() {
    return new GuestsPickerComponentImpl();
  }

  /**
   * Collects the two inputs for the component; setters may be called in any order, and a repeated
   * call overwrites the earlier value.
   */
  public static final class Builder {
    private CalbelorComponent calbelorComponent;

    private SearchFormComponent.SearchFormModule searchFormModule;

    private Builder() {
    }

    /**
     * SearchFormModule falls back to a new default instance, but CalbelorComponent has no
     * default. Leaving it unset throws IllegalStateException.
     */
    public SearchFormComponent build() {
      if (searchFormModule == null) {
        this.searchFormModule = new SearchFormComponent.SearchFormModule();
      }
      if (calbelorComponent == null) {
        throw new IllegalStateException(CalbelorComponent.class.getCanonicalName() + " must be set");
      }
      return new com.calbelor.ui.screen.searchform.nested.DaggerSearchFormComponent(this);
    }

    /**
     * A null argument throws NullPointerException at once rather than silently falling back to the
     * default module.
     */
    public Builder searchFormModule(SearchFormComponent.SearchFormModule searchFormModule) {
      this.searchFormModule = Preconditions.checkNotNull(searchFormModule);
      return this;
    }

    /**
     * Rejects null here, so the IllegalStateException in build() is reached only when this setter
     * is never called.
     */
    public Builder calbelorComponent(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = Preconditions.checkNotNull(calbelorComponent);
      return this;
    }
  }

  /**
   * Non-static inner class, so the component it builds is tied to this outer component and reaches
   * its scoped providers.
   */
  private final class DatesPickerComponentBuilder implements DatesPickerComponent.Builder {
    private DatesPickerComponent.DatesPickerModule datesPickerModule;

    @Override
    public DatesPickerComponent build() {
      // Unlike SearchFormModule, DatesPickerModule gets no default here, so a missing typeModule
      // call fails at build().
      if (datesPickerModule == null) {
        throw new IllegalStateException(DatesPickerComponent.DatesPickerModule.class.getCanonicalName() + " must be set");
      }
      return new com.calbelor.ui.screen.searchform.nested.DaggerSearchFormComponent.DatesPickerComponentImpl(this);
    }

    @Override
    public DatesPickerComponentBuilder typeModule(DatesPickerComponent.DatesPickerModule module) {
      this.datesPickerModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Keeps the module taken from its builder; both type() and presenter() read it.
   */
  private final class DatesPickerComponentImpl implements DatesPickerComponent {
    private DatesPickerComponent.DatesPickerModule datesPickerModule;

    private DatesPickerComponentImpl(DatesPickerComponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DatesPickerComponentBuilder builder) {
      this.datesPickerModule = builder.datesPickerModule;
    }

    @Override
    public DatesPickerType type() {
      return DatesPickerComponent_DatesPickerModule_ProvideTypeFactory.proxyProvideType(datesPickerModule);
    }

    @Override
    public DatesPickerPresenter presenter() {
      // Builds a new presenter on each call. The interactor and router are the shared outer
      // instances, while analytics and schedulers are fetched from CalbelorComponent each time
      // and a null throws.
      return new DatesPickerPresenter(com.calbelor.ui.screen.searchform.nested.calendar.DatesPickerComponent_DatesPickerModule_ProvideTypeFactory.proxyProvideType(datesPickerModule), DaggerSearchFormComponent.this.provideSearchFormDataRepositoryProvider.get(), DaggerSearchFormComponent.this.searchFormRouterProvider.get(), Preconditions.checkNotNull(calbelorComponent.getAppAnalytics(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(calbelorComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method"));
    }
  }

  private final class DestinationPickerComponentImpl implements DestinationPickerComponent {
    @Override
    public DestinationPickerPresenter presenter() {
      // Builds a new presenter on each call. Every dependency from CalbelorComponent is
      // null-checked; the data interactor and router are the shared outer instances.
      return new DestinationPickerPresenter(Preconditions.checkNotNull(calbelorComponent.getCalbelorApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(calbelorComponent.res(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(calbelorComponent.getAppAnalyticsInteractor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(calbelorComponent.destinationHistoryRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(calbelorComponent.nearestLocationsProvider(), "Cannot return null from a non-@Nullable component method"), DaggerSearchFormComponent.this.provideSearchFormDataRepositoryProvider.get(), DaggerSearchFormComponent.this.searchFormRouterProvider.get(), Preconditions.checkNotNull(calbelorComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method"));
    }
  }

  private final class LocationPickerComponentImpl implements LocationPickerComponent {
    /**
     * Creates a new LocationPickerPresenter per call, wired to the outer scoped interactor and
     * router.
     */
    @Override
    public LocationPickerPresenter presenter() {
      return new LocationPickerPresenter(DaggerSearchFormComponent.this.provideSearchFormDataRepositoryProvider.get(), DaggerSearchFormComponent.this.searchFormRouterProvider.get());
    }

    @Override
    public SearchFormDataInteractor dataInteractor() {
      return DaggerSearchFormComponent.this.provideSearchFormDataRepositoryProvider.get();
    }
  }

  private final class GuestsPickerComponentImpl implements GuestsPickerComponent {
    @Override
    public GuestsPickerPresenter presenter() {
      return new GuestsPickerPresenter(DaggerSearchFormComponent.this.provideSearchFormDataRepositoryProvider.get(), DaggerSearchFormComponent.this.searchFormRouterProvider.get());
    }
  }

  /**
   * Adapts one CalbelorComponent accessor to a Provider. Each get() asks the component again, and
   * a null result throws NullPointerException. The adapters below follow the same pattern.
   */
  private static class AppAnalyticsProvider implements Provider<AppAnalytics> {
    private final CalbelorComponent calbelorComponent;

    AppAnalyticsProvider(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = calbelorComponent;
    }

    @Override
    public AppAnalytics get() {
      return Preconditions.checkNotNull(calbelorComponent.getAppAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only as an input to the presenter factory in initialize.
   */
  private static class MrButlerProvider implements Provider<MrButler> {
    private final CalbelorComponent calbelorComponent;

    MrButlerProvider(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = calbelorComponent;
    }

    @Override
    public MrButler get() {
      return Preconditions.checkNotNull(calbelorComponent.mrButler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the router factory.
   */
  private static class StringProviderProvider implements Provider<StringProvider> {
    private final CalbelorComponent calbelorComponent;

    StringProviderProvider(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = calbelorComponent;
    }

    @Override
    public StringProvider get() {
      return Preconditions.checkNotNull(calbelorComponent.stringProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the router factory.
   */
  private static class AppRouterProvider implements Provider<AppRouter> {
    private final CalbelorComponent calbelorComponent;

    AppRouterProvider(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = calbelorComponent;
    }

    @Override
    public AppRouter get() {
      return Preconditions.checkNotNull(calbelorComponent.appRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the presenter factory; the picker components do not use it.
   */
  private static class SearchRepositoryProvider implements Provider<SearchRepository> {
    private final CalbelorComponent calbelorComponent;

    SearchRepositoryProvider(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = calbelorComponent;
    }

    @Override
    public SearchRepository get() {
      return Preconditions.checkNotNull(calbelorComponent.searchRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by the presenter factory; DestinationPickerComponentImpl instead calls
   * destinationHistoryRepository() on the component directly.
   */
  private static class DestinationHistoryRepositoryProvider implements Provider<DestinationHistoryRepository> {
    private final CalbelorComponent calbelorComponent;

    DestinationHistoryRepositoryProvider(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = calbelorComponent;
    }

    @Override
    public DestinationHistoryRepository get() {
      return Preconditions.checkNotNull(calbelorComponent.destinationHistoryRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only as an input to the presenter factory.
   */
  private static class LastKnownLocationProviderProvider implements Provider<LastKnownLocationProvider> {
    private final CalbelorComponent calbelorComponent;

    LastKnownLocationProviderProvider(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = calbelorComponent;
    }

    @Override
    public LastKnownLocationProvider get() {
      return Preconditions.checkNotNull(calbelorComponent.lastKnownLocationProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by two factories, the scoped data interactor and the presenter, each of which receives
   * this same adapter.
   */
  private static class AppPreferencesProvider implements Provider<AppPreferences> {
    private final CalbelorComponent calbelorComponent;

    AppPreferencesProvider(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = calbelorComponent;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(calbelorComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
