package com.calbelor.api.shortener

import com.calbelor.api.model.ShortUrlResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface ShortUrlService {

    /**
     * The leading slash makes the path resolve from the host root, dropping any base path.
     */
    @GET("/yourls-api.php")
    fun shortUrl(
        @Query("username") userName: String,
        @Query("password") password: String,
        @Query("action") action: String,
        @Query("format") format: String,
        @Query("title") title: String,
        @Query("url") url: String
    ): Single<ShortUrlResponse>

    companion object
}
