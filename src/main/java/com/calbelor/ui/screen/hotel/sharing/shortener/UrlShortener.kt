/*
 * Contract for shortening a URL asynchronously; the returned Single emits one shortened URL or an
 * error.
 */
package com.calbelor.ui.screen.hotel.sharing.shortener

import io.reactivex.Single

interface UrlShortener {
    fun shorten(url: String): Single<String>
}
