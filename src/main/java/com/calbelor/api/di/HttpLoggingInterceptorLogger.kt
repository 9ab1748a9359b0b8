package com.calbelor.api.di

import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

/**
 * Writes the lines of HttpLoggingInterceptor to Timber under the tag OkHttp.
 */
class HttpLoggingInterceptorLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Timber.tag("OkHttp").d(message)
    }
}
