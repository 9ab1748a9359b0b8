package com.calbelor.app.di

import com.calbelor.app.ApplicationApi

interface ApplicationComponent : ApplicationApi {
    companion object {
        /**
         * Must be set before get() is called, or get() throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: ApplicationComponent
        fun get(): ApplicationApi = instance
    }
}
