/*
 * Shortens and expands URLs, each result delivered as an RxJava Single.
 */
package com.ixdelia.core.shortener

import io.reactivex.Single

interface UrlShortener {

  fun shorten(url: String): Single<String>

  fun unshorten(shortUrl: String): Single<String>

}
