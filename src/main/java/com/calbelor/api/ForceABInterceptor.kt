/*
 * An OkHttp interceptor that, while the force-AB preference is set, appends its value as the
 * force_ab_mobile query parameter to requests under the API base prefix; other requests proceed
 * unchanged.
 */
package com.calbelor.api

import com.calbelor.preferences.AppPreferences
import okhttp3.Interceptor
import okhttp3.Response

class ForceABInterceptor(
    private val appPreferences: AppPreferences
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val url = request.url().toString()
        // addQueryParameter appends, so a URL that already carries this parameter ends up with two
        // values.
        if (url.startsWith("https://api.stayfinder.example/") && appPreferences.forceABValue.isSet) {
            request = request.newBuilder()
                .url(
                    request.url()
                        .newBuilder()
                        .addQueryParameter("force_ab_mobile", appPreferences.forceABValue.get())
                        .build()
                )
                .build()
        }
        return chain.proceed(request)
    }
}
