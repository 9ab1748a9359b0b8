package com.calbelor.dependencies

import com.calbelor.app.di.ApplicationComponent
import com.calbelor.core.db.di.CoreDatabaseComponent
import com.calbelor.dependencies.impl.DaggerCoreDatabaseDependenciesComponent
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.utils.di.CoreUtilsComponent

object CoreDatabaseInitializer {
    /**
     * The application, utils and SDK components are read once here and passed into the database
     * component's dependencies.
     */
    fun init() {
        val dependencies = DaggerCoreDatabaseDependenciesComponent.builder()
            .applicationApi(ApplicationComponent.get())
            .coreUtilsApi(CoreUtilsComponent.get())
            .calbelorSdkApi(CalbelorSdkComponent.get())
            .build()
        CoreDatabaseComponent.init(dependencies)
    }
}
