/*
 * Builds the profile screen's ProfilePresenter from nine dependencies that it reads from a
 * CalbelorComponent. The Builder takes that component, and build() creates this class, whose
 * initialize step wraps the component in one small Provider adapter per dependency. It then passes
 * the adapters to ProfilePresenter_Factory and wraps the factory in DoubleCheck, so every call to
 * presenter() on one instance returns the same presenter. Each adapter calls its component method
 * again on every get(). All adapters except the version-code one throw NullPointerException if
 * that method returns null.
 */
package com.calbelor.ui.screen.profile;

import com.calbelor.analytics.app.AppAnalytics;
import com.calbelor.dependencies.CalbelorComponent;
import com.calbelor.preferences.AnalyticsPreferences;
import com.calbelor.preferences.AppPreferences;
import com.calbelor.search.SearchRepository;
import com.calbelor.ui.dialog.rateus.RateUsConditionsTracker;
import com.calbelor.utils.BuildInfo;
import cyvatix.common.navigation.AppRouter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the profile screen's presenter from objects exposed by a CalbelorComponent. Instances
 * are obtained only through builder(), since the constructor is private.
 */
public final class DaggerProfileComponent implements ProfileComponent {
  /**
   * Each adapter field is assigned exactly once, in initialize, and each one holds only the shared
   * CalbelorComponent.
   */
  private AppRouterProvider appRouterProvider;

  private AppAnalyticsProvider getAppAnalyticsProvider;

  private AnalyticsPreferencesProvider getAnalyticsPreferencesProvider;

  private AppPreferencesProvider getAppPreferencesProvider;

  private AppVersionCodeProvider appVersionCodeProvider;

  private AppVersionProvider appVersionProvider;

  private SearchRepositoryProvider searchRepositoryProvider;

  private BuildInfoProvider buildInfoProvider;

  private RateDialogConditionsTrackerProvider getRateDialogConditionsTrackerProvider;

  /**
   * DoubleCheck stores the first presenter the factory builds, so this instance creates at most
   * one presenter.
   */
  private Provider<ProfilePresenter> profilePresenterProvider;

  private DaggerProfileComponent(Builder builder) {

    // build() has already rejected a missing component, so every adapter below receives a non-null
    // CalbelorComponent.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Creating these adapters calls no method on the component; the first component lookups happen
    // only when presenter() first runs the factory.
    this.appVersionProvider = new AppVersionProvider(builder.calbelorComponent);
    this.appVersionCodeProvider = new AppVersionCodeProvider(builder.calbelorComponent);
    this.getAppPreferencesProvider = new AppPreferencesProvider(builder.calbelorComponent);
    this.getAnalyticsPreferencesProvider =
        new AnalyticsPreferencesProvider(builder.calbelorComponent);
    this.getAppAnalyticsProvider = new AppAnalyticsProvider(builder.calbelorComponent);
    this.appRouterProvider = new AppRouterProvider(builder.calbelorComponent);
    this.searchRepositoryProvider = new SearchRepositoryProvider(builder.calbelorComponent);
    this.buildInfoProvider = new BuildInfoProvider(builder.calbelorComponent);
    this.getRateDialogConditionsTrackerProvider =
        new RateDialogConditionsTrackerProvider(builder.calbelorComponent);
    // The factory's parameter types are all distinct, so a mismatched argument order would not
    // compile. DoubleCheck makes the factory run at most once, and later gets return the stored
    // presenter.
    this.profilePresenterProvider =
        DoubleCheck.provider(
            ProfilePresenter_Factory.create(
                appVersionProvider,
                appVersionCodeProvider,
                getAppPreferencesProvider,
                getAnalyticsPreferencesProvider,
                getAppAnalyticsProvider,
                appRouterProvider,
                searchRepositoryProvider,
                buildInfoProvider,
                getRateDialogConditionsTrackerProvider));
  }

  @Override
  public ProfilePresenter presenter() {
    // The first call pulls all nine values from the component and builds the presenter. If an
    // adapter throws, DoubleCheck stores nothing, so the next call tries the whole lookup again.
    return profilePresenterProvider.get();
  }

  public static final class Builder {
    /**
     * Stays null until calbelorComponent(...) is called, and that setter refuses null, so build()
     * can only find it null if the setter was never called.
     */
    private CalbelorComponent calbelorComponent;

    private Builder() {}

    public ProfileComponent build() {
      if (calbelorComponent == null) {
        // For example, builder().build() with no setter call throws IllegalStateException naming
        // CalbelorComponent's canonical class name followed by "must be set".
        throw new IllegalStateException(
            CalbelorComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProfileComponent(this);
    }

    public Builder calbelorComponent(CalbelorComponent calbelorComponent) {
      // Preconditions.checkNotNull throws NullPointerException at once on null. If the setter is
      // called more than once, the last component passed is the one used.
      this.calbelorComponent = Preconditions.checkNotNull(calbelorComponent);
      return this;
    }
  }

  private static class AppRouterProvider implements Provider<AppRouter> {
    private final CalbelorComponent calbelorComponent;

    AppRouterProvider(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = calbelorComponent;
    }

    @Override
    public AppRouter get() {
      // A null from the component surfaces here as NullPointerException while the presenter is
      // being built, not when the component is set.
      return Preconditions.checkNotNull(
          calbelorComponent.appRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppAnalyticsProvider implements Provider<AppAnalytics> {
    private final CalbelorComponent calbelorComponent;

    AppAnalyticsProvider(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = calbelorComponent;
    }

    @Override
    public AppAnalytics get() {
      return Preconditions.checkNotNull(
          calbelorComponent.getAppAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AnalyticsPreferencesProvider implements Provider<AnalyticsPreferences> {
    private final CalbelorComponent calbelorComponent;

    AnalyticsPreferencesProvider(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = calbelorComponent;
    }

    @Override
    public AnalyticsPreferences get() {
      return Preconditions.checkNotNull(
          calbelorComponent.getAnalyticsPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppPreferencesProvider implements Provider<AppPreferences> {
    private final CalbelorComponent calbelorComponent;

    AppPreferencesProvider(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = calbelorComponent;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(
          calbelorComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppVersionCodeProvider implements Provider<Integer> {
    private final CalbelorComponent calbelorComponent;

    AppVersionCodeProvider(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = calbelorComponent;
    }

    @Override
    public Integer get() {
      // Unlike the other adapters, this one returns the component's value without a null check.
      return calbelorComponent.appVersionCode();
    }
  }

  private static class AppVersionProvider implements Provider<String> {
    private final CalbelorComponent calbelorComponent;

    AppVersionProvider(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = calbelorComponent;
    }

    @Override
    public String get() {
      // The version string is the first value the factory reads, so a null here stops construction
      // before any other component method is called.
      return Preconditions.checkNotNull(
          calbelorComponent.appVersion(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SearchRepositoryProvider implements Provider<SearchRepository> {
    private final CalbelorComponent calbelorComponent;

    SearchRepositoryProvider(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = calbelorComponent;
    }

    @Override
    public SearchRepository get() {
      return Preconditions.checkNotNull(
          calbelorComponent.searchRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BuildInfoProvider implements Provider<BuildInfo> {
    private final CalbelorComponent calbelorComponent;

    BuildInfoProvider(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = calbelorComponent;
    }

    @Override
    public BuildInfo get() {
      return Preconditions.checkNotNull(
          calbelorComponent.buildInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RateDialogConditionsTrackerProvider
      implements Provider<RateUsConditionsTracker> {
    private final CalbelorComponent calbelorComponent;

    RateDialogConditionsTrackerProvider(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = calbelorComponent;
    }

    @Override
    public RateUsConditionsTracker get() {
      // The adapter's name follows the component method it calls,
      // getRateDialogConditionsTracker(), while its type is RateUsConditionsTracker.
      return Preconditions.checkNotNull(
          calbelorComponent.getRateDialogConditionsTracker(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
