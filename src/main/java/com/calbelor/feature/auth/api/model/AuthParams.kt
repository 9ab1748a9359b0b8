/*
 * Request body for social sign-in; only the provider is required, and a default Gson omits fields
 * left null when it serializes.
 */
package com.calbelor.feature.auth.api.model

import com.google.gson.annotations.SerializedName

data class AuthParams(
    @SerializedName("provider")
    val socialNetwork: String,

    @SerializedName("access_token")
    val accessToken: String? = null,

    @SerializedName("id_token")
    val idToken: String? = null,

    @SerializedName("oauth_token")
    val oauthToken: String? = null,

    @SerializedName("oauth_token_secret")
    val oauthSecret: String? = null,

    @SerializedName("openid")
    val openId: String? = null
)
