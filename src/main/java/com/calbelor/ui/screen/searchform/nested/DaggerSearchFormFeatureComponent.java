/*
 * Builds the search form feature's object graph from one SearchFormFeatureDependencies instance
 * and hands out the form presenter plus three picker subcomponents. The constructor wires
 * providers: small adapter classes read single values from the dependencies object on each get,
 * and DoubleCheck wraps the data interactor, the router and the form presenter so each is created
 * once per component and then shared. The picker subcomponents are inner classes that reuse those
 * shared providers, so guests, destination and dates presenters all work on the same interactor
 * and router as the form presenter. Picker presenters themselves are built anew on each request,
 * and the dates picker needs its module set through a builder before build.
 */
package com.calbelor.ui.screen.searchform.nested;

import cyvatix.common.navigation.AppRouter;

import com.calbelor.analytics.app.AppAnalytics;
import com.calbelor.analytics.app.AppAnalyticsInteractor;
import com.calbelor.api.CalbelorApi;
import com.calbelor.core.db.api.storage.DestinationHistoryStorage;
import com.calbelor.core.location.LastKnownLocationProvider;
import com.calbelor.core.location.NearestLocationsProvider;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.sdk.SearchPreferences;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.sdk.model.SearchParams;
import com.calbelor.ui.screen.searchform.nested.calendar.DatesPickerComponent;
import com.calbelor.ui.screen.searchform.nested.calendar.DatesPickerComponent_DatesPickerModule_ProvideTypeFactory;
import com.calbelor.ui.screen.searchform.nested.calendar.DatesPickerPresenter;
import com.calbelor.ui.screen.searchform.nested.destination.DestinationPickerComponent;
import com.calbelor.ui.screen.searchform.nested.destination.DestinationPickerPresenter;
import com.calbelor.ui.screen.searchform.nested.guests.GuestsPickerComponent;
import com.calbelor.ui.screen.searchform.nested.guests.GuestsPickerPresenter;
import com.calbelor.ui.screen.searchform.nested.interactor.SearchFormDataInteractor;
import com.calbelor.ui.screen.searchform.nested.interactor.SearchFormDataInteractor_Factory;
import com.calbelor.ui.screen.searchform.nested.navigator.SearchFormFeatureExternalNavigator;
import com.ixdelia.permissions.MrButler;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerSearchFormFeatureComponent implements SearchFormFeatureComponent {
  /**
   * Held so the adapter providers and the picker subcomponents can read it. The pickers call its
   * methods directly rather than going through the adapter fields below.
   */
  public final SearchFormFeatureDependencies searchFormFeatureDependencies;

  public Provider<BuildInfo> buildInfoProvider;

  /**
   * The only adapter whose get has no null check, so a null SearchParams from the dependencies
   * object reaches SearchFormDataInteractor_Factory unchanged.
   */
  public Provider<SearchParams> initialSearchParamsProvider;

  public Provider<SearchPreferences> searchPreferencesProvider;

  public Provider<ProfilePreferences> profilePrefrencesProvider;

  /**
   * Scoped by DoubleCheck in the constructor, so the form presenter, the router and every picker
   * presenter receive this same interactor instance.
   */
  public Provider<SearchFormDataInteractor> searchFormDataInteractorProvider;

  public Provider<DestinationHistoryStorage> destinationHistoryStorageProvider;

  public Provider<LastKnownLocationProvider> lastKnownLocationProvider;

  public Provider<MrButler> mrButlerProvider;

  /**
   * Hands the router this component itself, wrapped as a Provider by InstanceFactory.
   */
  public Provider<SearchFormFeatureComponent> searchFormFeatureComponentProvider;

  public Provider<AppRouter> appRouterProvider;

  public Provider<StringProvider> stringProvider;

  public Provider<SearchFormFeatureExternalNavigator> externalNavigatorProvider;

  /**
   * Scoped, so one router per component, shared by the form presenter and all pickers; it is built
   * with the scoped interactor, so both see the same state.
   */
  public Provider<SearchFormRouter> searchFormRouterProvider;

  public Provider<SearchRepository> searchRepositoryProvider;

  public Provider<AppAnalyticsInteractor> appAnalyticsInteractorProvider;

  public Provider<SearchFormPresenter> searchFormPresenterProvider;

  /**
   * Assignment order matters: each factory stores the provider fields as they are at the moment it
   * is created. If a provider were assigned after a factory that takes it, for example
   * searchFormRouterProvider after SearchFormPresenter_Factory, that factory would hold null. No
   * dependency value is fetched here; DoubleCheck defers creation until the first get.
   */
  public DaggerSearchFormFeatureComponent(SearchFormFeatureDependencies searchFormFeatureDependencies) {
    this.searchFormFeatureDependencies = searchFormFeatureDependencies;

    buildInfoProvider = new com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_buildInfo(searchFormFeatureDependencies);

    initialSearchParamsProvider = new com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_initialSearchParams(searchFormFeatureDependencies);

    searchPreferencesProvider = new com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_searchPreferences(searchFormFeatureDependencies);

    profilePrefrencesProvider = new com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_profilePrefrences(searchFormFeatureDependencies);

    // DoubleCheck.provider calls the factory on the first get only and returns that cached
    // instance on every later get for this component.
    searchFormDataInteractorProvider = DoubleCheck.provider(new SearchFormDataInteractor_Factory(initialSearchParamsProvider, searchPreferencesProvider, profilePrefrencesProvider));

    destinationHistoryStorageProvider = new com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_destinationHistoryStorage(searchFormFeatureDependencies);

    lastKnownLocationProvider = new com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_lastKnownLocationProvider(searchFormFeatureDependencies);

    mrButlerProvider = new com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_mrButler(searchFormFeatureDependencies);

    // This runs before the constructor has finished, but the reference is only read when the
    // router's scoped provider is first asked for a value, after construction is complete.
    searchFormFeatureComponentProvider = InstanceFactory.create(this);

    appRouterProvider = new com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_appRouter(searchFormFeatureDependencies);

    stringProvider = new com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_stringProvider(searchFormFeatureDependencies);

    externalNavigatorProvider = new com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_externalNavigator(searchFormFeatureDependencies);

    // Shares searchFormDataInteractorProvider with the form presenter, so resolving the router can
    // also create the scoped interactor if nothing has done so yet.
    searchFormRouterProvider = DoubleCheck.provider(new SearchFormRouter_Factory(searchFormFeatureComponentProvider, appRouterProvider, stringProvider, externalNavigatorProvider, searchFormDataInteractorProvider));

    searchRepositoryProvider = new com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_searchRepository(searchFormFeatureDependencies);

    appAnalyticsInteractorProvider = new com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_appAnalyticsInteractor(searchFormFeatureDependencies);

    // Takes the same unscoped profile and search preference adapters as the interactor, so each
    // resolution calls the dependencies methods again rather than reusing a cached value.
    searchFormPresenterProvider = DoubleCheck.provider(new SearchFormPresenter_Factory(buildInfoProvider, searchFormDataInteractorProvider, destinationHistoryStorageProvider, lastKnownLocationProvider, mrButlerProvider, profilePrefrencesProvider, searchFormRouterProvider, searchPreferencesProvider, searchRepositoryProvider, appAnalyticsInteractorProvider));
  }

  @Override
  public SearchFormPresenter presenter() {
    // The first call builds the presenter and its scoped interactor and router as needed; later
    // calls on this component return that same presenter.
    return searchFormPresenterProvider.get();
  }

  @Override
  public GuestsPickerComponent guestsPickerComponent() {
    // A fresh subcomponent on each call; it holds no state, so all of them resolve to the same
    // shared interactor and router.
    return new GuestsPickerComponentImpl();
  }

  @Override
  public DestinationPickerComponent destinationPickerComponent() {
    return new DestinationPickerComponentImpl();
  }

  @Override
  public DatesPickerComponent.Builder datesPickerComponentBuilder() {
    // A fresh builder each call; the caller must supply a DatesPickerModule through it before
    // build, or build throws.
    return new DatesPickerComponentBuilder();
  }

  /**
   * Adapter pattern shared by the classes below: get calls the matching dependencies method again
   * on every call, with no caching, and rejects a null result.
   */
  public static class com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_searchPreferences implements Provider {
    public final SearchFormFeatureDependencies searchFormFeatureDependencies;

    public com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_searchPreferences(SearchFormFeatureDependencies searchFormFeatureDependencies) {
      this.searchFormFeatureDependencies = searchFormFeatureDependencies;
    }

    @Override
    public Object get() {
      SearchPreferences provided = searchFormFeatureDependencies.searchPreferences();
      if (provided == null) {
        // Turns a null from the dependencies method into an immediate failure when the value is
        // requested, rather than a null passed into a constructor.
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  public static class com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_initialSearchParams implements Provider {
    public final SearchFormFeatureDependencies searchFormFeatureDependencies;

    public com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_initialSearchParams(SearchFormFeatureDependencies searchFormFeatureDependencies) {
      this.searchFormFeatureDependencies = searchFormFeatureDependencies;
    }

    @Override
    public Object get() {
      // Returns the result as is, null included, unlike the other adapters.
      return searchFormFeatureDependencies.initialSearchParams();
    }
  }

  public static class com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_buildInfo implements Provider {
    public final SearchFormFeatureDependencies searchFormFeatureDependencies;

    public com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_buildInfo(SearchFormFeatureDependencies searchFormFeatureDependencies) {
      this.searchFormFeatureDependencies = searchFormFeatureDependencies;
    }

    @Override
    public Object get() {
      // Same null rule as the other adapters: a null BuildInfo fails the get right here.
      BuildInfo provided = searchFormFeatureDependencies.buildInfo();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  public static class com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_profilePrefrences implements Provider {
    public final SearchFormFeatureDependencies searchFormFeatureDependencies;

    public com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_profilePrefrences(SearchFormFeatureDependencies searchFormFeatureDependencies) {
      this.searchFormFeatureDependencies = searchFormFeatureDependencies;
    }

    @Override
    public Object get() {
      ProfilePreferences provided = searchFormFeatureDependencies.profilePrefrences();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  public static class com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_destinationHistoryStorage implements Provider {
    public final SearchFormFeatureDependencies searchFormFeatureDependencies;

    public com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_destinationHistoryStorage(SearchFormFeatureDependencies searchFormFeatureDependencies) {
      this.searchFormFeatureDependencies = searchFormFeatureDependencies;
    }

    @Override
    public Object get() {
      // Read by both the form presenter factory and the destination picker; the picker calls the
      // dependencies method directly instead of this adapter.
      DestinationHistoryStorage provided = searchFormFeatureDependencies.destinationHistoryStorage();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  public static class com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_lastKnownLocationProvider implements Provider {
    public final SearchFormFeatureDependencies searchFormFeatureDependencies;

    public com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_lastKnownLocationProvider(SearchFormFeatureDependencies searchFormFeatureDependencies) {
      this.searchFormFeatureDependencies = searchFormFeatureDependencies;
    }

    @Override
    public Object get() {
      LastKnownLocationProvider provided = searchFormFeatureDependencies.lastKnownLocationProvider();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  public static class com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_mrButler implements Provider {
    public final SearchFormFeatureDependencies searchFormFeatureDependencies;

    public com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_mrButler(SearchFormFeatureDependencies searchFormFeatureDependencies) {
      this.searchFormFeatureDependencies = searchFormFeatureDependencies;
    }

    @Override
    public Object get() {
      // Only SearchFormPresenter_Factory takes this adapter; no picker reads it.
      MrButler provided = searchFormFeatureDependencies.mrButler();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  public static class com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_appRouter implements Provider {
    public final SearchFormFeatureDependencies searchFormFeatureDependencies;

    public com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_appRouter(SearchFormFeatureDependencies searchFormFeatureDependencies) {
      this.searchFormFeatureDependencies = searchFormFeatureDependencies;
    }

    @Override
    public Object get() {
      // Only the router factory takes this adapter, so a null here surfaces when the router is
      // first resolved.
      AppRouter provided = searchFormFeatureDependencies.appRouter();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  public static class com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_stringProvider implements Provider {
    public final SearchFormFeatureDependencies searchFormFeatureDependencies;

    public com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_stringProvider(SearchFormFeatureDependencies searchFormFeatureDependencies) {
      this.searchFormFeatureDependencies = searchFormFeatureDependencies;
    }

    @Override
    public Object get() {
      // The destination picker fetches strings directly from the dependencies object, so a null
      // there fails with the same message but from requireNonNull.
      StringProvider provided = searchFormFeatureDependencies.stringProvider();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  public static class com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_externalNavigator implements Provider {
    public final SearchFormFeatureDependencies searchFormFeatureDependencies;

    public com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_externalNavigator(SearchFormFeatureDependencies searchFormFeatureDependencies) {
      this.searchFormFeatureDependencies = searchFormFeatureDependencies;
    }

    @Override
    public Object get() {
      SearchFormFeatureExternalNavigator provided = searchFormFeatureDependencies.externalNavigator();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  public static class com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_searchRepository implements Provider {
    public final SearchFormFeatureDependencies searchFormFeatureDependencies;

    public com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_searchRepository(SearchFormFeatureDependencies searchFormFeatureDependencies) {
      this.searchFormFeatureDependencies = searchFormFeatureDependencies;
    }

    @Override
    public Object get() {
      // Only the form presenter factory uses this adapter.
      SearchRepository provided = searchFormFeatureDependencies.searchRepository();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  public static class com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_appAnalyticsInteractor implements Provider {
    public final SearchFormFeatureDependencies searchFormFeatureDependencies;

    public com_calbelor_ui_screen_searchform_nested_SearchFormFeatureDependencies_appAnalyticsInteractor(SearchFormFeatureDependencies searchFormFeatureDependencies) {
      this.searchFormFeatureDependencies = searchFormFeatureDependencies;
    }

    @Override
    public Object get() {
      // The destination picker reads appAnalyticsInteractor straight from the dependencies object;
      // the dates picker uses appAnalytics instead.
      AppAnalyticsInteractor provided = searchFormFeatureDependencies.appAnalyticsInteractor();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  public final class DestinationPickerComponentImpl implements DestinationPickerComponent {
    public DestinationPickerComponentImpl() {
    }

    @Override
    public DestinationPickerPresenter presenter() {
      // Each presenter call reads every value straight from the dependencies object and checks it
      // with requireNonNull, so a null from any of them fails this call with a
      // NullPointerException before the presenter is constructed.
      AppAnalyticsInteractor appAnalyticsInteractor = DaggerSearchFormFeatureComponent.this.searchFormFeatureDependencies.appAnalyticsInteractor();
      Objects.requireNonNull(appAnalyticsInteractor, "Cannot return null from a non-@Nullable component method");
      BuildInfo buildInfo = DaggerSearchFormFeatureComponent.this.searchFormFeatureDependencies.buildInfo();
      Objects.requireNonNull(buildInfo, "Cannot return null from a non-@Nullable component method");
      DestinationHistoryStorage destinationHistoryStorage = DaggerSearchFormFeatureComponent.this.searchFormFeatureDependencies.destinationHistoryStorage();
      Objects.requireNonNull(destinationHistoryStorage, "Cannot return null from a non-@Nullable component method");
      // calbelorApi, nearestLocationsProvider and rxSchedulers are read only here. A null from
      // them fails this picker but not the main form presenter.
      CalbelorApi calbelorApi = DaggerSearchFormFeatureComponent.this.searchFormFeatureDependencies.calbelorApi();
      Objects.requireNonNull(calbelorApi, "Cannot return null from a non-@Nullable component method");
      NearestLocationsProvider nearestLocationsProvider = DaggerSearchFormFeatureComponent.this.searchFormFeatureDependencies.nearestLocationsProvider();
      Objects.requireNonNull(nearestLocationsProvider, "Cannot return null from a non-@Nullable component method");
      RxSchedulers rxSchedulers = DaggerSearchFormFeatureComponent.this.searchFormFeatureDependencies.rxSchedulers();
      Objects.requireNonNull(rxSchedulers, "Cannot return null from a non-@Nullable component method");
      // From the scoped providers, so this picker edits the same interactor and uses the same
      // router as the form presenter; if the form presenter has not been requested yet, this call
      // creates them.
      SearchFormDataInteractor searchFormDataInteractor = DaggerSearchFormFeatureComponent.this.searchFormDataInteractorProvider.get();
      SearchFormRouter searchFormRouter = DaggerSearchFormFeatureComponent.this.searchFormRouterProvider.get();
      StringProvider strings = DaggerSearchFormFeatureComponent.this.searchFormFeatureDependencies.stringProvider();
      Objects.requireNonNull(strings, "Cannot return null from a non-@Nullable component method");
      // A new DestinationPickerPresenter on every presenter call; only the interactor and router
      // are shared between calls.
      return new DestinationPickerPresenter(appAnalyticsInteractor, buildInfo, destinationHistoryStorage, calbelorApi, nearestLocationsProvider, rxSchedulers, searchFormDataInteractor, searchFormRouter, strings);
    }
  }

  public final class GuestsPickerComponentImpl implements GuestsPickerComponent {
    public GuestsPickerComponentImpl() {
    }

    @Override
    public GuestsPickerPresenter presenter() {
      // Needs only the shared interactor and router, so its one failure point is resolving those
      // scoped providers for the first time.
      return new GuestsPickerPresenter(DaggerSearchFormFeatureComponent.this.searchFormDataInteractorProvider.get(), DaggerSearchFormFeatureComponent.this.searchFormRouterProvider.get());
    }
  }

  public final class DatesPickerComponentImpl implements DatesPickerComponent {
    /**
     * Set once by the builder and never null, since both the setter and build reject null.
     */
    public final DatesPickerComponent.DatesPickerModule datesPickerModule;

    public DatesPickerComponentImpl(DatesPickerComponent.DatesPickerModule datesPickerModule) {
      this.datesPickerModule = datesPickerModule;
    }

    @Override
    public DatesPickerPresenter datesPickerPresenter() {
      // This picker reads appAnalytics, not the appAnalyticsInteractor used by the form and
      // destination presenters.
      AppAnalytics appAnalytics = DaggerSearchFormFeatureComponent.this.searchFormFeatureDependencies.appAnalytics();
      Objects.requireNonNull(appAnalytics, "Cannot return null from a non-@Nullable component method");
      RxSchedulers rxSchedulers = DaggerSearchFormFeatureComponent.this.searchFormFeatureDependencies.rxSchedulers();
      Objects.requireNonNull(rxSchedulers, "Cannot return null from a non-@Nullable component method");
      // The type argument is read from the module through the generated factory on each call, and
      // a new DatesPickerPresenter is built every time.
      return new DatesPickerPresenter(DatesPickerComponent_DatesPickerModule_ProvideTypeFactory.proxyProvideType(datesPickerModule), DaggerSearchFormFeatureComponent.this.searchFormDataInteractorProvider.get(), DaggerSearchFormFeatureComponent.this.searchFormRouterProvider.get(), appAnalytics, rxSchedulers);
    }
  }

  public final class DatesPickerComponentBuilder implements DatesPickerComponent.Builder {
    /**
     * Null until datesPickerModule is called; a second call replaces the first value.
     */
    public DatesPickerComponent.DatesPickerModule datesPickerModule;

    public DatesPickerComponentBuilder() {
    }

    @Override
    public DatesPickerComponent.Builder datesPickerModule(DatesPickerComponent.DatesPickerModule datesPickerModule) {
      // Rejects null at the setter with a bare NullPointerException, before build is ever reached.
      this.datesPickerModule = Objects.requireNonNull(datesPickerModule);
      return this;
    }

    @Override
    public DatesPickerComponent build() {
      // Guards a builder whose setter was never called: new DatesPickerComponentBuilder().build()
      // throws a NullPointerException whose message is the module's canonical class name followed
      // by " must be set".
      Objects.requireNonNull(datesPickerModule, DatesPickerComponent.DatesPickerModule.class.getCanonicalName() + " must be set");
      // Each build returns a new subcomponent holding the module, so two builds with different
      // modules give presenters of different types that still share the interactor and router.
      return new DatesPickerComponentImpl(datesPickerModule);
    }
  }
}
