/*
 * Shortens a URL by posting it to the short-URL service with fixed credentials and JSON format,
 * using the URL as its own title, and emits only the response's shortUrl.
 */
package com.calbelor.api.shortener

import com.calbelor.api.UrlShortener
import io.reactivex.Single

class HlUrlShortener(private val shortUrlService: ShortUrlService) : UrlShortener {

    override fun shorten(url: String): Single<String> {
        return shortUrlService
            .shortUrl(
                userName = "shortener_user",
                password = "YOUR_PASSWORD",
                action = "shorturl",
                format = "json",
                title = url,
                url = url
            )
            .map { it.shortUrl }
    }
}
