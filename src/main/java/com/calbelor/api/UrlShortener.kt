/*
 * Contract for turning a long URL into a short one, delivered as a Single.
 */
package com.calbelor.api

import io.reactivex.Single

interface UrlShortener {
    fun shorten(url: String): Single<String>
}
