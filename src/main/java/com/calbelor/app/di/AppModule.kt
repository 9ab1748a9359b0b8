/*
 * Supplies app-wide objects to the ApplicationComponent graph: the version name and code from the
 * package manager, Resources, permissions handling, performance and memory-leak tracking, feature
 * flags and remote-config repositories. A caller can hand ready objects to the constructor, and
 * the matching provider returns that object instead of building one. Feature flags come in two
 * layers, an overridden-value storage and a default-value storage, and both are passed into the
 * repository. Most providers are reached through a matching AppModule_*Factory, which fetches the
 * arguments from other providers and then calls the method.
 */
package com.calbelor.app.di

import android.app.Application
import android.content.res.Resources
import cyvatix.common.navigation.AppRouter
import cyvatix.common.performance.PerformanceTracker
import cyvatix.common.performance.PerformanceTrackerStub
import cyvatix.common.remoteconfig.RemoteConfig
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository
import com.ixdelia.core.featureflags.FeatureFlagsDefaultValueStorage
import com.ixdelia.core.featureflags.FeatureFlagsOverriddenValueStorage
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import com.ixdelia.memoryleaks.MemoryLeaksTracker
import com.ixdelia.permissions.MrButler
import com.ixdelia.permissions.PermissionsActivityDelegate
import com.ixdelia.utils.BuildInfo
import dagger.Module
import dagger.Provides
import timber.log.Timber

/**
 * When mrButler, performanceTracker, featureFlagsRepository or memoryLeaksTracker is non-null, its
 * provider returns it as is rather than building a new instance.
 */
@Module
class AppModule(
    @JvmField val appRouter: AppRouter?,
    @JvmField val permissionsDelegate: PermissionsActivityDelegate?,
    @JvmField val mrButler: MrButler?,
    @JvmField val performanceTracker: PerformanceTracker?,
    @JvmField val featureFlagsRepository: FeatureFlagsRepository?,
    @JvmField val memoryLeaksTracker: MemoryLeaksTracker?,
) {

    @Provides
    fun appVersion(application: Application): String? {
        // Reads the version name of this app's own package; it can be null, and
        // AppModule_AppVersionFactory turns that into an exception.
        return application.packageManager.getPackageInfo(application.packageName, 0).versionName
    }

    @Provides
    fun appVersionCode(application: Application): Int {
        return application.packageManager.getPackageInfo(application.packageName, 0).versionCode
    }

    @Provides
    fun provideMrButler(
        permissionsDelegate: PermissionsActivityDelegate,
    ): MrButler {
        // The fallback MrButler uses the injected delegate, not the constructor field, and logs
        // through Timber under the Permissions tag.
        return mrButler ?: MrButler(permissionsDelegate) { message: String ->
            Timber.tag("Permissions").i(message)
        }
    }

    @Provides
    fun provideRes(application: Application): Resources = application.resources

    @Provides
    fun providePerformanceTracker(application: Application): PerformanceTracker {
        return performanceTracker ?: PerformanceTrackerStub(application)
    }


    @Provides
    fun provideFeatureFlagsDefaultValueStorage(application: Application) =
        FeatureFlagsDefaultValueStorage(application)

    @Provides
    fun provideFeatureFlagsOverriddenValueStorage(application: Application, buildInfo: BuildInfo) =
        FeatureFlagsOverriddenValueStorage(application, buildInfo.debug)


    @Provides
    fun provideFeatureFlagsRepository(
        buildInfo: BuildInfo,
        overriddenValueStorage: FeatureFlagsOverriddenValueStorage,
        defaultValueStorage: FeatureFlagsDefaultValueStorage,
    ): FeatureFlagsRepository {
        // The last argument is true only when the build type is DEV; any other build type passes
        // false.
        return featureFlagsRepository
            ?: FeatureFlagsRepository(
                overriddenValueStorage, defaultValueStorage, buildInfo.buildType == BuildInfo.BuildType.DEV
            )
    }

    @Provides
    fun provideMemoryLeaksTracker(): MemoryLeaksTracker = memoryLeaksTracker ?: MemoryLeaksTracker()

    @Provides
    fun provideFlagrRemoteConfigRepository(flagrRemoteConfig: RemoteConfig): HlRemoteConfigRepository {
        return HlRemoteConfigRepository(flagrRemoteConfig)
    }

    @Provides
    fun provideRemoteConfigRepository(remoteConfig: RemoteConfig): HlRemoteConfigRepository {
        return HlRemoteConfigRepository(remoteConfig)
    }
}
