/*
 * Wires the deeplink resolver objects from one DeeplinkResolverDependencies instance and exposes
 * the interactor and the view delegate. The constructor only builds providers: nine adapters that
 * call through to the dependencies object, and four caching providers for the interactor, router,
 * presenter and view delegate, each given the providers it needs. Nothing is created until a get
 * call. Asking for the view delegate pulls the presenter, which pulls the interactor and router,
 * which pull the adapters. Because the interactor is cached, the presenter and
 * deeplinkResolverInteractor() see the same instance.
 */
package com.calbelor.deeplink;

import cyvatix.common.navigation.AppRouter;

import com.calbelor.api.CalbelorApi;
import com.calbelor.core.db.api.storage.DestinationHistoryStorage;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.sdk.SearchPreferences;
import com.calbelor.sdk.SearchRepository;
import com.ixdelia.core.shortener.UrlShortener;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerDeeplinkResolverComponent implements DeeplinkResolverComponent {
    /**
     * These fields are public and writable, but each factory keeps the provider references it
     * received in the constructor. Replacing a field after construction therefore never reaches
     * the factories; only the two accessor methods read fields again.
     */
    public Provider<CalbelorApi> calbelorApiProvider;
    public Provider<BuildInfo> buildInfoProvider;
    public Provider<UrlShortener> urlShortenerProvider;
    public Provider<RxSchedulers> rxSchedulersProvider;
    public Provider<SearchPreferences> searchPreferencesProvider;
    public Provider<DeeplinkResolverInteractor> deeplinkResolverInteractorProvider;
    public Provider<AppRouter> appRouterProvider;
    public Provider<DestinationHistoryStorage> destinationHistoryStorageProvider;
    public Provider<ProfilePreferences> profilePreferencesProvider;
    public Provider<SearchRepository> searchRepositoryProvider;
    public Provider<DeeplinkResolverRouter> deeplinkResolverRouterProvider;
    public Provider<DeeplinkResolverPresenter> deeplinkResolverPresenterProvider;
    public Provider<DeeplinkResolverViewDelegate> deeplinkResolverViewDelegateProvider;

    /**
     * The dependencies object is stored in every adapter without a null check. A null argument
     * shows up only at the first get, as a NullPointerException when an adapter calls one of its
     * methods.
     */
    public DaggerDeeplinkResolverComponent(DeeplinkResolverDependencies deeplinkResolverDependencies) {
        // Adapters are assigned before the factories that take them. Passing a field that is still
        // null would give the factory a null provider, which fails only when it first builds.
        this.calbelorApiProvider = new com_calbelor_deeplink_DeeplinkResolverDependencies_calbelorApi(deeplinkResolverDependencies);
        this.buildInfoProvider = new com_calbelor_deeplink_DeeplinkResolverDependencies_buildInfo(deeplinkResolverDependencies);
        this.urlShortenerProvider = new com_calbelor_deeplink_DeeplinkResolverDependencies_urlShortener(deeplinkResolverDependencies);
        this.rxSchedulersProvider = new com_calbelor_deeplink_DeeplinkResolverDependencies_rxSchedulers(deeplinkResolverDependencies);
        this.searchPreferencesProvider = new com_calbelor_deeplink_DeeplinkResolverDependencies_searchPreferences(deeplinkResolverDependencies);
        // DoubleCheck memoizes the factory: the first get builds the interactor, and every later
        // get on this component returns that same object. The five providers go in the order of
        // the interactor constructor's parameters.
        this.deeplinkResolverInteractorProvider = DoubleCheck.provider(new DeeplinkResolverInteractor_Factory(this.calbelorApiProvider, this.buildInfoProvider, this.urlShortenerProvider, this.rxSchedulersProvider, this.searchPreferencesProvider));
        this.appRouterProvider = new com_calbelor_deeplink_DeeplinkResolverDependencies_appRouter(deeplinkResolverDependencies);
        this.destinationHistoryStorageProvider = new com_calbelor_deeplink_DeeplinkResolverDependencies_destinationHistoryStorage(deeplinkResolverDependencies);
        this.profilePreferencesProvider = new com_calbelor_deeplink_DeeplinkResolverDependencies_profilePreferences(deeplinkResolverDependencies);
        this.searchRepositoryProvider = new com_calbelor_deeplink_DeeplinkResolverDependencies_searchRepository(deeplinkResolverDependencies);
        // The router uses the same buildInfo and searchPreferences adapters as the interactor.
        // Those adapters do no caching, so each construction calls the dependencies methods again.
        this.deeplinkResolverRouterProvider = DoubleCheck.provider(new DeeplinkResolverRouter_Factory(this.appRouterProvider, this.buildInfoProvider, this.destinationHistoryStorageProvider, this.profilePreferencesProvider, this.searchPreferencesProvider, this.searchRepositoryProvider));
        // This line must follow the interactor and router lines because it captures their caching
        // providers, so the presenter shares their single instances.
        this.deeplinkResolverPresenterProvider = DoubleCheck.provider(new DeeplinkResolverPresenter_Factory(this.deeplinkResolverInteractorProvider, this.deeplinkResolverRouterProvider, this.rxSchedulersProvider));
        // This provider is cached too, so repeated deeplinkResolverViewDelegate() calls return one
        // view delegate bound to one presenter.
        this.deeplinkResolverViewDelegateProvider = DoubleCheck.provider(new DeeplinkResolverViewDelegate_Factory(this.deeplinkResolverPresenterProvider));
    }

    @Override
    public DeeplinkResolverInteractor deeplinkResolverInteractor() {
        // The first call builds the interactor if it does not exist yet. Later calls return the
        // cached interactor, which is the instance the presenter holds.
        return this.deeplinkResolverInteractorProvider.get();
    }

    @Override
    public DeeplinkResolverViewDelegate deeplinkResolverViewDelegate() {
        // The first call builds the whole chain in order: presenter, then interactor and router,
        // each pulling its dependencies from the adapters.
        return this.deeplinkResolverViewDelegateProvider.get();
    }

    /**
     * Adapter that turns the dependencies' calbelorApi() method into a provider. It keeps nothing,
     * so every get calls the method anew; only the interactor factory uses it.
     */
    public static class com_calbelor_deeplink_DeeplinkResolverDependencies_calbelorApi implements Provider {
        public final DeeplinkResolverDependencies deeplinkResolverDependencies;

        public com_calbelor_deeplink_DeeplinkResolverDependencies_calbelorApi(DeeplinkResolverDependencies deeplinkResolverDependencies) {
            this.deeplinkResolverDependencies = deeplinkResolverDependencies;
        }

        @Override
        public Object get() {
            // A null return throws NullPointerException with this message instead of letting null
            // reach a constructor. Every adapter below checks the same way.
            return Objects.requireNonNull(this.deeplinkResolverDependencies.calbelorApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds both the interactor and the router factories, so buildInfo() is called once for each
     * of their cached constructions.
     */
    public static class com_calbelor_deeplink_DeeplinkResolverDependencies_buildInfo implements Provider {
        public final DeeplinkResolverDependencies deeplinkResolverDependencies;

        public com_calbelor_deeplink_DeeplinkResolverDependencies_buildInfo(DeeplinkResolverDependencies deeplinkResolverDependencies) {
            this.deeplinkResolverDependencies = deeplinkResolverDependencies;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(this.deeplinkResolverDependencies.buildInfo(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Consumed only by the interactor factory.
     */
    public static class com_calbelor_deeplink_DeeplinkResolverDependencies_urlShortener implements Provider {
        public final DeeplinkResolverDependencies deeplinkResolverDependencies;

        public com_calbelor_deeplink_DeeplinkResolverDependencies_urlShortener(DeeplinkResolverDependencies deeplinkResolverDependencies) {
            this.deeplinkResolverDependencies = deeplinkResolverDependencies;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(this.deeplinkResolverDependencies.urlShortener(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Shared by the interactor and presenter factories, so rxSchedulers() is called once when each
     * of them is first built.
     */
    public static class com_calbelor_deeplink_DeeplinkResolverDependencies_rxSchedulers implements Provider {
        public final DeeplinkResolverDependencies deeplinkResolverDependencies;

        public com_calbelor_deeplink_DeeplinkResolverDependencies_rxSchedulers(DeeplinkResolverDependencies deeplinkResolverDependencies) {
            this.deeplinkResolverDependencies = deeplinkResolverDependencies;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(this.deeplinkResolverDependencies.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Shared by the interactor and router factories, in the same way as the buildInfo adapter.
     */
    public static class com_calbelor_deeplink_DeeplinkResolverDependencies_searchPreferences implements Provider {
        public final DeeplinkResolverDependencies deeplinkResolverDependencies;

        public com_calbelor_deeplink_DeeplinkResolverDependencies_searchPreferences(DeeplinkResolverDependencies deeplinkResolverDependencies) {
            this.deeplinkResolverDependencies = deeplinkResolverDependencies;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(this.deeplinkResolverDependencies.searchPreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * This adapter and the next three feed only the router factory; this one supplies its first
     * constructor argument.
     */
    public static class com_calbelor_deeplink_DeeplinkResolverDependencies_appRouter implements Provider {
        public final DeeplinkResolverDependencies deeplinkResolverDependencies;

        public com_calbelor_deeplink_DeeplinkResolverDependencies_appRouter(DeeplinkResolverDependencies deeplinkResolverDependencies) {
            this.deeplinkResolverDependencies = deeplinkResolverDependencies;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(this.deeplinkResolverDependencies.appRouter(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class com_calbelor_deeplink_DeeplinkResolverDependencies_destinationHistoryStorage implements Provider {
        public final DeeplinkResolverDependencies deeplinkResolverDependencies;

        public com_calbelor_deeplink_DeeplinkResolverDependencies_destinationHistoryStorage(DeeplinkResolverDependencies deeplinkResolverDependencies) {
            this.deeplinkResolverDependencies = deeplinkResolverDependencies;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(this.deeplinkResolverDependencies.destinationHistoryStorage(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class com_calbelor_deeplink_DeeplinkResolverDependencies_profilePreferences implements Provider {
        public final DeeplinkResolverDependencies deeplinkResolverDependencies;

        public com_calbelor_deeplink_DeeplinkResolverDependencies_profilePreferences(DeeplinkResolverDependencies deeplinkResolverDependencies) {
            this.deeplinkResolverDependencies = deeplinkResolverDependencies;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(this.deeplinkResolverDependencies.profilePreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class com_calbelor_deeplink_DeeplinkResolverDependencies_searchRepository implements Provider {
        public final DeeplinkResolverDependencies deeplinkResolverDependencies;

        public com_calbelor_deeplink_DeeplinkResolverDependencies_searchRepository(DeeplinkResolverDependencies deeplinkResolverDependencies) {
            this.deeplinkResolverDependencies = deeplinkResolverDependencies;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(this.deeplinkResolverDependencies.searchRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
