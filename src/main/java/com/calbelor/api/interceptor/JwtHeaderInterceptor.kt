/*
 * Sends each request with an "Authorization: Bearer <token>" header when the provider returns a
 * token, and unchanged when it returns null.
 */
package com.calbelor.api.interceptor

import com.calbelor.api.di.provider.AuthJwtProvider
import okhttp3.Interceptor
import okhttp3.Response

class JwtHeaderInterceptor(val authJwtProvider: AuthJwtProvider) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The provider is asked on every request, so the header follows its current value.
        val authJwt = authJwtProvider.authJwt()
        return if (authJwt != null) {
            chain.proceed(
                chain.request()
                    .newBuilder()
                    .addHeader(
                        "Authorization",
                        "Bearer $authJwt"
                    ).build()
            )
        } else {
            chain.proceed(chain.request())
        }
    }
}
