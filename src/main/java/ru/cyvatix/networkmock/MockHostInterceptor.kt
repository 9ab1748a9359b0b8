/*
 * Passes each OkHttp request down the chain unchanged and returns its response.
 */
package ru.cyvatix.networkmock

import okhttp3.Interceptor
import okhttp3.Response

class MockHostInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceed(request)
    }
}
