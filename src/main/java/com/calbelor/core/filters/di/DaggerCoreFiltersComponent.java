/*
 * Dagger component that exposes a FiltersRepository backed by one FiltersRepositoryImpl. The
 * Builder requires a CoreFiltersDependencies. initialize turns each of its accessors into a
 * Provider, using either a nested adapter class or a local lambda, and each one rejects null
 * returns. A FiltersPreferencesImpl built from the Application is wrapped in DoubleCheck, and so
 * is the repository. Each is therefore created at most once per component, on first use. Every
 * adapter calls its accessor on CoreFiltersDependencies again on each get and keeps nothing
 * itself.
 */
package com.calbelor.core.filters.di;

import android.app.Application;

import com.calbelor.core.developer.preferences.DeveloperPreferences;
import com.calbelor.core.favorites.repo.FavoritesRepository;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.filters.impl.FiltersPreferencesImpl;
import com.calbelor.core.filters.impl.FiltersPreferencesImpl_Factory;
import com.calbelor.core.filters.impl.FiltersRepositoryImpl;
import com.calbelor.core.filters.impl.FiltersRepositoryImpl_Factory;
import com.calbelor.core.filters.usecase.CheckShouldDowngradeHotelsUseCase_Factory;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository;
import com.calbelor.sdk.SearchRepository;
import com.ixdelia.core.featureflags.FeatureFlagsRepository;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCoreFiltersComponent implements CoreFiltersComponent {
  public Provider<SearchRepository> searchRepositoryProvider;

  public Provider<Application> applicationProvider;

  /**
   * DoubleCheck makes this build the Application-based preferences object at most once per
   * component.
   */
  public Provider<FiltersPreferencesImpl> filtersPreferencesImplProvider;

  public Provider<ProfilePreferences> profilePreferencesProvider;

  public Provider<DeveloperPreferences> developerPreferencesProvider;

  public Provider<FavoritesRepository> favoritesRepositoryProvider;

  public Provider<RxSchedulers> rxSchedulersProvider;

  /**
   * DoubleCheck makes filtersRepository return this single repository instance on every call.
   */
  public Provider<FiltersRepositoryImpl> filtersRepositoryImplProvider;

  private DaggerCoreFiltersComponent(CoreFiltersDependencies coreFiltersDependencies) {

    initialize(coreFiltersDependencies);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final CoreFiltersDependencies coreFiltersDependencies) {
    this.searchRepositoryProvider = new SearchRepositoryProvider(coreFiltersDependencies);
    this.applicationProvider = new ApplicationProvider(coreFiltersDependencies);
    // applicationProvider must already be assigned here, because its current value is passed to
    // the factory constructor.
    this.filtersPreferencesImplProvider = DoubleCheck.provider(new FiltersPreferencesImpl_Factory(applicationProvider));
    this.profilePreferencesProvider = new ProfilePreferencesProvider(coreFiltersDependencies);
    this.developerPreferencesProvider = new DeveloperPreferencesProvider(coreFiltersDependencies);
    this.favoritesRepositoryProvider = new FavoritesRepositoryProvider(coreFiltersDependencies);
    this.rxSchedulersProvider = new RxSchedulersProvider(coreFiltersDependencies);
    // These three lambdas are locals, not fields, because only the repository factory below uses
    // them. Each calls its accessor on every get and throws a NullPointerException with the given
    // message on null. Both remote-config lambdas yield the same HlRemoteConfigRepository type
    // from different accessors, so the compiler cannot catch it if their argument positions are
    // swapped.
    Provider<HlRemoteConfigRepository> remoteConfigRepositoryProvider = () -> Preconditions.checkNotNull(coreFiltersDependencies.remoteConfigRepository(), "Cannot return null from a non-@Nullable component method");
    Provider<HlRemoteConfigRepository> flagrRemoteConfigRepositoryProvider = () -> Preconditions.checkNotNull(coreFiltersDependencies.flagrRemoteConfigRepository(), "Cannot return null from a non-@Nullable component method");
    Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider = () -> Preconditions.checkNotNull(coreFiltersDependencies.featureFlagsRepository(), "Cannot return null from a non-@Nullable component method");
    // Every provider field and local above must be set before this line, and the arguments are
    // positional, so their order must match the FiltersRepositoryImpl_Factory constructor. The raw
    // Provider cast drops the generic type of the FiltersPreferencesImpl provider, so that
    // argument gets no compile-time type check. CheckShouldDowngradeHotelsUseCase comes from a
    // shared static factory instance, not from a provider built here.
    this.filtersRepositoryImplProvider = DoubleCheck.provider(new FiltersRepositoryImpl_Factory(developerPreferencesProvider, favoritesRepositoryProvider, (Provider) filtersPreferencesImplProvider, profilePreferencesProvider, remoteConfigRepositoryProvider, flagrRemoteConfigRepositoryProvider, rxSchedulersProvider, searchRepositoryProvider, featureFlagsRepositoryProvider, CheckShouldDowngradeHotelsUseCase_Factory.InstanceHolder.INSTANCE));
  }

  @Override
  public FiltersRepository filtersRepository() {
    // The first call runs the repository factory. Later calls return the cached instance.
    return filtersRepositoryImplProvider.get();
  }

  public static final class Builder {
    public CoreFiltersDependencies coreFiltersDependencies;

    private Builder() {
    }

    public Builder coreFiltersDependencies(CoreFiltersDependencies coreFiltersDependencies) {
      // A null argument is rejected at once with a NullPointerException.
      this.coreFiltersDependencies = Preconditions.checkNotNull(coreFiltersDependencies);
      return this;
    }

    public CoreFiltersComponent build() {
      // Throws IllegalStateException when coreFiltersDependencies was never set.
      Preconditions.checkBuilderRequirement(coreFiltersDependencies, CoreFiltersDependencies.class);
      return new DaggerCoreFiltersComponent(coreFiltersDependencies);
    }
  }

  /**
   * Calls searchRepository on the dependencies each time get runs and turns a null return into a
   * NullPointerException.
   */
  private static class SearchRepositoryProvider implements Provider<SearchRepository> {
    public final CoreFiltersDependencies coreFiltersDependencies;

    public SearchRepositoryProvider(CoreFiltersDependencies coreFiltersDependencies) {
      this.coreFiltersDependencies = coreFiltersDependencies;
    }

    @Override
    public SearchRepository get() {
      return Preconditions.checkNotNull(coreFiltersDependencies.searchRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the Application that filtersPreferencesImplProvider uses to build the preferences
   * object.
   */
  private static class ApplicationProvider implements Provider<Application> {
    public final CoreFiltersDependencies coreFiltersDependencies;

    public ApplicationProvider(CoreFiltersDependencies coreFiltersDependencies) {
      this.coreFiltersDependencies = coreFiltersDependencies;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(coreFiltersDependencies.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for profilePreferences: it queries again on each get and rejects null.
   */
  private static class ProfilePreferencesProvider implements Provider<ProfilePreferences> {
    public final CoreFiltersDependencies coreFiltersDependencies;

    public ProfilePreferencesProvider(CoreFiltersDependencies coreFiltersDependencies) {
      this.coreFiltersDependencies = coreFiltersDependencies;
    }

    @Override
    public ProfilePreferences get() {
      return Preconditions.checkNotNull(coreFiltersDependencies.profilePreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for developerPreferences. It holds only the dependencies reference, so it
   * reflects whatever that accessor returns at call time.
   */
  private static class DeveloperPreferencesProvider implements Provider<DeveloperPreferences> {
    public final CoreFiltersDependencies coreFiltersDependencies;

    public DeveloperPreferencesProvider(CoreFiltersDependencies coreFiltersDependencies) {
      this.coreFiltersDependencies = coreFiltersDependencies;
    }

    @Override
    public DeveloperPreferences get() {
      return Preconditions.checkNotNull(coreFiltersDependencies.developerPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for favoritesRepository that rejects a null return with a NullPointerException.
   */
  private static class FavoritesRepositoryProvider implements Provider<FavoritesRepository> {
    public final CoreFiltersDependencies coreFiltersDependencies;

    public FavoritesRepositoryProvider(CoreFiltersDependencies coreFiltersDependencies) {
      this.coreFiltersDependencies = coreFiltersDependencies;
    }

    @Override
    public FavoritesRepository get() {
      return Preconditions.checkNotNull(coreFiltersDependencies.favoritesRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for rxSchedulers that calls the accessor on every get and rejects null like the
   * others.
   */
  private static class RxSchedulersProvider implements Provider<RxSchedulers> {
    public final CoreFiltersDependencies coreFiltersDependencies;

    public RxSchedulersProvider(CoreFiltersDependencies coreFiltersDependencies) {
      this.coreFiltersDependencies = coreFiltersDependencies;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNull(coreFiltersDependencies.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
