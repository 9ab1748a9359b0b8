/*
 * Wires the distance-target card's presenter from an outside DistanceTargetCardDependencies object
 * and a DistanceTargetCardModule. initialize builds a chain of Providers. Six thin adapters each
 * read one object from the dependencies, the module's interactor factory takes five of them, and
 * the presenter factory takes the interactor and the schedulers. The interactor and presenter
 * providers are wrapped in DoubleCheck, so each component instance creates at most one of each and
 * returns the same objects on later calls. Nothing is fetched from the dependencies until
 * presenter() is first called.
 */
package com.calbelor.ui.screen.search.list.card.distancetarget;

import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.utils.DistanceFormatter;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDistanceTargetCardComponent implements DistanceTargetCardComponent {
    /**
     * These Provider fields are filled once by initialize and read only through the chain built
     * there. Each Dependency* adapter queries distanceTargetCardDependencies again on every get().
     */
    public Provider<SearchRepository> searchRepositoryProvider;

    public Provider<FiltersRepository> filtersRepositoryProvider;

    public Provider<ProfilePreferences> profilePreferencesProvider;

    public Provider<StringProvider> stringProvider;

    public Provider<DistanceFormatter> distanceFormatterProvider;

    /**
     * Wrapped in DoubleCheck, so the first get() runs the module's provide method and later calls
     * return that same interactor. The presenter therefore holds the single interactor of this
     * component.
     */
    public Provider<DistanceTargetCardContract.Interactor> provideInteractorProvider;

    public Provider<RxSchedulers> rxSchedulersProvider;

    /**
     * Also memoized, so repeated presenter() calls on one component return the identical
     * presenter; a fresh presenter needs a new component from builder().
     */
    public Provider<DistanceTargetCardPresenter> distanceTargetCardPresenterProvider;

    /**
     * Private, so instances come only from Builder.build(), which guarantees a non-null module and
     * dependencies before initialize runs.
     */
    private DaggerDistanceTargetCardComponent(DistanceTargetCardModule distanceTargetCardModule, DistanceTargetCardDependencies distanceTargetCardDependencies) {
        initialize(distanceTargetCardModule, distanceTargetCardDependencies);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider field is assigned before the factory that takes it is
     * constructed, because Java passes the field's current value. Building
     * provideInteractorProvider before the five adapters would hand it nulls.
     */
    public final void initialize(final DistanceTargetCardModule distanceTargetCardModule, final DistanceTargetCardDependencies distanceTargetCardDependencies) {
        this.searchRepositoryProvider = new DependencySearchRepository(distanceTargetCardDependencies);
        this.filtersRepositoryProvider = new DependencyFiltersRepository(distanceTargetCardDependencies);
        this.profilePreferencesProvider = new DependencyProfilePreferences(distanceTargetCardDependencies);
        this.stringProvider = new DependencyStringProvider(distanceTargetCardDependencies);
        this.distanceFormatterProvider = new DependencyDistanceFormatter(distanceTargetCardDependencies);
        this.provideInteractorProvider = DoubleCheck.provider(new DistanceTargetCardModule_ProvideInteractorFactory(distanceTargetCardModule, searchRepositoryProvider, filtersRepositoryProvider, profilePreferencesProvider, stringProvider, distanceFormatterProvider));
        // The schedulers are needed only by the presenter, so this adapter is created just before
        // the presenter factory that takes it.
        this.rxSchedulersProvider = new DependencyRxSchedulers(distanceTargetCardDependencies);
        this.distanceTargetCardPresenterProvider = DoubleCheck.provider(new DistanceTargetCardPresenter_Factory(provideInteractorProvider, rxSchedulersProvider));
    }

    @Override
    public DistanceTargetCardPresenter presenter() {
        return distanceTargetCardPresenterProvider.get();
    }

    /**
     * Collects the module and dependencies. Each setter rejects null at once with
     * NullPointerException, and a second call replaces the earlier value.
     */
    public static final class Builder {
        public DistanceTargetCardDependencies distanceTargetCardDependencies;

        public DistanceTargetCardModule distanceTargetCardModule;

        private Builder() {
        }

        public Builder distanceTargetCardDependencies(DistanceTargetCardDependencies distanceTargetCardDependencies) {
            this.distanceTargetCardDependencies = Preconditions.checkNotNull(distanceTargetCardDependencies);
            return this;
        }

        public Builder distanceTargetCardModule(DistanceTargetCardModule distanceTargetCardModule) {
            this.distanceTargetCardModule = Preconditions.checkNotNull(distanceTargetCardModule);
            return this;
        }

        /**
         * The module is optional and defaults to a new DistanceTargetCardModule. The dependencies
         * are required: checkBuilderRequirement throws IllegalStateException naming
         * DistanceTargetCardDependencies if they were never set.
         */
        public DistanceTargetCardComponent build() {
            if (distanceTargetCardModule == null) {
                this.distanceTargetCardModule = new DistanceTargetCardModule();
            }

            Preconditions.checkBuilderRequirement(distanceTargetCardDependencies, DistanceTargetCardDependencies.class);
            return new DaggerDistanceTargetCardComponent(distanceTargetCardModule, distanceTargetCardDependencies);
        }
    }

    /**
     * Adapts one dependencies accessor to a Provider. get() calls the accessor on every request
     * and keeps nothing, so the only caching comes from the DoubleCheck wrappers in initialize.
     */
    private static class DependencySearchRepository implements Provider<SearchRepository> {
        public final DistanceTargetCardDependencies distanceTargetCardDependencies;

        public DependencySearchRepository(DistanceTargetCardDependencies distanceTargetCardDependencies) {
            this.distanceTargetCardDependencies = distanceTargetCardDependencies;
        }

        @Override
        public SearchRepository get() {
            SearchRepository provided = distanceTargetCardDependencies.searchRepository();
            // A null from the dependencies becomes a NullPointerException with this message at the
            // moment the provider is first asked, which is when the interactor is built.
            if (provided == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
        }
    }

    /**
     * The same fetch-then-null-check pattern serves FiltersRepository, ProfilePreferences,
     * StringProvider and DistanceFormatter, all of which are passed only to the interactor
     * factory.
     */
    private static class DependencyFiltersRepository implements Provider<FiltersRepository> {
        public final DistanceTargetCardDependencies distanceTargetCardDependencies;

        public DependencyFiltersRepository(DistanceTargetCardDependencies distanceTargetCardDependencies) {
            this.distanceTargetCardDependencies = distanceTargetCardDependencies;
        }

        @Override
        public FiltersRepository get() {
            FiltersRepository provided = distanceTargetCardDependencies.filtersRepository();
            if (provided == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
        }
    }

    private static class DependencyProfilePreferences implements Provider<ProfilePreferences> {
        public final DistanceTargetCardDependencies distanceTargetCardDependencies;

        public DependencyProfilePreferences(DistanceTargetCardDependencies distanceTargetCardDependencies) {
            this.distanceTargetCardDependencies = distanceTargetCardDependencies;
        }

        @Override
        public ProfilePreferences get() {
            ProfilePreferences provided = distanceTargetCardDependencies.profilePreferences();
            if (provided == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
        }
    }

    private static class DependencyStringProvider implements Provider<StringProvider> {
        public final DistanceTargetCardDependencies distanceTargetCardDependencies;

        public DependencyStringProvider(DistanceTargetCardDependencies distanceTargetCardDependencies) {
            this.distanceTargetCardDependencies = distanceTargetCardDependencies;
        }

        @Override
        public StringProvider get() {
            StringProvider provided = distanceTargetCardDependencies.stringProvider();
            if (provided == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
        }
    }

    private static class DependencyDistanceFormatter implements Provider<DistanceFormatter> {
        public final DistanceTargetCardDependencies distanceTargetCardDependencies;

        public DependencyDistanceFormatter(DistanceTargetCardDependencies distanceTargetCardDependencies) {
            this.distanceTargetCardDependencies = distanceTargetCardDependencies;
        }

        @Override
        public DistanceFormatter get() {
            DistanceFormatter provided = distanceTargetCardDependencies.distanceFormatter();
            if (provided == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
        }
    }

    /**
     * RxSchedulers is the one dependency passed to the presenter factory rather than the
     * interactor factory.
     */
    private static class DependencyRxSchedulers implements Provider<RxSchedulers> {
        public final DistanceTargetCardDependencies distanceTargetCardDependencies;

        public DependencyRxSchedulers(DistanceTargetCardDependencies distanceTargetCardDependencies) {
            this.distanceTargetCardDependencies = distanceTargetCardDependencies;
        }

        @Override
        public RxSchedulers get() {
            RxSchedulers provided = distanceTargetCardDependencies.rxSchedulers();
            if (provided == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
        }
    }
}
