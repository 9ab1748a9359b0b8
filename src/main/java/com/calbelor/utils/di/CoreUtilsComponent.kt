package com.calbelor.utils.di

/**
 * Holds the single component; instance must be assigned before get() is first called.
 */
interface CoreUtilsComponent : CoreUtilsApi {

    companion object {

        lateinit var instance: CoreUtilsComponent

        /**
         * Reading instance before it is assigned throws UninitializedPropertyAccessException,
         * since it is lateinit.
         */
        fun get(): CoreUtilsApi = instance
    }
}
