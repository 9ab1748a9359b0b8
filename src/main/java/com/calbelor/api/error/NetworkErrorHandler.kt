package com.calbelor.api.error

/**
 * Receives every failed API call, after it has been wrapped into an ApiRequestError.
 */
interface NetworkErrorHandler {
    fun handleApiError(error: ApiRequestError)
}
