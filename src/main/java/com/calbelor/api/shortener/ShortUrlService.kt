/*
 * Retrofit declaration of a form-encoded POST to /yourls-api.php. The username and password go in
 * the form body, while action, format, title and url are sent as query parameters, and the call
 * emits one parsed ShortUrlResponse.
 */
package com.calbelor.api.shortener

import com.calbelor.api.model.ShortUrlResponse
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface ShortUrlService {

    @FormUrlEncoded
    @POST("/yourls-api.php")
    fun shortUrl(
        @Field("username") userName: String,
        @Field("password") password: String,
        @Query("action") action: String,
        @Query("format") format: String,
        @Query("title") title: String,
        @Query("url") url: String
    ): Single<ShortUrlResponse>

    companion object
}
