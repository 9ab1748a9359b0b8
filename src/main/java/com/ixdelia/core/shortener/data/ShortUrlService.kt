package com.ixdelia.core.shortener.data

import com.calbelor.api.model.ShortUrlResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

internal interface ShortUrlService {

  /**
   * Every request carries the fixed signature query; action and format are supplied per call.
   */
  @GET("/yourls-api.php?signature=YOURLS_SIGNATURE")
  fun shortenUrl(
    @Query("action") action: String,
    @Query("format") format: String,
    @Query("title") title: String,
    @Query("url") url: String,
  ): Single<ShortUrlResponse>

}
