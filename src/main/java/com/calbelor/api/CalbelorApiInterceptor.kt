/*
 * An OkHttp interceptor that adds a protobuf Accept header and a client device info header, only
 * to requests whose URL starts with the API base prefix.
 */
package com.calbelor.api

import com.calbelor.api.params.ClientDeviceInfo
import okhttp3.Interceptor
import okhttp3.Response

class CalbelorApiInterceptor(
    private val clientDeviceInfo: ClientDeviceInfo
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url().toString()
        // The prefix is matched against the full URL string. addHeader appends, so an existing
        // Accept header is kept alongside the new one.
        val apiRequest = if (url.startsWith("https://api.stayfinder.example/")) {
            request.newBuilder()
                .addHeader("Accept", "application/x-protobuf")
                .addHeader("Client-Device-Info", clientDeviceInfo.toString())
                .build()
        } else {
            request
        }
        return chain.proceed(apiRequest)
    }
}
