package com.ixdelia.core.shortener.data

import com.calbelor.api.model.ShortUrlResponse
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

internal interface ShortUrlService {

  /**
   * Every request carries the fixed signature in its form body; action and format are supplied per call.
   */
  @FormUrlEncoded
  @POST("/yourls-api.php")
  fun shortenUrl(
    @Query("action") action: String,
    @Query("format") format: String,
    @Query("title") title: String,
    @Query("url") url: String,
    @Field("signature") signature: String = "YOURLS_SIGNATURE",
  ): Single<ShortUrlResponse>

}
