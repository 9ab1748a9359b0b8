/*
 * Implements UrlShortener by sending each request to ShortUrlService and emitting only the
 * shortUrl field of the reply.
 */
package com.calbelor.ui.screen.hotel.sharing.shortener

import com.calbelor.api.ShortUrlService
import io.reactivex.Single

class HlUrlShortener(private val shortUrlService: ShortUrlService) : UrlShortener {

    override fun shorten(url: String): Single<String> =
        shortUrlService.shortUrl("SHORTENER_LOGIN", "SHORTENER_KEY", "shorturl", "json", url, url)
            .map { it.shortUrl }
}
