/*
 * Wires the root search-form feature from a single RootSearchFormFeatureDependencies object. The
 * constructor stores that object and calls initialize, which wraps four of its accessors in small
 * Provider adapters and feeds them to RootSearchFormPresenter_Factory. That factory is wrapped by
 * DoubleCheck.provider, so presenter() returns one presenter per component instance, created on
 * the first call. buildInfo() skips the provider graph and reads the dependency directly on every
 * call. Every accessor result passes through Objects.requireNonNull, so a null from the
 * dependencies becomes a NullPointerException with a fixed message when that value is requested.
 */
package com.calbelor.ui.screen.searchform.root;

import cyvatix.common.navigation.AppRouter;
import cyvatix.common.performance.PerformanceTracker;

import com.calbelor.sdk.SearchPreferences;
import com.calbelor.sdk.SearchRepository;
import com.ixdelia.utils.BuildInfo;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

/**
 * The suppression covers raw Provider use: the adapter classes implement Provider without a type
 * argument but are assigned to typed Provider fields.
 */
@SuppressWarnings("unchecked")
public final class DaggerRootSearchFormFeatureComponent implements RootSearchFormFeatureComponent {
  /**
   * After construction this is read only by buildInfo(); each provider adapter holds its own
   * reference to the same object.
   */
  public final RootSearchFormFeatureDependencies rootSearchFormFeatureDependencies;

  /**
   * These provider fields are not final because initialize assigns them. presenter() reads them
   * without a null check, which works only because the constructor always calls initialize.
   */
  public Provider<AppRouter> appRouterProvider;

  public Provider<PerformanceTracker> performanceTrackerProvider;

  public Provider<SearchPreferences> searchPreferencesProvider;

  public Provider<SearchRepository> searchRepositoryProvider;

  public Provider<RootSearchFormPresenter> rootSearchFormPresenterProvider;

  public DaggerRootSearchFormFeatureComponent(
      RootSearchFormFeatureDependencies rootSearchFormFeatureDependenciesParam) {
    this.rootSearchFormFeatureDependencies = rootSearchFormFeatureDependenciesParam;
    initialize(rootSearchFormFeatureDependenciesParam);
  }

  private void initialize(
      final RootSearchFormFeatureDependencies rootSearchFormFeatureDependenciesParam) {
    // The adapters are created before the presenter factory because that factory captures these
    // field values when it is built. Building it first would pass it null providers.
    this.appRouterProvider =
        new com_calbelor_ui_screen_searchform_root_RootSearchFormFeatureDependencies_appRouter(
            rootSearchFormFeatureDependenciesParam);
    this.performanceTrackerProvider =
        new com_calbelor_ui_screen_searchform_root_RootSearchFormFeatureDependencies_performanceTracker(
            rootSearchFormFeatureDependenciesParam);
    this.searchPreferencesProvider =
        new com_calbelor_ui_screen_searchform_root_RootSearchFormFeatureDependencies_searchPreferences(
            rootSearchFormFeatureDependenciesParam);
    this.searchRepositoryProvider =
        new com_calbelor_ui_screen_searchform_root_RootSearchFormFeatureDependencies_searchRepository(
            rootSearchFormFeatureDependenciesParam);
    // DoubleCheck.provider caches the first presenter it builds and returns that same instance
    // afterward, so the presenter path calls the dependency accessors only during the first
    // presenter() call.
    this.rootSearchFormPresenterProvider =
        DoubleCheck.provider(
            new RootSearchFormPresenter_Factory(
                appRouterProvider,
                performanceTrackerProvider,
                searchPreferencesProvider,
                searchRepositoryProvider));
  }

  @Override
  public BuildInfo buildInfo() {
    // This value is not cached: each call reaches rootSearchFormFeatureDependencies.buildInfo(),
    // and a null result throws NullPointerException with the given message.
    return Objects.requireNonNull(
        rootSearchFormFeatureDependencies.buildInfo(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RootSearchFormPresenter presenter() {
    return rootSearchFormPresenterProvider.get();
  }

  /**
   * Adapts the appRouter() accessor to Provider: each get() calls the accessor again and rejects a
   * null result. The three adapters below follow the same pattern for their own accessors.
   */
  public static class com_calbelor_ui_screen_searchform_root_RootSearchFormFeatureDependencies_appRouter
      implements Provider {
    public final RootSearchFormFeatureDependencies rootSearchFormFeatureDependencies;

    public com_calbelor_ui_screen_searchform_root_RootSearchFormFeatureDependencies_appRouter(
        RootSearchFormFeatureDependencies rootSearchFormFeatureDependencies) {
      this.rootSearchFormFeatureDependencies = rootSearchFormFeatureDependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(
          rootSearchFormFeatureDependencies.appRouter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_calbelor_ui_screen_searchform_root_RootSearchFormFeatureDependencies_performanceTracker
      implements Provider {
    public final RootSearchFormFeatureDependencies rootSearchFormFeatureDependencies;

    public com_calbelor_ui_screen_searchform_root_RootSearchFormFeatureDependencies_performanceTracker(
        RootSearchFormFeatureDependencies rootSearchFormFeatureDependencies) {
      this.rootSearchFormFeatureDependencies = rootSearchFormFeatureDependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(
          rootSearchFormFeatureDependencies.performanceTracker(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_calbelor_ui_screen_searchform_root_RootSearchFormFeatureDependencies_searchPreferences
      implements Provider {
    public final RootSearchFormFeatureDependencies rootSearchFormFeatureDependencies;

    public com_calbelor_ui_screen_searchform_root_RootSearchFormFeatureDependencies_searchPreferences(
        RootSearchFormFeatureDependencies rootSearchFormFeatureDependencies) {
      this.rootSearchFormFeatureDependencies = rootSearchFormFeatureDependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(
          rootSearchFormFeatureDependencies.searchPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_calbelor_ui_screen_searchform_root_RootSearchFormFeatureDependencies_searchRepository
      implements Provider {
    public final RootSearchFormFeatureDependencies rootSearchFormFeatureDependencies;

    public com_calbelor_ui_screen_searchform_root_RootSearchFormFeatureDependencies_searchRepository(
        RootSearchFormFeatureDependencies rootSearchFormFeatureDependencies) {
      this.rootSearchFormFeatureDependencies = rootSearchFormFeatureDependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(
          rootSearchFormFeatureDependencies.searchRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
