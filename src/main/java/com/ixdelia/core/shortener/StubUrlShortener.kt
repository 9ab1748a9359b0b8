/*
 * Implements UrlShortener without any network access: shorten emits the input unchanged, and
 * unshorten always fails with an IOException.
 */
package com.ixdelia.core.shortener

import io.reactivex.Single
import java.io.IOException

internal class StubUrlShortener : UrlShortener {

  override fun shorten(url: String): Single<String> {
    return Single.just(url)
  }

  override fun unshorten(shortUrl: String): Single<String> {
    return Single.error(IOException("Can't load full URL"))
  }
}
