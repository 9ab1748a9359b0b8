package com.calbelor.api

import com.calbelor.api.model.ShortUrlResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface ShortUrlService {

    companion object

    /**
     * The leading slash resolves the path from the host root and drops any path in the base URL.
     */
    @GET("/yourls-api.php")
    fun shortUrl(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("action") action: String,
        @Query("format") format: String,
        @Query("title") title: String,
        @Query("url") url: String
    ): Single<ShortUrlResponse>
}
