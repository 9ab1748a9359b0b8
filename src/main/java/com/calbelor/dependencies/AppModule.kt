/*
 * Supplies app-wide singletons to Dagger: the Application and BuildInfo passed to the constructor,
 * the package version data, resource-backed providers, schedulers, navigation, remote config and
 * permissions helpers. Where commonDependencies is non-null and carries an instance (router,
 * remote config, permissions delegate, MrButler or leak tracker), that instance is returned and
 * the default is never built. The Resources from provideRes feed the color, string and value
 * providers, and provideRemoteConfig's result feeds the repository.
 */
package com.calbelor.dependencies

import android.app.Application
import android.content.res.Resources
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.calbelor.common.app.AppLaunchTracker
import com.calbelor.common.config.RemoteConfigRepository
import com.calbelor.utils.BuildInfo
import com.ixdelia.utils.resources.ColorProvider
import com.calbelor.utils.DeviceInfo
import com.ixdelia.utils.resources.ResourcesColorProvider
import com.calbelor.utils.ResourcesStringProvider
import com.calbelor.utils.ResourcesValueProvider
import com.calbelor.utils.StringProvider
import com.calbelor.utils.ValueProvider
import com.ixdelia.utils.rx.AppRxSchedulers
import com.ixdelia.utils.rx.RxSchedulers
import com.ixdelia.memoryleaks.MemoryLeaksTracker
import cyvatix.common.navigation.AppRouter
import com.ixdelia.permissions.MrButler
import com.ixdelia.permissions.PermissionsActivityDelegate
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import timber.log.Timber

@Module
open class AppModule(
    private val app: Application,
    private val buildInfo: BuildInfo,
    private val commonDependencies: CommonDependencies?
) {

    @Provides
    @Singleton
    fun provideApp(): Application = app

    @Provides
    @Singleton
    fun provideBuildInfo(): BuildInfo = buildInfo

    /**
     * Both version providers read this app's own package info with flags 0. Because they are
     * singletons, each lookup runs once per graph.
     */
    @Provides
    @Singleton
    fun appVersion(): String = app.packageManager.getPackageInfo(app.packageName, 0).versionName

    @Provides
    @Singleton
    fun appVersionCode(): Int = app.packageManager.getPackageInfo(app.packageName, 0).versionCode

    @Provides
    @Singleton
    fun provideRes(): Resources = app.resources

    @Provides
    @Singleton
    fun provideAppRouter(): AppRouter = commonDependencies?.appRouter ?: AppRouter {
        Timber.tag("Navigation").i(it)
    }

    @Provides
    @Singleton
    fun provideDeviceInfo(): DeviceInfo = DeviceInfo(app)

    @Provides
    @Singleton
    fun provideRemoteConfig(): FirebaseRemoteConfig {
        // An injected remote config is returned untouched. Only the fallback singleton gets
        // developer mode turned off and the repository's defaults applied.
        return commonDependencies?.remoteConfig ?: FirebaseRemoteConfig.getInstance().apply {
            setConfigSettings(
                FirebaseRemoteConfigSettings.Builder()
                    .setDeveloperModeEnabled(false)
                    .build()
            )
            setDefaults(RemoteConfigRepository.defaults)
        }
    }

    @Provides
    @Singleton
    fun provideRemoteConfigRepository(
        remoteConfig: FirebaseRemoteConfig,
        rxSchedulers: RxSchedulers
    ): RemoteConfigRepository {
        return RemoteConfigRepository(remoteConfig, rxSchedulers)
    }

    @Provides
    @Singleton
    fun providePermissionsDelegate(): PermissionsActivityDelegate =
        commonDependencies?.permissionsDelegate ?: PermissionsActivityDelegate()

    @Provides
    @Singleton
    fun provideMrButler(
        permissionsDelegate: PermissionsActivityDelegate
    ): MrButler = commonDependencies?.mrButler ?: MrButler(
        permissionsHandler = permissionsDelegate,
        logger = { Timber.tag("Permissions").i(it) }
    )

    @Provides
    @Singleton
    fun provideRxSchedulers(): RxSchedulers = AppRxSchedulers

    @Provides
    @Singleton
    fun provideAppLaunchTracker(): AppLaunchTracker {
        return AppLaunchTracker()
    }

    @Provides
    @Singleton
    fun provideColorProvider(
        resources: Resources
    ): ColorProvider {
        return ResourcesColorProvider(resources)
    }

    @Provides
    @Singleton
    fun provideStringProvider(
        resources: Resources
    ): StringProvider {
        return ResourcesStringProvider(resources)
    }

    @Provides
    @Singleton
    fun provideValueProvider(
        resources: Resources
    ): ValueProvider {
        return ResourcesValueProvider(resources)
    }

    @Provides
    @Singleton
    fun provideMemoryLeaksTracker(): MemoryLeaksTracker =
        commonDependencies?.memoryLeaksTracker ?: MemoryLeaksTracker()
}
