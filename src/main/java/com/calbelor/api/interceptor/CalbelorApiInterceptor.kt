/*
 * Adds an Accept header asking for protobuf and a Client-Device-Info header to every request that
 * passes through. The second header is built from the "search" parameter set on each call, so
 * changes to those parameters show up on the next request.
 */
package com.calbelor.api.interceptor

import com.ixdelia.utils.network.ClientDeviceInfoHeaderBuilder
import okhttp3.Interceptor
import okhttp3.Response
import java.net.URLEncoder

class CalbelorApiInterceptor(
    val clientDeviceInfoHeaderBuilder: ClientDeviceInfoHeaderBuilder
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Non-empty params joined as "key=urlEncodedValue" separated by "; "
        val clientDeviceInfo = StringBuilder()
        for ((key, value) in clientDeviceInfoHeaderBuilder.clientDeviceInfoParams.getParams("search")) {
            if (value.isNullOrEmpty()) {
                continue
            }
            if (clientDeviceInfo.isNotEmpty()) {
                clientDeviceInfo.append("; ")
            }
            // Encoding stops ';' or '=' inside a value from breaking the pair format; for example
            // "a b;c" becomes "a+b%3Bc".
            val encodedValue = URLEncoder.encode(value, "UTF-8")
            clientDeviceInfo.append("$key=$encodedValue")
        }
        val clientDeviceInfoHeader = clientDeviceInfo.toString()

        // If every value is null or empty, the header is still sent with an empty value.
        val request = chain.request()
            .newBuilder()
            .addHeader("Accept", "application/x-protobuf")
            .addHeader("Client-Device-Info", clientDeviceInfoHeader)
            .build()

        return chain.proceed(request)
    }
}
