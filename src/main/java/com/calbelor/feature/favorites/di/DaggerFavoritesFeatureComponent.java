/*
 * Wires the favorites feature: a FavoritesFeatureDependencies object supplies shared services, and
 * the component turns them into one FavoritesPresenter plus, per City, a child component holding a
 * city presenter and router. factory() null-checks the dependencies and runs the constructor,
 * whose initialize() builds every provider field once, in dependency order. Each service provider
 * defers to the matching dependencies method on every get() and rejects null. The city builder
 * must receive a City before build(); the child component reads the outer component's provider
 * fields directly and memoizes its router and presenter per instance.
 */
package com.calbelor.feature.favorites.di;

import cyvatix.common.navigation.AppRouter;

import com.calbelor.api.model.City;
import com.calbelor.core.favorites.repo.FavoritesRepository;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.feature.favorites.FavoritesPresenter;
import com.calbelor.feature.favorites.FavoritesPresenter_Factory;
import com.calbelor.feature.favorites.city.CityFavoritesComponent;
import com.calbelor.feature.favorites.city.CityFavoritesPresenter;
import com.calbelor.feature.favorites.city.CityFavoritesPresenter_Factory;
import com.calbelor.feature.favorites.city.CityFavoritesRouter;
import com.calbelor.feature.favorites.city.CityFavoritesRouter_Factory;
import com.calbelor.sdk.SearchRepository;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFavoritesFeatureComponent implements FavoritesFeatureComponent {
  // Wraps this component itself, so FavoritesPresenter receives the very component that holds it.
  public Provider<FavoritesFeatureComponent> favoritesFeatureComponentProvider;

  public Provider<AppRouter> appRouterProvider;

  public Provider<FavoritesRepository> favoritesRepositoryProvider;

  public Provider<RxSchedulers> rxSchedulersProvider;

  // Memoized by DoubleCheck: presenter() returns the same FavoritesPresenter for the life of this
  // component.
  public Provider<FavoritesPresenter> favoritesPresenterProvider;

  // This field and the ones after it are not used by FavoritesPresenter; they are kept so each
  // CityFavoritesComponentImpl can build its router and presenter from them.
  public Provider<BuildInfo> buildInfoProvider;

  public Provider<DeviceInfo> deviceInfoProvider;

  public Provider<FavoritesFeatureExternalNavigator> externalNavigatorProvider;

  public Provider<ProfilePreferences> profilePreferencesProvider;

  public Provider<SearchRepository> searchRepositoryProvider;

  public Provider<StringProvider> stringProvider;

  public DaggerFavoritesFeatureComponent(FavoritesFeatureDependencies favoritesFeatureDependencies) {

    // All provider fields are set here, before any caller can hold the component, so child
    // components and presenter() never see them unset.
    initialize(favoritesFeatureDependencies);
  }

  // Entry point for callers; constructing the component directly skips the null check that
  // create() makes.
  public static FavoritesFeatureComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements FavoritesFeatureComponent.Factory {
    @Override
    public FavoritesFeatureComponent create(FavoritesFeatureDependencies dependencies) {
      // Fails fast with NullPointerException on a null dependencies object instead of failing
      // later at the first provider get().
      Preconditions.checkNotNull(dependencies);
      return new DaggerFavoritesFeatureComponent(dependencies);
    }
  }

  @SuppressWarnings("unchecked")
  private void initialize(final FavoritesFeatureDependencies favoritesFeatureDependencies) {
    // Order matters: each factory below captures provider references as they stand when it is
    // constructed, so the four providers that FavoritesPresenter_Factory takes must be assigned
    // before that factory is created, or it would hold nulls.
    this.favoritesFeatureComponentProvider = InstanceFactory.<FavoritesFeatureComponent>create(this);
    // Each dependency adapter does not cache, so every get() calls the dependencies object anew.
    this.appRouterProvider = new com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_appRouter(favoritesFeatureDependencies);
    this.favoritesRepositoryProvider = new com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_favoritesRepository(favoritesFeatureDependencies);
    this.rxSchedulersProvider = new com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_rxSchedulers(favoritesFeatureDependencies);
    // Only these four providers feed the feature presenter; DoubleCheck makes the first get()
    // build it and later calls return that instance.
    this.favoritesPresenterProvider = DoubleCheck.provider(new FavoritesPresenter_Factory(favoritesFeatureComponentProvider, appRouterProvider, favoritesRepositoryProvider, rxSchedulersProvider));
    this.buildInfoProvider = new com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_buildInfo(favoritesFeatureDependencies);
    this.deviceInfoProvider = new com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_deviceInfo(favoritesFeatureDependencies);
    this.externalNavigatorProvider = new com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_externalNavigator(favoritesFeatureDependencies);
    this.profilePreferencesProvider = new com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_profilePreferences(favoritesFeatureDependencies);
    this.searchRepositoryProvider = new com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_searchRepository(favoritesFeatureDependencies);
    this.stringProvider = new com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_stringProvider(favoritesFeatureDependencies);
  }

  @Override
  public CityFavoritesComponent.Builder cityComponentBuilder() {
    // Each call returns a new builder with no City set, so separate city components never share
    // bound state.
    return new CityFavoritesComponentBuilder();
  }

  @Override
  public FavoritesPresenter presenter() {
    return favoritesPresenterProvider.get();
  }

  // Inner rather than static because the component it builds needs the enclosing component's
  // provider fields.
  public final class CityFavoritesComponentBuilder implements CityFavoritesComponent.Builder {
    public City bindCity;

    @Override
    public CityFavoritesComponent.Builder bindCity(City instance) {
      // Rejects null immediately; calling bindCity again replaces the earlier city.
      this.bindCity = Preconditions.checkNotNull(instance);
      return this;
    }

    @Override
    public CityFavoritesComponent build() {
      // Throws IllegalStateException if bindCity was never called, so build() cannot yield a
      // component without its City.
      Preconditions.checkBuilderRequirement(bindCity, City.class);
      // Each build() makes a new child component, even from the same builder, so repeated builds
      // give separate routers and presenters.
      return new CityFavoritesComponentImpl(bindCity);
    }
  }

  // Child component scoped to one City; it resolves shared services through the enclosing
  // component and keeps its own router and presenter.
  public final class CityFavoritesComponentImpl implements CityFavoritesComponent {
    public Provider<City> bindCityProvider;

    public Provider<CityFavoritesRouter> cityFavoritesRouterProvider;

    public Provider<CityFavoritesPresenter> cityFavoritesPresenterProvider;

    public CityFavoritesComponentImpl(City bindCityParam) {

      initialize(bindCityParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final City bindCityParam) {
      this.bindCityProvider = InstanceFactory.<City>create(bindCityParam);
      // DoubleCheck keeps one router per child component, so router() and the presenter both get
      // that same instance.
      this.cityFavoritesRouterProvider = DoubleCheck.provider(new CityFavoritesRouter_Factory(deviceInfoProvider, externalNavigatorProvider, appRouterProvider));
      // Must follow the City and router providers because it captures them; passing the memoized
      // router provider, not a new router factory, is what gives the presenter the router that
      // router() returns.
      this.cityFavoritesPresenterProvider = DoubleCheck.provider(new CityFavoritesPresenter_Factory(buildInfoProvider, bindCityProvider, deviceInfoProvider, favoritesRepositoryProvider, cityFavoritesRouterProvider, profilePreferencesProvider, rxSchedulersProvider, searchRepositoryProvider, stringProvider));
    }

    @Override
    public CityFavoritesPresenter presenter() {
      // The first call builds the presenter, pulling each shared service from the dependencies
      // object; later calls return the cached presenter.
      return cityFavoritesPresenterProvider.get();
    }

    @Override
    public CityFavoritesRouter router() {
      return cityFavoritesRouterProvider.get();
    }
  }

  // Each adapter class like this one forwards get() to one FavoritesFeatureDependencies method;
  // they differ only in which method and type.
  public static class com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_appRouter implements Provider<AppRouter> {
    public final FavoritesFeatureDependencies favoritesFeatureDependencies;

    public com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_appRouter(
        FavoritesFeatureDependencies favoritesFeatureDependencies) {
      this.favoritesFeatureDependencies = favoritesFeatureDependencies;
    }

    @Override
    public AppRouter get() {
      // A null from the dependencies object becomes a NullPointerException with this message at
      // the time of get(), not when the component is created.
      return Objects.requireNonNull(favoritesFeatureDependencies.appRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_favoritesRepository implements Provider<FavoritesRepository> {
    public final FavoritesFeatureDependencies favoritesFeatureDependencies;

    public com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_favoritesRepository(
        FavoritesFeatureDependencies favoritesFeatureDependencies) {
      this.favoritesFeatureDependencies = favoritesFeatureDependencies;
    }

    @Override
    public FavoritesRepository get() {
      return Objects.requireNonNull(favoritesFeatureDependencies.favoritesRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_rxSchedulers implements Provider<RxSchedulers> {
    public final FavoritesFeatureDependencies favoritesFeatureDependencies;

    public com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_rxSchedulers(FavoritesFeatureDependencies favoritesFeatureDependencies) {
      this.favoritesFeatureDependencies = favoritesFeatureDependencies;
    }

    @Override
    public RxSchedulers get() {
      return Objects.requireNonNull(favoritesFeatureDependencies.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_buildInfo implements Provider<BuildInfo> {
    public final FavoritesFeatureDependencies favoritesFeatureDependencies;

    public com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_buildInfo(FavoritesFeatureDependencies favoritesFeatureDependencies) {
      this.favoritesFeatureDependencies = favoritesFeatureDependencies;
    }

    @Override
    public BuildInfo get() {
      return Objects.requireNonNull(favoritesFeatureDependencies.buildInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_deviceInfo implements Provider<DeviceInfo> {
    public final FavoritesFeatureDependencies favoritesFeatureDependencies;

    public com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_deviceInfo(FavoritesFeatureDependencies favoritesFeatureDependencies) {
      this.favoritesFeatureDependencies = favoritesFeatureDependencies;
    }

    @Override
    public DeviceInfo get() {
      return Objects.requireNonNull(favoritesFeatureDependencies.deviceInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_externalNavigator implements Provider<FavoritesFeatureExternalNavigator> {
    public final FavoritesFeatureDependencies favoritesFeatureDependencies;

    public com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_externalNavigator(
        FavoritesFeatureDependencies favoritesFeatureDependencies) {
      this.favoritesFeatureDependencies = favoritesFeatureDependencies;
    }

    @Override
    public FavoritesFeatureExternalNavigator get() {
      // Only city routers use this, so a failing navigator surfaces when a child component first
      // builds its router.
      return Objects.requireNonNull(favoritesFeatureDependencies.externalNavigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_profilePreferences implements Provider<ProfilePreferences> {
    public final FavoritesFeatureDependencies favoritesFeatureDependencies;

    public com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_profilePreferences(
        FavoritesFeatureDependencies favoritesFeatureDependencies) {
      this.favoritesFeatureDependencies = favoritesFeatureDependencies;
    }

    @Override
    public ProfilePreferences get() {
      return Objects.requireNonNull(favoritesFeatureDependencies.profilePreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_searchRepository implements Provider<SearchRepository> {
    public final FavoritesFeatureDependencies favoritesFeatureDependencies;

    public com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_searchRepository(
        FavoritesFeatureDependencies favoritesFeatureDependencies) {
      this.favoritesFeatureDependencies = favoritesFeatureDependencies;
    }

    @Override
    public SearchRepository get() {
      return Objects.requireNonNull(favoritesFeatureDependencies.searchRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Used only by city presenters, so a null StringProvider surfaces when a city presenter is first
  // obtained, not when the feature presenter is.
  public static class com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_stringProvider implements Provider<StringProvider> {
    public final FavoritesFeatureDependencies favoritesFeatureDependencies;

    public com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_stringProvider(
        FavoritesFeatureDependencies favoritesFeatureDependencies) {
      this.favoritesFeatureDependencies = favoritesFeatureDependencies;
    }

    @Override
    public StringProvider get() {
      return Objects.requireNonNull(favoritesFeatureDependencies.stringProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
