/*
 * Turns a long URL into a short one through a form-encoded service call, and expands a short URL
 * by requesting it with OkHttp; both results come back as RxJava Singles.
 */
package com.ixdelia.core.shortener

import com.ixdelia.core.shortener.data.ShortUrlService
import io.reactivex.Single
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

internal class DefaultUrlShortener(
  private val shortUrlService: ShortUrlService,
  private val client: OkHttpClient,
) : UrlShortener {

  override fun shorten(url: String): Single<String> {
    // The same input is sent as both the title and the url.
    return shortUrlService.shortenUrl(action = "shorturl", format = "json", title = url, url = url)
      .map { it.shortUrl }
  }

  override fun unshorten(shortUrl: String): Single<String> {
    // The full URL is taken from the Location header of the short URL's response
    return Single.fromCallable {
      val request = Request.Builder().url(shortUrl).build()
      // This call blocks, but fromCallable defers it until someone subscribes.
      val response = client.newCall(request).execute()
      // use closes the response before the header is returned, and a missing header makes the
      // Single fail with an IOException.
      val header = response.use { it.header("Location") }
      if (header == null) {
        throw IOException("Can't load full URL")
      } else {
        header
      }
    }
  }
}
