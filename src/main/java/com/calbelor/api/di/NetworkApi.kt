/*
 * Exposes the network objects a NetworkComponent graph hands out: the API clients, URL shortener,
 * deeplink decoder and default OkHttp client.
 */
package com.calbelor.api.di

import com.calbelor.api.DeeplinkDecoder
import com.calbelor.api.CalbelorApi
import com.ixdelia.core.shortener.UrlShortener
import com.calbelor.api.account.AccountApi
import okhttp3.OkHttpClient

interface NetworkApi {
    fun calbelorApi(): CalbelorApi
    fun urlShortener(): UrlShortener
    fun deeplinkDecoder(): DeeplinkDecoder
    fun defaultOkHttpClient(): OkHttpClient
    fun accountApi(): AccountApi
}
