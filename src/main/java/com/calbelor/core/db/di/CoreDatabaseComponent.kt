/*
 * Builds one Dagger component that joins the database module with host-supplied dependencies and
 * exposes it as CoreDatabaseApi, so init must run before get.
 */
package com.calbelor.core.db.di

import com.calbelor.core.db.CoreDatabaseApi

import dagger.Component

import javax.inject.Singleton

@Component(
    modules = [
        CoreDatabaseModule::class
    ],
    dependencies = [
        CoreDatabaseDependencies::class
    ]
)
@Singleton
internal interface CoreDatabaseComponent : CoreDatabaseApi {

    companion object {
        /**
         * Reading it, including through get, before init throws
         * UninitializedPropertyAccessException, and a second init replaces it.
         */
        lateinit var instance: CoreDatabaseComponent

        fun init(coreDatabaseDependencies: CoreDatabaseDependencies) {
            instance = DaggerCoreDatabaseComponent(CoreDatabaseModule(), coreDatabaseDependencies)
        }

        fun get(): CoreDatabaseApi {
            return instance
        }
    }
}
