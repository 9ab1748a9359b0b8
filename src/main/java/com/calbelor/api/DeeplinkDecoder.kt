/*
 * Resolves a short link to its full URL by making one blocking request and returning the
 * response's Location header, all inside a Single.
 */
package com.calbelor.api

import io.reactivex.Single
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

class DeeplinkDecoder(val client: OkHttpClient) {
    fun decode(shortUrl: String): Single<String> {
        // fromCallable holds off the blocking call until subscription, so the subscriber's
        // scheduler decides which thread performs it.
        return Single.fromCallable {
            val request = Request.Builder().url(shortUrl).build()
            client.newCall(request).execute().use { response ->
                val urlHeader = response.header("Location")
                urlHeader ?: throw IOException("Can't load full URL")
            }
        }
    }
}
