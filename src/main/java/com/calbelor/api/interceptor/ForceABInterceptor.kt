/*
 * Adds a force_ab_mobile query parameter to each request URL only in debug builds where the
 * developer preference is set. Otherwise the request goes through unchanged.
 */
package com.calbelor.api.interceptor

import com.calbelor.core.developer.preferences.DeveloperPreferences
import com.ixdelia.utils.BuildInfo
import okhttp3.Interceptor
import okhttp3.Response

class ForceABInterceptor(
    val buildInfo: BuildInfo,
    val developerPreferences: DeveloperPreferences
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Debug builds only: forces the A/B variant chosen in developer settings
        if (buildInfo.debug && developerPreferences.forceABValue.isSet()) {
            val request = chain.request()
                .newBuilder()
                .url(
                    chain.request().url
                        .newBuilder()
                        .addQueryParameter(
                            "force_ab_mobile",
                            developerPreferences.forceABValue.get()
                        )
                        .build()
                )
                .build()
            return chain.proceed(request)
        }
        return chain.proceed(chain.request())
    }
}
