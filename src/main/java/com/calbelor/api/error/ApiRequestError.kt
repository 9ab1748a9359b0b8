/*
 * Wraps a failed API call's throwable with its URL and request body, and derives a Kind, an
 * optional status code, a header dump and a message once in init. equals and hashCode use only
 * exception, url and requestBody, because the derived fields follow from those three.
 */
package com.calbelor.api.error

import com.google.protobuf.InvalidProtocolBufferException
import okhttp3.HttpUrl
import retrofit2.HttpException
import java.io.IOException

class ApiRequestError(val exception: Throwable, val url: HttpUrl, val requestBody: String) : RuntimeException(exception) {

    enum class Kind {
        HTTP_UNAUTHORIZED,
        HTTP_UNAVAILABLE_FOR_LEGAL_REASONS,
        HTTP_GENERAL,
        NETWORK,
        CONVERSION,
        UNEXPECTED,
    }

    val kind: Kind
    val code: Int?

    val headers: String?

    override val message: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiRequestError) return false
        return exception == other.exception && url == other.url && requestBody == other.requestBody
    }

    override fun hashCode(): Int {
        var result = exception.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + requestBody.hashCode()
        return result
    }

    override fun toString(): String {
        return "ApiRequestError(exception=$exception, url=$url, requestBody=$requestBody)"
    }

    init {
        // InvalidProtocolBufferException is a subclass of IOException, so it must be tested before
        // the IOException branch or parse failures would count as NETWORK; for example, a 401
        // HttpException gives HTTP_UNAUTHORIZED and a 503 gives HTTP_GENERAL.
        kind = if (exception is HttpException) {
            when (exception.code()) {
                401 -> Kind.HTTP_UNAUTHORIZED
                451 -> Kind.HTTP_UNAVAILABLE_FOR_LEGAL_REASONS
                else -> Kind.HTTP_GENERAL
            }
        } else if (exception is InvalidProtocolBufferException) {
            Kind.CONVERSION
        } else if (exception is IOException) {
            Kind.NETWORK
        } else {
            Kind.UNEXPECTED
        }
        code = when {
            exception is HttpException -> exception.code()
            // Conversion failures report code 200, while network and unexpected errors leave code
            // null.
            exception is InvalidProtocolBufferException -> 200
            else -> null
        }
        headers = when {
            exception is HttpException -> {
                val response = exception.response()
                // When the response is absent, the safe calls yield null and toString turns it
                // into the text "null", so headers is non-null for every HttpException.
                response?.raw()?.headers.toString()
            }
            else -> {
                null
            }
        }
        message = when {
            exception is HttpException -> {
                val message = exception.message
                if (message != null) {
                    message
                } else {
                    "Network error"
                }
            }
            exception is InvalidProtocolBufferException -> {
                // Uses the text of the partially parsed message instead of the exception message,
                // falling back to "Network error".
                val unfinishedMessage: String? = exception.unfinishedMessage?.toString()
                if (unfinishedMessage != null) {
                    unfinishedMessage
                } else {
                    "Network error"
                }
            }
            exception is IOException -> {
                val message = exception.message
                if (message != null) {
                    message
                } else {
                    "Network error"
                }
            }
            else -> {
                exception.message ?: "Unexpected error"
            }
        }
    }
}
