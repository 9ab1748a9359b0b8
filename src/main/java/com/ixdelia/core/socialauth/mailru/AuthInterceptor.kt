/*
 * Adds HTTP Basic authentication, built from the given name and password, to every request passing
 * through an OkHttp chain.
 */
package com.ixdelia.core.socialauth.mailru

import java.nio.charset.StandardCharsets
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

internal class AuthInterceptor(
  private val name: String,
  private val password: String,
) : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response = with(chain) {
    proceed(
      request()
        .newBuilder()
        .header(
          "Authorization",
          Credentials.basic(name, password, StandardCharsets.ISO_8859_1)
        )
        .build()
    )
  }
}
