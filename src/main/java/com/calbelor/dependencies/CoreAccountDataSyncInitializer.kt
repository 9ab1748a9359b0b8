/*
 * Builds the account-data-sync dependencies from the profile, utils and network components and
 * passes them to the sync component's init.
 */
package com.calbelor.dependencies

import com.calbelor.api.di.NetworkComponent
import com.calbelor.core.account.sync.di.CoreAccountDataSyncComponent
import com.calbelor.core.profile.di.CoreProfileComponent
import com.calbelor.dependencies.impl.DaggerCoreAccountDataSyncDependenciesComponent
import com.calbelor.utils.di.CoreUtilsComponent

object CoreAccountDataSyncInitializer {
    fun init() {
        // Dagger's build() throws if any of these component dependencies is left unset.
        val dependencies = DaggerCoreAccountDataSyncDependenciesComponent.builder()
            .coreProfileApi(CoreProfileComponent.get())
            .coreUtilsApi(CoreUtilsComponent.get())
            .networkApi(NetworkComponent.get())
            .build()
        CoreAccountDataSyncComponent.init(dependencies)
    }
}
