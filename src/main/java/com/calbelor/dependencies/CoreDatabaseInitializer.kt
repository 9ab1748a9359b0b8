package com.calbelor.dependencies

import com.calbelor.api.di.NetworkComponent
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.core.db.di.CoreDatabaseComponent
import com.calbelor.core.profile.di.CoreProfileComponent
import com.calbelor.dependencies.impl.DaggerCoreDatabaseDependenciesComponent
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.utils.di.CoreUtilsComponent

object CoreDatabaseInitializer {
    /**
     * The application, profile, utils, SDK and network components are read once here and passed
     * into the database component's dependencies.
     */
    fun init() {
        val dependencies = DaggerCoreDatabaseDependenciesComponent.builder()
            .applicationApi(ApplicationComponent.get())
            .coreProfileApi(CoreProfileComponent.get())
            .coreUtilsApi(CoreUtilsComponent.get())
            .calbelorSdkApi(CalbelorSdkComponent.get())
            .networkApi(NetworkComponent.get())
            .build()
        CoreDatabaseComponent.init(dependencies)
    }
}
