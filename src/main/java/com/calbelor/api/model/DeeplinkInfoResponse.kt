/*
 * Immutable response value holding a deeplink string, gate name, price, official-site flag and
 * webViewJs string list.
 */
package com.calbelor.api.model

data class DeeplinkInfoResponse(val deeplink: String,
                                val gateName: String,
                                val officialWebsite: Boolean,
                                val price: Float,
                                val webViewJs: List<String>)
