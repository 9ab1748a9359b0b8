package com.calbelor.api.di

import com.calbelor.api.UrlShortener

import okhttp3.Interceptor

/**
 * A null monitoringInterceptor is skipped; it is attached only in debug builds.
 */
open class NetworkModule(
    @JvmField val urlShortener: UrlShortener?,
    @JvmField val monitoringInterceptor: Interceptor?
)
