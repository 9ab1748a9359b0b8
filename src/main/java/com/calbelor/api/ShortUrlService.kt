/*
 * A Retrofit interface for a single POST to a URL-shortening script, emitting one parsed response.
 */
package com.calbelor.api

import com.calbelor.api.model.ShortUrlResponse
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface ShortUrlService {

    companion object

    /**
     * Username and password go in the form-encoded body, and the other arguments become query
     * parameters. The leading slash resolves the path from the host root.
     */
    @FormUrlEncoded
    @POST("/yourls-api.php")
    fun shortUrl(
        @Field("username") username: String,
        @Field("password") password: String,
        @Query("action") action: String,
        @Query("format") format: String,
        @Query("title") title: String,
        @Query("url") url: String
    ): Single<ShortUrlResponse>
}
