/*
 * Declares the singleton application component, built from AppModule and StorageModule and exposed
 * as ApplicationApi. The companion builds it in init and stores it in a static field that get
 * returns. init must run first, because the lateinit field throws
 * UninitializedPropertyAccessException until it is set.
 */
package com.calbelor.app.di

import android.app.Application
import com.calbelor.app.ApplicationApi
import com.ixdelia.core.dynamiclinks.impl.DynamicLinksImpl
import com.ixdelia.memoryleaks.MemoryLeaksTracker
import com.ixdelia.permissions.MrButler
import com.ixdelia.permissions.PermissionsActivityDelegate
import com.ixdelia.utils.BuildInfo
import cyvatix.common.navigation.AppRouter
import cyvatix.common.remoteconfig.firebase.FirebaseRemoteConfig
import cyvatix.common.remoteconfig.stub.StubRemoteConfig
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class, StorageModule::class])
interface ApplicationComponent : ApplicationApi {
    companion object {
        lateinit var instance: ApplicationComponent

        /**
         * Null arguments fall back to the objects AppModule builds itself. The remote config
         * comes from Firebase, the Flagr one from the stub defaults.
         */
        fun init(
            application: Application,
            buildInfo: BuildInfo,
            appRouter: AppRouter?,
            permissionsDelegate: PermissionsActivityDelegate?,
            mrButler: MrButler?,
            memoryLeaksTracker: MemoryLeaksTracker?,
        ) {
            // AppModule gets null for the performance tracker and the feature flags repository, so
            // both always come from the module's own fallbacks. Calling init again replaces the
            // stored component.
            instance = DaggerApplicationComponent(
                AppModule(appRouter, permissionsDelegate, mrButler, null, null, memoryLeaksTracker),
                application,
                buildInfo,
                FirebaseRemoteConfig,
                StubRemoteConfig,
                DynamicLinksImpl,
            )
        }

        fun get(): ApplicationApi = instance
    }
}
