/*
 * Gson-parsed token response; accessToken is null when the access_token key is absent.
 */
package com.ixdelia.core.socialauth.mailru

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("access_token")
    val accessToken: String?
)
