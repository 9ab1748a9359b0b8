/*
 * Assembles the distance-filter card's presenter from an outside DistanceFilterCardDependencies
 * object and a DistanceFilterCardModule. Builder.build fills in a default module when none was
 * set, insists on the dependencies, and calls the constructor, which runs initialize. initialize
 * chains the providers: adapter classes forward to the matching dependencies methods, the module
 * factory makes the interactor from four of them, and the presenter factory combines the
 * interactor, analytics interactor and schedulers. The interactor and presenter are wrapped in
 * DoubleCheck, so one component instance creates each of them at most once.
 */
package com.calbelor.ui.screen.search.list.card.distancefilter;

import com.calbelor.analytics.filters.FiltersAnalyticsInteractor;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.utils.DistanceFormatter;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDistanceFilterCardComponent implements DistanceFilterCardComponent {
  public Provider<FiltersRepository> filtersRepositoryProvider;

  public Provider<DistanceFormatter> distanceFormatterProvider;

  public Provider<ProfilePreferences> profilePreferencesProvider;

  public Provider<StringProvider> stringProvider;

  public Provider<DistanceFilterCardContract.Interactor> provideInteractorProvider;

  public Provider<FiltersAnalyticsInteractor> filtersAnalyticsInteractorProvider;

  public Provider<RxSchedulers> rxSchedulersProvider;

  public Provider<DistanceFilterCardPresenter> distanceFilterCardPresenterProvider;

  private DaggerDistanceFilterCardComponent(DistanceFilterCardModule distanceFilterCardModuleParam,
      DistanceFilterCardDependencies distanceFilterCardDependenciesParam) {
    initialize(distanceFilterCardModuleParam, distanceFilterCardDependenciesParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  public final void initialize(final DistanceFilterCardModule distanceFilterCardModuleParam,
      final DistanceFilterCardDependencies distanceFilterCardDependenciesParam) {
    // These adapters only store the dependencies reference; the dependencies methods are not
    // called until a value is actually requested.
    this.filtersRepositoryProvider = new DependenciesFiltersRepositoryProvider(distanceFilterCardDependenciesParam);
    this.distanceFormatterProvider = new DependenciesDistanceFormatterProvider(distanceFilterCardDependenciesParam);
    this.profilePreferencesProvider = new DependenciesProfilePreferencesProvider(distanceFilterCardDependenciesParam);
    this.stringProvider = new DependenciesStringProvider(distanceFilterCardDependenciesParam);
    // DoubleCheck memoizes the factory, so two presenter() calls, or any other consumer, still run
    // the module's interactor method once per component.
    this.provideInteractorProvider = DoubleCheck.provider(DistanceFilterCardModule_ProvideInteractorFactory.create(distanceFilterCardModuleParam, filtersRepositoryProvider, distanceFormatterProvider, profilePreferencesProvider, stringProvider));
    this.filtersAnalyticsInteractorProvider = new DependenciesFiltersAnalyticsInteractorProvider(distanceFilterCardDependenciesParam);
    this.rxSchedulersProvider = new DependenciesRxSchedulersProvider(distanceFilterCardDependenciesParam);
    // The presenter factory receives the memoized interactor provider, so the presenter shares the
    // single interactor built above.
    this.distanceFilterCardPresenterProvider = DoubleCheck.provider(new DistanceFilterCardPresenter_Factory(provideInteractorProvider, filtersAnalyticsInteractorProvider, rxSchedulersProvider));
  }

  @Override
  public DistanceFilterCardPresenter presenter() {
    // The first call builds the presenter and its whole chain; later calls return that same
    // object.
    return distanceFilterCardPresenterProvider.get();
  }

  public static final class Builder {
    /**
     * A module left unset is not an error: build substitutes a freshly constructed
     * DistanceFilterCardModule.
     */
    public DistanceFilterCardModule distanceFilterCardModule;

    public DistanceFilterCardDependencies distanceFilterCardDependencies;

    private Builder() {
    }

    public DistanceFilterCardComponent build() {
      if (distanceFilterCardModule == null) {
        this.distanceFilterCardModule = new DistanceFilterCardModule();
      }
      // Fails with an exception if distanceFilterCardDependencies was never supplied, because
      // every adapter provider reads from it.
      Preconditions.checkBuilderRequirement(distanceFilterCardDependencies, DistanceFilterCardDependencies.class);
      return new DaggerDistanceFilterCardComponent(distanceFilterCardModule, distanceFilterCardDependencies);
    }

    public Builder distanceFilterCardDependencies(
        DistanceFilterCardDependencies distanceFilterCardDependencies) {
      // Null is rejected at once here, so the check in build only catches the case where this
      // setter was never called.
      this.distanceFilterCardDependencies = Preconditions.checkNotNull(distanceFilterCardDependencies);
      return this;
    }
  }

  /**
   * Each adapter below calls its dependencies method on every get() with no caching, and turns a
   * null result into a NullPointerException with this message.
   */
  private static class DependenciesFiltersRepositoryProvider implements Provider<FiltersRepository> {
    public final DistanceFilterCardDependencies distanceFilterCardDependencies;

    public DependenciesFiltersRepositoryProvider(
        DistanceFilterCardDependencies distanceFilterCardDependencies) {
      this.distanceFilterCardDependencies = distanceFilterCardDependencies;
    }

    @Override
    public FiltersRepository get() {
      return Preconditions.checkNotNull(distanceFilterCardDependencies.filtersRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The formatter is fetched per request and feeds only the interactor factory.
   */
  private static class DependenciesDistanceFormatterProvider implements Provider<DistanceFormatter> {
    public final DistanceFilterCardDependencies distanceFilterCardDependencies;

    public DependenciesDistanceFormatterProvider(
        DistanceFilterCardDependencies distanceFilterCardDependencies) {
      this.distanceFilterCardDependencies = distanceFilterCardDependencies;
    }

    @Override
    public DistanceFormatter get() {
      return Preconditions.checkNotNull(distanceFilterCardDependencies.distanceFormatter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Profile preferences are likewise passed straight to the interactor factory.
   */
  private static class DependenciesProfilePreferencesProvider implements Provider<ProfilePreferences> {
    public final DistanceFilterCardDependencies distanceFilterCardDependencies;

    public DependenciesProfilePreferencesProvider(
        DistanceFilterCardDependencies distanceFilterCardDependencies) {
      this.distanceFilterCardDependencies = distanceFilterCardDependencies;
    }

    @Override
    public ProfilePreferences get() {
      return Preconditions.checkNotNull(distanceFilterCardDependencies.profilePreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the string resources the interactor factory receives as its fourth input.
   */
  private static class DependenciesStringProvider implements Provider<StringProvider> {
    public final DistanceFilterCardDependencies distanceFilterCardDependencies;

    public DependenciesStringProvider(DistanceFilterCardDependencies distanceFilterCardDependencies) {
      this.distanceFilterCardDependencies = distanceFilterCardDependencies;
    }

    @Override
    public StringProvider get() {
      return Preconditions.checkNotNull(distanceFilterCardDependencies.stringProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The analytics interactor bypasses the module and goes straight into the presenter factory.
   */
  private static class DependenciesFiltersAnalyticsInteractorProvider implements Provider<FiltersAnalyticsInteractor> {
    public final DistanceFilterCardDependencies distanceFilterCardDependencies;

    public DependenciesFiltersAnalyticsInteractorProvider(
        DistanceFilterCardDependencies distanceFilterCardDependencies) {
      this.distanceFilterCardDependencies = distanceFilterCardDependencies;
    }

    @Override
    public FiltersAnalyticsInteractor get() {
      return Preconditions.checkNotNull(distanceFilterCardDependencies.filtersAnalyticsInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The schedulers go to the presenter only; the interactor factory does not receive them.
   */
  private static class DependenciesRxSchedulersProvider implements Provider<RxSchedulers> {
    public final DistanceFilterCardDependencies distanceFilterCardDependencies;

    public DependenciesRxSchedulersProvider(
        DistanceFilterCardDependencies distanceFilterCardDependencies) {
      this.distanceFilterCardDependencies = distanceFilterCardDependencies;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNull(distanceFilterCardDependencies.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
