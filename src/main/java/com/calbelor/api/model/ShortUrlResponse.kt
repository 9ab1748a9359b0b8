/*
 * Holds a shortened URL read from the JSON key "shorturl"; it stays null when that key is absent.
 */
package com.calbelor.api.model

import com.google.gson.annotations.SerializedName

data class ShortUrlResponse(
        @SerializedName("shorturl")
        var shortUrl: String? = null
)
