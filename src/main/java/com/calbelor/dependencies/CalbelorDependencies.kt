/*
 * Builds the app's dependency graph at startup by initializing core, network, SDK, analytics and
 * navigation components in a fixed order. Each step builds a Dagger-generated dependencies
 * component from the get() results of components initialized earlier in the same call and passes
 * it to that component's init, so the call order is the dependency order. Optional values from
 * CommonDependencies and modules from CalbelorModuleFactory go only to the steps that take them.
 * The three navigation-related components come last and take no arguments.
 */
package com.calbelor.dependencies

import android.app.Application

import com.calbelor.CalbelorActivityDelegateComponent
import com.calbelor.analytics.app.di.AppAnalyticsComponent
import com.calbelor.analytics.di.BaseAnalyticsComponent
import com.calbelor.analytics.favorites.di.FavoritesAnalyticsComponent
import com.calbelor.analytics.filters.di.FiltersAnalyticsComponent
import com.calbelor.analytics.search.di.SearchAnalyticsComponent
import com.calbelor.api.di.NetworkComponent
import com.calbelor.api.di.NetworkKeysComponent
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.config.di.RemoteConfigComponent
import com.calbelor.core.account.sync.di.CoreAccountDataSyncComponent
import com.calbelor.core.auth.di.CoreAuthComponent
import com.calbelor.core.db.di.CoreDatabaseComponent
import com.calbelor.core.developer.di.CoreDeveloperComponent
import com.calbelor.core.email.di.CoreFeedbackEmailComponent
import com.calbelor.core.favorites.di.CoreFavoritesComponent
import com.calbelor.core.filters.di.CoreFiltersComponent
import com.calbelor.core.location.di.CoreLocationComponent
import com.calbelor.core.profile.di.CoreProfileComponent
import com.calbelor.core.rateus.di.CoreRateUsComponent
import com.calbelor.core.search.di.CoreSearchComponent
import com.calbelor.deeplink.DeeplinkResolverComponent
import com.calbelor.dependencies.impl.DaggerAppAnalyticsDependenciesComponent
import com.calbelor.dependencies.impl.DaggerBaseAnalyticsDependenciesComponent
import com.calbelor.dependencies.impl.DaggerCoreDeveloperDependenciesComponent
import com.calbelor.dependencies.impl.DaggerCoreFavoritesDependenciesComponent
import com.calbelor.dependencies.impl.DaggerCoreFeedbackEmailDependenciesComponent
import com.calbelor.dependencies.impl.DaggerCoreFiltersDependenciesComponent
import com.calbelor.dependencies.impl.DaggerCoreLocationDependenciesComponent
import com.calbelor.dependencies.impl.DaggerCoreProfileDependenciesComponent
import com.calbelor.dependencies.impl.DaggerCoreRateUsDependenciesComponent
import com.calbelor.dependencies.impl.DaggerCoreSearchDependenciesComponent
import com.calbelor.dependencies.impl.DaggerCoreUtilsDependenciesComponent
import com.calbelor.dependencies.impl.DaggerDeeplinkResolverDependenciesComponent
import com.calbelor.dependencies.impl.DaggerFavoritesAnalyticsDependenciesComponent
import com.calbelor.dependencies.impl.DaggerFiltersAnalyticsDependenciesComponent
import com.calbelor.dependencies.impl.DaggerCalbelorSdkDependenciesComponent
import com.calbelor.dependencies.impl.DaggerNetworkDependenciesComponent
import com.calbelor.dependencies.impl.DaggerNetworkKeysDependenciesComponent
import com.calbelor.dependencies.impl.DaggerRemoteConfigDependenciesComponent
import com.calbelor.dependencies.impl.DaggerSearchAnalyticsDependenciesComponent
import com.calbelor.dependencies.navigator.FeatureNavigatorComponent
import com.calbelor.feature.favorites.di.FavoritesFeatureAvailability
import com.calbelor.navigator.ScreenNavigatorComponent
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.utils.di.CoreUtilsComponent
import com.ixdelia.utils.BuildInfo

/**
 * Holds no fields; everything init produces lives in the components it initializes and is reached
 * afterwards through their get().
 */
object CalbelorDependencies {

    /**
     * When commonDependencies is left at its null default, every commonDependencies?.x argument
     * below is passed as null, while app, buildInfo and moduleFactory are always used.
     */
    fun init(
        app: Application,
        buildInfo: BuildInfo,
        moduleFactory: CalbelorModuleFactory,
        commonDependencies: CommonDependencies? = null
    ) {
        // Comes first because most later builders call applicationApi(ApplicationComponent.get());
        // 17 of the 19 dependency builders in this method do.
        ApplicationComponent.init(
            application = app,
            buildInfo = buildInfo,
            appRouter = commonDependencies?.appRouter,
            permissionsDelegate = commonDependencies?.permissionsDelegate,
            mrButler = commonDependencies?.mrButler,
            memoryLeaksTracker = commonDependencies?.memoryLeaksTracker,
        )

        // The only step that receives no built dependencies component, just a new
        // AuthFeatureAvailability, and no later step in this method reads CoreAuthComponent.
        CoreAuthComponent.init(com.calbelor.feature.auth.di.AuthFeatureAvailability())

        // Utilities read only the application; they come early because network keys, network, the
        // SDK, remote config, search, location, filters and deeplinks read
        // CoreUtilsComponent.get().
        CoreUtilsComponent.init(
            coreUtilsDependencies = DaggerCoreUtilsDependenciesComponent.builder()
                .applicationApi(ApplicationComponent.get())
                .build(),
        )

        // Profile reads only the application; app analytics, network, search, filters and
        // deeplinks read it later.
        CoreProfileComponent.init(
            coreProfileDependencies = DaggerCoreProfileDependenciesComponent.builder()
                .applicationApi(ApplicationComponent.get())
                .build(),
        )

        // Availability comes from DeveloperFeatureAvailabilityFactory.create(); network and
        // filters read this component later.
        CoreDeveloperComponent.init(
            coreDeveloperDependencies = DaggerCoreDeveloperDependenciesComponent.builder()
                .applicationApi(ApplicationComponent.get())
                .build(),
            availability = DeveloperFeatureAvailabilityFactory.create(),
        )

        // Rate-us reads only the application, and no later step in this method reads
        // CoreRateUsComponent.
        CoreRateUsComponent.init(
            coreRateUsDependencies = DaggerCoreRateUsDependenciesComponent.builder()
                .applicationApi(ApplicationComponent.get())
                .build(),
        )

        // token and hostPostfix are null when commonDependencies is absent; keys must come before
        // feedback email, both analytics steps and network, which read NetworkKeysComponent.get().
        NetworkKeysComponent.init(
            token = commonDependencies?.token,
            hostPostfix = commonDependencies?.hostPostfix,
            networkKeysDependencies = DaggerNetworkKeysDependenciesComponent.builder()
                .applicationApi(ApplicationComponent.get())
                .coreUtilsApi(CoreUtilsComponent.get())
                .build(),
        )

        // Reads application and network keys, so it follows NetworkKeysComponent; the email
        // composer is null without commonDependencies.
        CoreFeedbackEmailComponent.init(
            emailComposer = commonDependencies?.emailComposer,
            dependencies = DaggerCoreFeedbackEmailDependenciesComponent.builder()
                .applicationApi(ApplicationComponent.get())
                .networkKeysApi(NetworkKeysComponent.get())
                .build(),
        )


        // The module comes from the factory with four optional analytics clients; names differ
        // slightly between the two sides, for example appsFlyerLib receives
        // commonDependencies.appsflyerLib.
        BaseAnalyticsComponent.init(
            baseAnalyticsDependencies = DaggerBaseAnalyticsDependenciesComponent.builder()
                .applicationApi(ApplicationComponent.get())
                .networkKeysApi(NetworkKeysComponent.get())
                .build(),
            baseAnalyticsModule = moduleFactory.baseAnalyticsModule(
                amplitudeClient = commonDependencies?.amplitudeClient,
                appsFlyerLib = commonDependencies?.appsflyerLib,
                facebookLogger = commonDependencies?.facebookLogger,
                firebaseAnalytics = commonDependencies?.firebaseAnalytics,
            ),
        )

        // Combines profile, keys and base analytics, so it follows all three; network and the
        // search, favorites and filters analytics steps read it.
        AppAnalyticsComponent.init(
            appAnalyticsDependencies = DaggerAppAnalyticsDependenciesComponent.builder()
                .applicationApi(ApplicationComponent.get())
                .coreProfileApi(CoreProfileComponent.get())
                .networkKeysApi(NetworkKeysComponent.get())
                .baseAnalyticsApi(BaseAnalyticsComponent.get())
                .build(),
        )

        // Network reads six earlier components, including both analytics ones, so it cannot
        // start before the analytics steps.
        NetworkComponent.init(
            networkDependencies = DaggerNetworkDependenciesComponent.builder()
                .appAnalyticsApi(AppAnalyticsComponent.get())
                .applicationApi(ApplicationComponent.get())
                .baseAnalyticsApi(BaseAnalyticsComponent.get())
                .coreDeveloperApi(CoreDeveloperComponent.get())
                .coreProfileApi(CoreProfileComponent.get())
                .coreUtilsApi(CoreUtilsComponent.get())
                .networkKeysApi(NetworkKeysComponent.get())
                .build(),
            networkModule = moduleFactory.networkModule(
                urlShortener = commonDependencies?.urlShortener,
            ),
        )

        // The SDK reads NetworkComponent. Every step that reads CalbelorSdkComponent (search,
        // filters, both search and filters analytics, deeplinks) follows it.
        CalbelorSdkComponent.init(
            calbelorSdkDependencies = DaggerCalbelorSdkDependenciesComponent.builder()
                .applicationApi(ApplicationComponent.get())
                .coreUtilsApi(CoreUtilsComponent.get())
                .networkApi(NetworkComponent.get())
                .build(),
            calbelorSdkModule = moduleFactory.calbelorSdkModule(),
        )
        // The favorites and deeplink steps read CoreDatabaseComponent.get(), which no other call
        // in this method initializes directly; this call comes before both.
        CoreDatabaseInitializer.init()

        // Likewise for CoreAccountDataSyncComponent, which only the favorites step below reads.
        CoreAccountDataSyncInitializer.init()

        // Favorites live in the database and follow the searches of the SDK; filters read them.
        CoreFavoritesComponent.init(
            coreFavoritesDependencies = DaggerCoreFavoritesDependenciesComponent.builder()
                .coreAccountDataSyncApi(CoreAccountDataSyncComponent.get())
                .coreDatabaseApi(CoreDatabaseComponent.get())
                .coreUtilsApi(CoreUtilsComponent.get())
                .calbelorSdkApi(CalbelorSdkComponent.get())
                .build(),
            availability = FavoritesFeatureAvailability(buildInfo),
        )

        // Reads application and utils; it precedes search analytics, the only step here that reads
        // RemoteConfigComponent.get().
        RemoteConfigComponent.init(
            remoteConfig = commonDependencies?.remoteConfig,
            remoteConfigDependencies = DaggerRemoteConfigDependenciesComponent.builder()
                .applicationApi(ApplicationComponent.get())
                .coreUtilsApi(CoreUtilsComponent.get())
                .build(),
        )

        // Search reads profile, utils and the SDK, so it follows the SDK step.
        CoreSearchComponent.init(
            coreSearchDependencies = DaggerCoreSearchDependenciesComponent.builder()
                .applicationApi(ApplicationComponent.get())
                .coreProfileApi(CoreProfileComponent.get())
                .coreUtilsApi(CoreUtilsComponent.get())
                .calbelorSdkApi(CalbelorSdkComponent.get())
                .build(),
        )

        // Location reads NetworkComponent directly rather than through the SDK; no later step
        // reads CoreLocationComponent.
        CoreLocationComponent.init(
            dependencies = DaggerCoreLocationDependenciesComponent.builder()
                .applicationApi(ApplicationComponent.get())
                .coreUtilsApi(CoreUtilsComponent.get())
                .networkApi(NetworkComponent.get())
                .build(),
        )

        // Reads favorites, developer, profile, utils and SDK, so it must come after all of them.
        CoreFiltersComponent.init(
            coreFiltersDependencies = DaggerCoreFiltersDependenciesComponent.builder()
                .applicationApi(ApplicationComponent.get())
                .coreDeveloperApi(CoreDeveloperComponent.get())
                .coreFavoritesApi(CoreFavoritesComponent.get())
                .coreProfileApi(CoreProfileComponent.get())
                .coreUtilsApi(CoreUtilsComponent.get())
                .calbelorSdkApi(CalbelorSdkComponent.get())
                .build(),
        )

        // The only analytics step that reads remote config; it must precede filters analytics,
        // which reads SearchAnalyticsComponent.get().
        SearchAnalyticsComponent.init(
            searchAnalyticsDependencies = DaggerSearchAnalyticsDependenciesComponent.builder()
                .appAnalyticsApi(AppAnalyticsComponent.get())
                .applicationApi(ApplicationComponent.get())
                .baseAnalyticsApi(BaseAnalyticsComponent.get())
                .calbelorSdkApi(CalbelorSdkComponent.get())
                .remoteConfigApi(RemoteConfigComponent.get())
                .build(),
        )

        // Reads only app and base analytics; its builder does not read CoreFavoritesComponent.
        FavoritesAnalyticsComponent.init(
            favoritesAnalyticsDependencies = DaggerFavoritesAnalyticsDependenciesComponent.builder()
                .appAnalyticsApi(AppAnalyticsComponent.get())
                .baseAnalyticsApi(BaseAnalyticsComponent.get())
                .build(),
        )

        // The widest input here, seven components including filters and search analytics, so it
        // must follow both of those steps.
        FiltersAnalyticsComponent.init(
            filtersAnalyticsDependencies = DaggerFiltersAnalyticsDependenciesComponent.builder()
                .appAnalyticsApi(AppAnalyticsComponent.get())
                .applicationApi(ApplicationComponent.get())
                .baseAnalyticsApi(BaseAnalyticsComponent.get())
                .coreUtilsApi(CoreUtilsComponent.get())
                .calbelorSdkApi(CalbelorSdkComponent.get())
                .coreFiltersApi(CoreFiltersComponent.get())
                .searchAnalyticsApi(SearchAnalyticsComponent.get())
                .build(),
        )

        // Reads six components, among them the database, network and SDK, so it follows the
        // database initializer call and the network and SDK steps.
        DeeplinkResolverComponent.init(
            deeplinkResolverDependencies = DaggerDeeplinkResolverDependenciesComponent.builder()
                .applicationApi(ApplicationComponent.get())
                .coreProfileApi(CoreProfileComponent.get())
                .coreUtilsApi(CoreUtilsComponent.get())
                .coreDatabaseApi(CoreDatabaseComponent.get())
                .calbelorSdkApi(CalbelorSdkComponent.get())
                .networkApi(NetworkComponent.get())
                .build(),
        )

        // These last three calls take no arguments and build no dependencies component, and
        // nothing later in this method reads them.
        CalbelorActivityDelegateComponent.init()
        ScreenNavigatorComponent.init()
        FeatureNavigatorComponent.init()
    }
}
