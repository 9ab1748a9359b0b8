/*
 * Builds a search-form component on top of a parent CalbelorComponent, and the builder refuses to
 * finish without that parent. initialize wraps three of the parent's getters in small Provider
 * adapters and passes them to the presenter factory. That factory is wrapped in DoubleCheck, so
 * the first presenter built is reused for the life of this component. buildInfo() reads straight
 * through to the parent. Every value taken from the parent is checked with checkNotNull, so a null
 * from the parent fails at the moment it is requested.
 */
package com.calbelor.ui.screen.searchform.root;

import com.calbelor.analytics.app.AppAnalytics;
import com.calbelor.dependencies.CalbelorComponent;
import com.calbelor.preferences.AppPreferences;
import com.calbelor.search.SearchRepository;
import com.calbelor.utils.BuildInfo;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRootSearchFormComponent implements RootSearchFormComponent {
    private Provider<RootSearchFormPresenter> rootSearchFormPresenterProvider;
    private AppPreferencesProvider getAppPreferencesProvider;
    private AppAnalyticsProvider getAppAnalyticsProvider;
    private SearchRepositoryProvider searchRepositoryProvider;
    private CalbelorComponent calbelorComponent;

    private DaggerRootSearchFormComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.getAppPreferencesProvider = new AppPreferencesProvider(builder.calbelorComponent);
        this.getAppAnalyticsProvider = new AppAnalyticsProvider(builder.calbelorComponent);
        this.searchRepositoryProvider = new SearchRepositoryProvider(builder.calbelorComponent);
        // DoubleCheck.provider caches the first get() result, so every call to presenter() returns
        // that same instance. Without it, each call would build a new presenter with fresh lookups
        // from the three adapters.
        this.rootSearchFormPresenterProvider = DoubleCheck.provider(RootSearchFormPresenter_Factory.create(getAppPreferencesProvider, getAppAnalyticsProvider, searchRepositoryProvider));
        // The parent is also kept directly because buildInfo() is not routed through a provider.
        this.calbelorComponent = builder.calbelorComponent;
    }

    @Override
    public RootSearchFormPresenter presenter() {
        return rootSearchFormPresenterProvider.get();
    }

    @Override
    public BuildInfo buildInfo() {
        // If the parent returns null, this throws a NullPointerException with the given message
        // instead of returning null.
        return Preconditions.checkNotNull(calbelorComponent.buildInfo(), "Cannot return null from a non-@Nullable component method");
    }

    public static final class Builder {
        private CalbelorComponent calbelorComponent;

        private Builder() {
        }

        public RootSearchFormComponent build() {
            // Fails fast with an IllegalStateException naming the parent type when
            // calbelorComponent(...) was never called, because the adapters built in initialize
            // dereference it later.
            if (calbelorComponent == null) {
                throw new IllegalStateException(CalbelorComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerRootSearchFormComponent(this);
        }

        public Builder calbelorComponent(CalbelorComponent calbelorComponent) {
            // A null argument is rejected here with a NullPointerException, not later at build().
            this.calbelorComponent = Preconditions.checkNotNull(calbelorComponent);
            return this;
        }
    }

    /**
     * The parent's getter runs on every get() and nothing is cached here. The only caching is the
     * DoubleCheck around the presenter.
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
}
